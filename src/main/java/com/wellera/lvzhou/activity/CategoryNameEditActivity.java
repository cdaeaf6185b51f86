/*
 * Lets the user rename a community. init puts the current name from the "mName" extra into the
 * edit field, runs submitData from the toolbar's right text and finishes from its left icon.
 * submitData sends the field text as "groupname" for the groupId extra. On success it refreshes
 * RongIM's cached group info with the returned chat room id, name and avatar, posts event
 * 0x00020019 with the typed name and closes. On failure it only shows the error, so the user can
 * edit and submit again.
 */
package com.wellera.lvzhou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiConfig;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CategoryNameEditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_name)
    DeleteEditText etName;
    private String mName;
    private String groupId;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_name_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Full-screen immersion, with setTitleBar padding the toolbar so it stays below the status
        // bar.
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this,toolbar);
        Intent intent = getIntent();
        mName = intent.getStringExtra("mName");
        groupId = intent.getStringExtra("groupId");
        etName.setText(mName);
        toolbar.setOnRightTextClickListener(v -> {
            submitData();
        });
        toolbar.setOnLeftIconClickListener(v -> finish());
    }

    private void submitData() {
        HashMap<String, Object> map = new HashMap<>();
        // The text is sent as typed, even when empty; requireNonNull throws if the field has no
        // Editable.
        final String name = Objects.requireNonNull(etName.getText()).toString();
        map.put("groupname", name);
        RxHttpUtils
                .createApi(CategoryApi.class)
                .updateCategoryDetail(MyApplication.getAccessToken(),groupId,map)
                .compose(Transformer.<CategoryModel>switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        ToastUtils.showShort("社区信息修改成功");
                        // The avatar from the server is a path, so it is joined to
                        // ApiConfig.BASE_IMG_URL to give RongIM a full URL. The event below
                        // carries the name the user typed, not the server's groupname.
                        Group groupinfo = new Group(data.getAVChatRoom(), data.getGroupname(), Uri.parse(ApiConfig.BASE_IMG_URL + data.getAvatar()));
                        RongIM.getInstance().refreshGroupInfoCache(groupinfo);
                        EventBusUtil.sendEvent(new Event<>(0x00020019,name));
                        finish();
                    }
                });
    }




}
