/*
 * Shows a group's QR code card. init reads the avatar URL, group id and group name from the
 * intent, fills in the name and the hint text, and loads the avatar. It then asks the server for a
 * QR code image URL for the group and loads that image into qrCodeIv when the reply comes back.
 * The left toolbar icon closes the screen.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.QrCodeBean;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ActionBarCommon toolBar;
    @BindView(R.id.user_qr_code_name_tv)
    TextView nameTv;
    @BindView(R.id.tv_text)
    TextView ntextTv;
    @BindView(R.id.user_qr_code_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.user_qr_code_avatar_iv)
    ImageView avatarIv;

    private String avatar;
    private String groupId;
    private String groupName;

    /**
     * The extras keys "avatar", "groupId" and "groupName" must match the ones init reads back.
     */
    public static void startActivity(Context context, String avatar,String groupId,String groupName) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, toolBar);
        Intent intent = getIntent();
        avatar = intent.getStringExtra("avatar");
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");

        nameTv.setText(groupName);
        ntextTv.setText("扫一扫上面的二维码，添加好友或者进入群");

        //显示头像
        GlideLoader.loadUrlImage(this, avatar, avatarIv);

        //生成群二维码
        requestData(groupId);
        toolBar.setOnLeftIconClickListener(v -> {
            finish();
        });
    }

    /**
     * The group id is sent as the code string; switchSchedulers moves the callbacks onto the main
     * thread so they can update views.
     */
    private void requestData(String qrCodeStr) {
        // The catch covers only exceptions thrown while building and subscribing the request;
        // failures reported later go to onError.
        try {
            RxHttpUtils.createApi(UserApi.class)
                    .createQrCode(MyApplication.getAccessToken(), qrCodeStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<QrCodeBean>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(QrCodeBean data) {
                            // A null response or an empty URL leaves the QR image blank and shows
                            // no message.
                            if (data == null || StringUtils.isEmpty(data.getQrcode_url())) {
                                return;
                            }
                            GlideLoader.loadUrlImage(QrCodeActivity.this, data.getQrcode_url(), qrCodeIv);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
