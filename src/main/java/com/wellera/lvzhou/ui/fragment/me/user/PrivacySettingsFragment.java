/*
 * Privacy screen with two switches that control whether the user can be found by phone number or
 * by ID. On lazy init it fills the switches from the user info cached in MyApplication. Only when
 * nothing is cached does it fetch the profile from UserApi, then refresh the switches and the
 * cache and post an event. Each toggle sends a one-key map to updateUserInfo and stores the
 * returned model as the new cached user info. The server uses integer flags, where 1 means on and
 * any other value means off.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;

import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

/***
 * 隐私设置
 */
public class PrivacySettingsFragment extends BaseFragment {
    @BindView(R.id.phone_switch)
    Switch phoneSwitch;
    @BindView(R.id.uid_switch)
    Switch uidSwitch;


    public static PrivacySettingsFragment newInstance() {
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_general_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        UserInfoModel userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            // A flag of 1 checks the switch, and 0 or any other value leaves it unchecked.
            phoneSwitch.setChecked(userInfo.getAllowPhoneSearch() == 1);
            uidSwitch.setChecked(userInfo.getAllowUidSearch() == 1);
        } else {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // Without a stored token no request is made, so the switches keep their layout defaults.
        // The request itself uses the application's access token, not this preference value.
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }
        String accessToken = MyApplication.getAccessToken();
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(accessToken)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // A null response leaves the switches and the cache unchanged and sends no
                        // event.
                        if (data != null) {
                            phoneSwitch.setChecked(data.getAllowPhoneSearch() == 1);
                            uidSwitch.setChecked(data.getAllowUidSearch() == 1);
                            MyApplication.setUserInfo(data);
                            // Lets subscribers know that the cached user info has just been
                            // replaced.
                            EventBusUtil.sendEvent(new Event<>(EventCode.M));
                        }
                    }
                });
    }

    @OnCheckedChanged({R.id.phone_switch, R.id.uid_switch})
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.phone_switch:
                // isChecked true sends 1 and false sends 0, so turning the phone switch on posts
                // {allow_phone_search: 1}.
                uploadUser("allow_phone_search", isChecked ? 1 : 0);
                break;
            case R.id.uid_switch:
                uploadUser("allow_fquid_search", isChecked ? 1 : 0);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a partial profile update holding only the given key and status value, then caches the
     * server's returned profile.
     */
    private void uploadUser(String name, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(name, status);
        RxHttpUtils.createApi(UserApi.class)
                .updateUserInfo(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast is shown, and the switch stays where the user
                        // moved it.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // The cached profile is replaced with the response, so a later
                        // onLazyInitView reads the updated flags without a network call.
                        MyApplication.setUserInfo(data);
                    }
                });
    }


}
