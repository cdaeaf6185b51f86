/*
 * Edits the user's nickname, prefilled from the arg_name argument once the view is lazily
 * initialised. Tapping the toolbar's right text starts two independent requests with the same
 * edited text. An HTTP profile update, on success, caches the returned user info, passes the new
 * name back as a fragment result and pops the screen. A Tencent IM profile update only logs
 * failures. Nothing orders the two, so the screen can close before the IM update finishes.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 昵称
 */
public class NicknameFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_name)
    DeleteEditText etName;

    private String name;

    public static NicknameFragment newInstance(String name) {
        Bundle args = new Bundle();
        NicknameFragment fragment = new NicknameFragment();
        args.putString("arg_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nickname;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("arg_name");
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Both calls read the field at tap time; an empty field is sent as an empty string.
        toolbar.getRightTextView().setOnClickListener(view -> {
            uploadUser();
            updateNickName();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        etName.setText(name);

    }

    private void uploadUser() {
        HashMap<String, Object> map = new HashMap<>();
        // This local shadows the field, so the result bundle carries the edited text rather than
        // the original argument. requireNonNull throws NullPointerException if the field has no
        // Editable.
        String name = Objects.requireNonNull(etName.getText()).toString();
        map.put("nickname", name);
        RxHttpUtils
                .createApi(UserApi.class)
                .updateUserInfo(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        MyApplication.setUserInfo(data);
                        Bundle bundle = new Bundle();
                        bundle.putString("result_ok", name);
                        // The caller receives the new nickname under result_ok with RESULT_OK. On
                        // error only a toast appears and the screen stays open for another try.
                        setFragmentResult(RESULT_OK, bundle);
                        pop();

                    }
                });
    }

    private void updateNickName() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Tag_Profile_IM_Nick", Objects.requireNonNull(etName.getText()).toString());
        // The nickname is sent under the Tag_Profile_IM_Nick profile key. Failures are logged by
        // description only and affect neither the HTTP result nor the screen.
        TIMFriendshipManager.getInstance().modifySelfProfile(map, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                LogUtils.e(desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
