/*
 * Shows the signed-in user's profile page: header fields, a tabbed pager of child pages, and entry
 * points to wallet, orders, collections, merchant setup and a settings side panel. Each time the
 * page becomes visible, getUserInfo fetches the profile from UserApi. setUserData then fills the
 * views and builds the pager once, and getMerchantQrCodeData sets isMerchant, which the settings
 * panel receives when it is opened. Most taps navigate by posting an Event with code EventCode.A
 * that carries a StartBrotherEvent wrapping the target fragment. mUserInfo is the state these
 * methods share: it gates onClick and feeds both renderers.
 */
package com.wellera.lvzhou.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ActivationActivity;
import com.wellera.lvzhou.activity.ShowImageActivity;
import com.wellera.lvzhou.adapter.me.MeFragmentAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.greendao.GreenDaoManager;
import com.wellera.lvzhou.im.bean.QrCodeMerchantBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MyCollectionActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.AddressListsFragment;
import com.wellera.lvzhou.ui.fragment.me.AboutUsFragment;
import com.wellera.lvzhou.ui.fragment.me.AccountAndSecurityFragment;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.ui.fragment.me.WelleRaBiFragment;
import com.wellera.lvzhou.ui.fragment.me.HelpAndFeedbackFragment;
import com.wellera.lvzhou.ui.fragment.me.MyCustormerFragment;
import com.wellera.lvzhou.ui.fragment.me.MyQrCodeFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderFragment;
import com.wellera.lvzhou.ui.fragment.me.user.BlackListFragment;
import com.wellera.lvzhou.ui.fragment.me.user.GeneralSettingsFragment;
import com.wellera.lvzhou.ui.fragment.me.user.NotificationSettingsFragment;
import com.wellera.lvzhou.ui.fragment.me.user.PrivacySettingsFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserInfoFragment;
import com.wellera.lvzhou.util.AgeUtils;
import com.wellera.lvzhou.view.CustomCoordinatorLayout;
import com.wellera.lvzhou.wallet.WalletManager;
import com.google.android.material.tabs.TabLayout;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Acts as its own click listener for the header views and as the RightDialogFragment callback, so
 * func receives taps made inside the settings panel.
 */
public class MineFragment extends BaseDefFragment implements View.OnClickListener, RightDialogFragment.ICallback {
    /**
     * The view fields below are assigned by MineFragment_ViewBinding from the layout and set back
     * to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.cl_layout)
    CustomCoordinatorLayout cl_layout;
    @BindView(R.id.vp_me_groups)
    ViewPager vp_me_groups;
    @BindView(R.id.tl_me_groups)
    TabLayout tl_me_groups;
    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @BindView(R.id.ll_ticket)
    LinearLayout ll_ticket;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.btn_user)
    Button btn_user;
    @BindView(R.id.btn_merchant)
    Button btn_merchant;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_title_bg)
    ImageView iv_title_bg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fq_uid)
    TextView tv_fq_uid;//泛圈号
    @BindView(R.id.tv_personalized)
    TextView tv_personalized;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    /**
     * Holds "1" when the merchant QR request returned a non-blank agent QR code and "0" otherwise;
     * it stays null until that request first succeeds, and is passed as is to
     * RightDialogFragment.newInstance.
     */
    private String isMerchant;
    /**
     * Null until a fetch succeeds, and setViewData can set it back to null; onClick treats null as
     * having no profile.
     */
    private UserInfoModel mUserInfo; //用户信息
    private MeFragmentAdapter mMeFragmentAdapter;
    private RightDialogFragment fullDialogFragment;


