/*
 * Shows a QR code screen in one of three modes, chosen by the type argument that each newInstance
 * overload stores. For a user or a group, init builds the QR text with ImUtils and fills in the
 * name and avatar, and requestData asks the server to render the code and loads the image URL it
 * returns. For a merchant, the given image URL is loaded directly and the name and avatar views
 * are hidden. In all cases the toolbar's left icon pops the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.im.bean.QrCodeBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import per.goweii.actionbarex.common.ActionBarCommon;

public class UserQrCodeFragment extends BaseDefFragment {
    /**
     * Mode codes stored under "type" by the newInstance overloads and compared in init.
     */
    private static final String TYPE_USER = "1";
    private static final String TYPE_GROUP = "2";
    private static final String TYPE_MERCHANT = "3";
    private static final String DEFAULT_QRCODE_URL = "http://qr.topscan.com/api.php?text=";

    /**
     * Filled from the arguments in init; only the fields of the active mode are set.
     */
    private String type;
    private String groupId;
    private String groupName;
    private String id;
    private UserInfoModel userInfo;

    @BindView(R.id.user_qr_code_title_bar)
    ActionBarCommon toolBar;
    @BindView(R.id.user_qr_code_name_tv)
    TextView nameTv;
    @BindView(R.id.user_qr_code_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.user_qr_code_avatar_iv)
    ImageView avatarIv;


    /**
     * User mode: the UserInfoModel is passed as a Parcelable under "data".
     */
    public static UserQrCodeFragment newInstance(UserInfoModel userInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE_USER);
        bundle.putParcelable("data", userInfo);
        UserQrCodeFragment fragment = new UserQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Group mode: id, groupId and groupName all go into the QR text.
     */
    public static UserQrCodeFragment newInstance(String id, String groupId, String groupName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE_GROUP);
        bundle.putString("id", id);
        bundle.putString("groupId", groupId);
        bundle.putString("groupName", groupName);
        UserQrCodeFragment fragment = new UserQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Merchant mode: the image URL is already known, so no server request is made.
     */
    public static UserQrCodeFragment newInstance(String qrcodeUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE_MERCHANT);
        bundle.putString("qrcodeUrl", qrcodeUrl);
        UserQrCodeFragment fragment = new UserQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle args) {
        // Without a type argument none of the branches below runs, and only the back button is set
        // up.
        if (getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        String qrContent = "";
        if (TYPE_USER.equals(type)) {
            if (getArguments().containsKey("data")) {
                userInfo = getArguments().getParcelable("data");
            }
            qrContent = ImUtils.generateQrCode(userInfo.getIm_identifier());
            nameTv.setText(userInfo.getNickname());
            GlideLoader.loadUrlImage(getContext(), userInfo.getAvatar(), avatarIv);
            requestData(qrContent);
        } else if (TYPE_GROUP.equals(type)) {
            id = getArguments().getString("id");
            groupId = getArguments().getString("groupId");
            groupName = getArguments().getString("groupName");
            qrContent = ImUtils.generateQrCode(id, groupId, groupName);
            // The group detail comes from the IM SDK and may be null. The shown name is the
            // argument groupName unless that is empty and a detail exists, in which case the
            // detail's name is used.
            TIMGroupDetailInfo groupDetailInfo = TIMGroupManager.getInstance().queryGroupInfo(groupId);
            nameTv.setText(StringUtils.isEmpty(groupName) && groupDetailInfo != null ? groupDetailInfo.getGroupName() : groupName);
            if (groupDetailInfo != null) {
                GlideLoader.loadUriImage(getContext(), groupDetailInfo.getFaceUrl(), avatarIv);
            }
            requestData(qrContent);
        } else if (TYPE_MERCHANT.equals(type)) {
            toolBar.getTitleTextView().setText("我的代理商二维码");
            nameTv.setVisibility(View.GONE);
            avatarIv.setVisibility(View.GONE);
            String qrcodeUrl = getArguments().getString("qrcodeUrl");
            if (!StringUtils.isTrimEmpty(qrcodeUrl)) {
                GlideLoader.loadUrlImage(getContext(), qrcodeUrl, qrCodeIv);
            } else {
                ToastUtils.showShort("数据异常");
            }
        }
        toolBar.getLeftIconView().setOnClickListener(v -> pop());
    }

    /**
     * Sends the QR text to the server. Only a non-empty qrcode_url replaces the image, and an
     * error shows a toast.
     */
    private void requestData(String content) {
        try {
            RxHttpUtils.createApi(UserApi.class).createQrCode(MyApplication.getAccessToken(), content)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<QrCodeBean>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(QrCodeBean data) {
                            if (data != null && !StringUtils.isEmpty(data.getQrcode_url())) {
                                GlideLoader.loadUrlImage(getContext(), data.getQrcode_url(), qrCodeIv);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_qr_code_layout;
    }
}
