/*
 * Two switches control whether the user can be found by phone and by uid. On lazy init they are
 * set from the cached user info in MyApplication. If no info is cached, the profile is fetched,
 * but only when a token is saved in shared preferences. The fetched profile sets the switches, is
 * cached, and is followed by an EventCode.M event. Each switch change sends a one-field update to
 * the server, and the returned profile replaces the cached one.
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

public class GeneralSettingsFragment extends BaseFragment {
  @BindView(R.id.phone_switch) Switch phoneSwitch;
  @BindView(R.id.uid_switch) Switch uidSwitch;

  public static GeneralSettingsFragment newInstance() {
    GeneralSettingsFragment fragment = new GeneralSettingsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_general_settings;
  }

  @Override public void init(Bundle savedInstanceState) {
  }

  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    UserInfoModel userInfoModel = MyApplication.getUserInfo();
    if (userInfoModel != null) {
      // A value of 1 turns the switch on; any other value turns it off. setChecked fires the bound
      // change listener when the state actually changes, so this can also send an update.
      phoneSwitch.setChecked(userInfoModel.getAllowPhoneSearch() == 1);
      uidSwitch.setChecked(userInfoModel.getAllowUidSearch() == 1);
    } else {
      getUserInfo();
    }
  }

  private void getUserInfo() {
    // The saved token only decides whether to send the request; the request itself uses
    // MyApplication.getAccessToken().
    String token = SPUtils.getStrSharePre(_mActivity,"token");
    if (!StringUtils.isTrimEmpty(token)) {
      RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken())
              .compose(Transformer.switchSchedulers())
              .subscribe(new DataObserver<UserInfoModel>() {
                @Override
                protected void onError(String errorMsg) {
                  ToastUtils.showShort(errorMsg);
                }

                @Override
                protected void onSuccess(UserInfoModel data) {
                  if (data != null) {
                    // As in onLazyInitView, a state change here triggers onCheckedChanged and
                    // therefore uploadUser.
                    phoneSwitch.setChecked(data.getAllowPhoneSearch() == 1);
                    uidSwitch.setChecked(data.getAllowUidSearch() == 1);
                    MyApplication.setUserInfo(data);
                    // The event is sent only after the new info has been cached.
                    EventBusUtil.sendEvent(new Event<>(EventCode.M));
                  }
                }
              });
    }
  }

  @OnCheckedChanged({R.id.phone_switch, R.id.uid_switch}) public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    switch (view.getId()) {
      case R.id.phone_switch:
        // For example, checking the phone switch sends {"allow_phone_search": 1}.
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
   * Sends a map with a single entry. On failure only a toast is shown, and the switch keeps its
   * new state.
   */
  private void uploadUser(String filed, int type) {
    HashMap<String, Object> params = new HashMap<>();
    params.put(filed, type);
    RxHttpUtils.createApi(UserApi.class)
            .updateUserInfo(MyApplication.getAccessToken(), params)
            .compose(Transformer.switchSchedulers())
            .subscribe(new DataObserver<UserInfoModel>() {
              @Override
              protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
              }

              @Override
              protected void onSuccess(UserInfoModel data) {
                // Later reads of MyApplication.getUserInfo then see the updated flags.
                MyApplication.setUserInfo(data);
              }
            });
  }
}
