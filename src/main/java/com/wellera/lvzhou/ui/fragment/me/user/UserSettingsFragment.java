/*
 * Shows the signed-in user's avatar, nickname and phone with a service contact string, and routes
 * each settings row tap to another fragment or a network call. Profile fields come from the
 * app-wide cached user info. They are loaded when the fragment's lazy init runs and reloaded
 * whenever an event with code M arrives on the event bus. The service contact is fetched from the
 * server at that same lazy init. The merchant QR row asks the server for a QR string and opens the
 * QR screen only when one comes back.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.QrCodeMerchantBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.me.AboutUsHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.AccountAndSecurityHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.ChatSettingFragment;
import com.wellera.lvzhou.ui.fragment.me.HelpAndFeedbackHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.ReportFragment;
import com.wellera.lvzhou.ui.fragment.me.SwitchAccountFragment;
import com.wellera.lvzhou.widget.RoundImageView;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 用户设置
 */
public class UserSettingsFragment extends BaseDefFragment {
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_show_contact)
    TextView tvContact;

    /**
     * Copy of the app-wide user info taken in setViewData. It stays null when none is cached, and
     * the my-QR row then does nothing because the QR screen is built from this object.
     */
    private UserInfoModel userInfo = null;

    /**
     * Arguments are empty; everything the screen shows is read from MyApplication or the server.
     */
    public static UserSettingsFragment newInstance() {
        Bundle args = new Bundle();
        UserSettingsFragment fragment = new UserSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setViewData();
        getServicePhone();
    }

    /**
     * Re-reads the user from MyApplication on each call, so it also serves as the refresh path
     * from onEventBusCome. With no user cached, the views keep whatever they showed before.
     */
    private void setViewData() {
        userInfo = MyApplication.getUserInfo();
        if (userInfo == null) return;
        GlideLoader.loadUrlImage(_mActivity, userInfo.getAvatar(), ivAvatar);
        tvName.setText(userInfo.getNickname());
        tvPhone.setText(userInfo.getPhone());
    }

    @OnClick({R.id.cl_user, R.id.tv_merchant_qrcode, R.id.tv_my_qrcode, R.id.tv_switch_account, R.id.tv_exit,
            R.id.tv_account, R.id.tv_help_and_feedback, R.id.tv_about_us, R.id.tv_chat, R.id.tv_address, R.id.tv_complaint,
            R.id.tv_privacy})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_user:
                start(UserInfoFragment.newInstance());
                break;
            //商家二维码
            case R.id.tv_merchant_qrcode:
                requestMerchantQrCodeData();
                break;
            //我的二维码
            case R.id.tv_my_qrcode:
                // Skips the screen when no user is cached, since the QR fragment needs the user
                // model.
                if (userInfo == null) return;
                start(UserQrCodeFragment.newInstance(userInfo));
                break;
            //切换账号
            case R.id.tv_switch_account:
                start(SwitchAccountFragment.newInstance());
                break;
            //退出登录
            case R.id.tv_exit:
                // This fragment only posts the event and does nothing else itself.
                EventBusUtil.sendEvent(new Event<>(EventCode.Y));
                break;
            //账号安全
            case R.id.tv_account:
                start(AccountAndSecurityHtmlFragment.newInstance());
                break;
            //帮助与反馈
            case R.id.tv_help_and_feedback:
                start(HelpAndFeedbackHtmlFragment.newInstance());
                break;
            //关于我们
            case R.id.tv_about_us:
                start(AboutUsHtmlFragment.newInstance());
                break;
            //隐私
            case R.id.tv_privacy:
                start(PrivacySettingsFragment.newInstance());
                break;
            //聊天设置
            case R.id.tv_chat:
                start(ChatSettingFragment.newInstance());
                break;
            //地址
            case R.id.tv_address:
                start(AddressHtmlFragment.newInstance());
                break;
            //举报
            case R.id.tv_complaint:
                start(ReportFragment.newInstance());
                break;
        }
    }

    /**
     * Requests the agent QR string with the current access token. switchSchedulers is applied so
     * the callbacks can show toasts and start fragments.
     */
    private void requestMerchantQrCodeData() {
        try {
            RxHttpUtils.createApi(UserApi.class)
                    .createMerchantQrCode(MyApplication.getAccessToken())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<QrCodeMerchantBean>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(QrCodeMerchantBean data) {
                            // A null body or a QR string that is empty after trimming, e.g. "  ",
                            // gets the refusal toast instead of the QR screen.
                            if (null == data || StringUtils.isTrimEmpty(data.getAgent_qrcode())) {
                                ToastUtils.showShort("您不是代理商,暂无权限");
                                return;
                            }
                            start(UserQrCodeFragment.newInstance(data.getAgent_qrcode()));
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request are only printed;
            // request failures arrive through onError instead.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the service contact string and writes it to tvContact. An empty or null reply leaves
     * the text already in that view.
     */
    private void getServicePhone() {
        try {
            RxHttpUtils.createApi(UserApi.class)
                    .getService(MyApplication.getAccessToken())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            if (!TextUtils.isEmpty(data)){
                                tvContact.setText(data);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Only code M is handled: it reloads the profile from the app cache so edits made on other
        // screens show here.
        switch (event.getCode()) {
            case EventCode.M:
                setViewData();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