    public static MineFragment newInstance() {
        // Attaches an empty arguments Bundle; nothing in this class reads from it.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_mine;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case EventCode.M:
                setViewData();
                break;
            case EventCode.K:
                getUserInfo();
                break;
        }
    }


    /**
     * Refreshes part of the header from MyApplication's cached profile and copies that profile
     * into mUserInfo. If the cache is null, mUserInfo becomes null before the early return, so the
     * next tap takes onClick's no-profile branch. It leaves the avatar, the counts, the id line
     * and the pager untouched.
     */
    private void setViewData() {
        mUserInfo = MyApplication.getUserInfo();
        if (mUserInfo == null) {
            return;
        }
        // Sex "0" tints the icon #ef5b9c; any other value, including null, tints it #426ab3.
        ivSex.setColorFilter(TextUtils.equals("0", mUserInfo.getSex()) ? Color.parseColor("#ef5b9c") : Color.parseColor("#426ab3"));
        tv_name.setText(mUserInfo.getNickname());
        tv_personalized.setText(String.valueOf(mUserInfo.getPersonalized()));
        GlideLoader.loadUrlImage(_mActivity, mUserInfo.getHomepage_cover(), iv_title_bg);
        // A null or empty province hides the city label instead of showing it blank.
        if (!StringUtils.isEmpty(mUserInfo.getProvince_name())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setText(mUserInfo.getProvince_name());
        } else {
            tv_city.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mUserInfo.getBirthday())) {
            tv_year.setVisibility(View.VISIBLE);
            tv_year.setText(String.format("%s岁", AgeUtils.getAgeFromBirthTime(mUserInfo.getBirthday())));
        } else {
            tv_year.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        btn_user.setVisibility(View.VISIBLE);
        btn_merchant.setVisibility(View.VISIBLE);
        btn_user.setOnClickListener(this);
        btn_merchant.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_ticket.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        cl_layout.setmZoomView(iv_title_bg);
    }

    /**
     * Shows the loading dialog, requests the profile with the current access token, and dismisses
     * the dialog on both outcomes. On success it stores and renders the result and only then asks
     * for the merchant QR code, so isMerchant is refreshed after each successful profile load. A
     * null body is only logged and leaves the earlier state in place; an error only shows a toast.
     */
    private void getUserInfo() {
        showLoadingDialog();
        RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        MineFragment.this.dismissDialog();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        MineFragment.this.dismissDialog();
                        if (data != null) {
                            mUserInfo = data;
                            setUserData();
                            getMerchantQrCodeData();
                        } else {
                            LogUtils.e("获取用户信息失败");
                        }
                    }
                });
    }

    /**
     * Full render of mUserInfo, which the caller must already have set to a non-null value. It
     * moves the selection back to the first tab, fills the text fields, and loads the avatar and
     * cover through GlideLoader.
     */
    private void setUserData() {
        // Guarded because tab 0 may not exist yet, before initViewPager has attached the pager.
        if (tl_me_groups != null && tl_me_groups.getTabAt(0) != null) {
            tl_me_groups.getTabAt(0).select();
        }
        tv_name.setText(mUserInfo.getNickname());
        if (!StringUtils.isEmpty(mUserInfo.getProvince_name())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setText(mUserInfo.getProvince_name());
        } else {
            tv_city.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mUserInfo.getBirthday())) {
            tv_year.setVisibility(View.VISIBLE);
            // The age gets the 岁 suffix here too, e.g. 25 shows as "25岁".
            tv_year.setText(String.format("%s岁", AgeUtils.getAgeFromBirthTime(mUserInfo.getBirthday())));
        } else {
            tv_year.setVisibility(View.GONE);
        }
        tv_fans.setText(String.valueOf(mUserInfo.getFanscount()));
        tv_follow.setText(String.valueOf(mUserInfo.getFollow()));
        tv_personalized.setText(String.valueOf(mUserInfo.getPersonalized()));
        tv_fq_uid.setText("泛圈号：" + mUserInfo.getFq_uid());
        GlideLoader.loadUrlImage(_mActivity, mUserInfo.getAvatar(), iv_avatar);
        GlideLoader.loadUrlImage(_mActivity, mUserInfo.getHomepage_cover(), iv_title_bg);
        // The adapter is built only on the first successful load, so later loads reuse the same
        // child pages instead of recreating them.
        if (vp_me_groups.getAdapter() == null) {
            initViewPager();
        }
    }


    private void initViewPager() {
        // Titles come from R.array.array_me_tag, and the child fragment manager makes the pages
        // children of this fragment. Three offscreen pages per side are kept alive.
        // setupWithViewPager builds the tabs from the adapter, after which tab 0 exists and can be
        // selected.
        mMeFragmentAdapter = new MeFragmentAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.array_me_tag));
        vp_me_groups.setAdapter(mMeFragmentAdapter);
        vp_me_groups.setOffscreenPageLimit(3);
        tl_me_groups.setupWithViewPager(vp_me_groups);
        tl_me_groups.getTabAt(0).select();

    }

    @Override
    public void onClick(View v) {
        if (mUserInfo == null) {
            // No user data: clear the local session and go back to login
            WalletManager.logout();
            GreenDaoManager.getInstance(_mActivity).delete();
            EventBusUtil.sendEvent(new Event(EventCode.Y));
            EventBusUtil.sendEvent(new Event(131079));
        } else {
            switch (v.getId()) {
                case R.id.btn_user://用户
                    EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(UserInfoFragment.newInstance())));
                    break;
                case R.id.btn_merchant://商户
                    if (mUserInfo == null) return;
                    getUserMessage();
                    break;
                case R.id.iv_setting:
                    // Each tap builds a new panel and gives it the current isMerchant, which is
                    // still null if the merchant QR request has not yet succeeded. func is
                    // registered as the callback after show.
                    RightDialogFragment fullDialogFragment = RightDialogFragment.newInstance(isMerchant);
                    fullDialogFragment.show(_mActivity.getSupportFragmentManager(), RightDialogFragment.class.getSimpleName());
                    fullDialogFragment.setICallback(this::func);
                    break;
                case R.id.iv_avatar:
                    ShowImageActivity.startActivity(_mActivity, mUserInfo.getAvatar());
                    break;
                case R.id.ll_wallet:
                    if (mUserInfo == null) return;
                    // An empty idcard_name opens ActivationActivity instead of the wallet.
                    if (StringUtils.isEmpty(mUserInfo.getIdcard_name())) {
                        ActivationActivity.startActivity(_mActivity);
                        return;
                    }
                    openWallet();
                    break;
                case R.id.ll_ticket:
                    EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(WelleRaBiFragment.newInstance())));
                    break;
                case R.id.ll_order:
                    EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(OrderFragment.newInstance(0))));
                    break;
                case R.id.ll_collection:
                    MyCollectionActivity.startActivity(_mActivity);
                    break;
            }
        }
    }

    private void getMerchantQrCodeData() {
        // Skipped when there is no access token. Only a non-blank agent_qrcode in the response
        // counts: for example "  " is blank and gives "0". On error, isMerchant keeps its previous
        // value and a short toast shows the message.
        if (TextUtils.isEmpty(MyApplication.getAccessToken())) {
            return;
        }
        RxHttpUtils.createApi(UserApi.class).createMerchantQrCode(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<QrCodeMerchantBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(QrCodeMerchantBean data) {
                        if (data != null && !StringUtils.isTrimEmpty(data.getAgent_qrcode())) {
                            isMerchant = "1";
                        } else {
                            isMerchant = "0";
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getUserInfo();
        }
    }

    /**
     * Branches on the profile's isMerchant string, not the field of that name. For "1", nature 3
     * opens CreateShopFragment with mode 1, and any other nature opens MerchantFragment with mode
     * 2 and the phone number. The second chain then shows a dialog or toast for "-1", "0", "2" or
     * "9". "1" and other values, including null, match nothing in that chain.
     */
    private void getUserMessage() {
        if (TextUtils.equals(mUserInfo.getIsMerchant(), "1")) {
            if (mUserInfo.getNature() == 3) {
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(CreateShopFragment.newInstance(1, ""))));
            } else {
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(MerchantFragment.newInstance(2, null, mUserInfo.getPhone()))));
            }
        }
        if (TextUtils.equals("-1", mUserInfo.getIsMerchant())) {
            showDialog();
        } else if (TextUtils.equals("0", mUserInfo.getIsMerchant())) {
            showDialogNotAudit();
        } else if (TextUtils.equals("2", mUserInfo.getIsMerchant())) {
            showDialogNotPass();
        } else if (TextUtils.equals("9", mUserInfo.getIsMerchant())) {
            ToastUtils.showToast("您的商户号违规已封号，如有疑问请联系客服处理!");
        }

    }


    private void showDialog() {
        CurrencyDialog alertDialog = new CurrencyDialog(_mActivity);
        alertDialog.setMessage("您还未实名认证，前去认证？");
        // Confirming opens CreateShopFragment with mode 1, the same target used for a merchant
        // with nature 3.
        alertDialog.setOnclick(v ->
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(CreateShopFragment.newInstance(1, "")))));
        alertDialog.show();
    }

    private void logoutDialog() {
        CurrencyDialog dialog = new CurrencyDialog(_mActivity);
        dialog.setMessage("是否确认退出？");
        // On confirm it logs out of the wallet, clears the adapter's list if the pager exists,
        // drops the cached profile in MyApplication and empties the GreenDao store. It then posts
        // events 131112, EventCode.Y and 131079 in that order.
        dialog.setOnclick(v -> {
            WalletManager.logout();
            if (mMeFragmentAdapter != null) {
                mMeFragmentAdapter.removeList();
            }
            MyApplication.setUserInfo(null);
            GreenDaoManager.getInstance(_mActivity).delete();
            EventBusUtil.sendEvent(new Event(131112));
            EventBusUtil.sendEvent(new Event(EventCode.Y));
            EventBusUtil.sendEvent(new Event(131079));
        });
        dialog.show();
    }


    private void showDialogNotAudit() {
        CurrencyDialog alertDialog = new CurrencyDialog(_mActivity);
        alertDialog.setMessage("您提交的商户资料正在审核，请您耐心等待");
        // No confirm action is registered, so this dialog only shows the message.
        alertDialog.show();
    }

    private void showDialogNotPass() {
        CurrencyDialog alertDialog = new CurrencyDialog(_mActivity);
        alertDialog.setMessage("您提交的商户资质审核未通过，是否修改重新上传?");
        // Confirming opens CreateShopFragment with mode 2, whereas a first application uses mode
        // 1.
        alertDialog.setOnclick(v -> EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(CreateShopFragment.newInstance(2, "")))));
        alertDialog.show();
    }

    private void openWallet() {
        WalletManager.startPay(_mActivity);
    }

    @Override
    public void func(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(AddressListsFragment.newInstance(1))));
                break;
            case R.id.tv_blacklist:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(BlackListFragment.newInstance())));
                break;
            case R.id.tv_cleanupcache://清理缓存
                showClearDialog();
                break;
            case R.id.tv_logout:
                logoutDialog();
                break;
            case R.id.tv_my_coustormer:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(MyCustormerFragment.newInstance())));
                break;
            case R.id.tv_myqrcode:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(MyQrCodeFragment.newInstance())));
                break;
            case R.id.tv_generalsettings:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(GeneralSettingsFragment.newInstance())));
                break;
            case R.id.tv_notificationsettings:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(NotificationSettingsFragment.newInstance())));
                break;
            case R.id.tv_privacysettings:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(PrivacySettingsFragment.newInstance())));
                break;
            case R.id.tv_accountsecurity:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(AccountAndSecurityFragment.newInstance())));
                break;
            case R.id.tv_help:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(HelpAndFeedbackFragment.newInstance())));
                break;
            case R.id.tv_agreement:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(AgreementHtmlFragment.newInstance("2"))));
                break;
            case R.id.tv_detailsabout:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(AboutUsFragment.newInstance())));
                break;
        }
    }

    private void showClearDialog() {
        CurrencyDialog dialogs = new CurrencyDialog(_mActivity);
        dialogs.setMessage("是否确认清理缓存？");
        // On confirm it shows the success toast first and then deletes the directory named after
        // the package under the external storage root. For example, root /sdcard and package a.b.c
        // give /sdcard/a.b.c.
        dialogs.setOnclick(v -> {
            ToastUtils.showToast("清除成功");
            FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/" + getContext().getPackageName());
        });
        dialogs.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Exits on a double press: a press within 2000 ms of the last recorded one calls the
        // activity's onBackPressed and ends the process. Otherwise the inherited TOUCH_TIME
        // records the current time and a hint toast appears. For example, presses at 0 and 1500 ms
        // exit, while presses at 0 and 2500 ms only re-arm. The method returns true in both cases,
        // so the press is consumed here.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000) {
            _mActivity.onBackPressed();
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
