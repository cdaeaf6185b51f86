/*
 * Edits the user's signature text, prefilled from the arg_tag argument once the view is lazily
 * initialised. Tapping the toolbar's right text sends the current text as the personalized field
 * of the user-info update. On success the returned user info is cached in MyApplication, the text
 * goes back to the caller under result_ok and the screen is popped. An error only shows a toast.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.HashMap;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 签名
 */
public class PersonalizedFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_personalized)
    EditText etPersonalized;

    private String personalized;

    public static PersonalizedFragment newInstance(String personalized) {
        Bundle args = new Bundle();
        PersonalizedFragment fragment = new PersonalizedFragment();
        args.putString("arg_tag", personalized);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personalized;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments the field stays null, and setText later shows an empty box.
        Bundle arguments = getArguments();
        if (arguments != null) {
            personalized = arguments.getString("arg_tag");
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getRightTextView().setOnClickListener(view -> uploadUser());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        etPersonalized.setText(personalized);
    }

    private void uploadUser() {
        HashMap<String, Object> map = new HashMap<>();
        // This local shadows the field, so the result below carries the edited text, not the value
        // passed in. An empty field is sent as an empty string.
        String personalized = etPersonalized.getText().toString();
        map.put("personalized", personalized);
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
                        bundle.putString("result_ok", personalized);
                        // The caller gets RESULT_OK with the new text; on error this is skipped
                        // and the screen stays open for a retry.
                        setFragmentResult(RESULT_OK, bundle);
                        pop();
                    }
                });
    }
}
