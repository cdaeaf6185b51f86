/*
 * Activity that also acts as click listener, network-change receiver and request callback, holding
 * list, title, advert and timing state in its fields. Each method body written directly in
 * HomeActivity is one call into x with this (or the given activity) and the arguments. Non-void
 * results come back through x.z, x.j or a cast of x.l. The numbered nested classes keep this
 * activity in this$0, and several of them read its state through the static access$ helpers.
 * OnSupAppsItemClick's constructor is the one place where list handling is written out inline.
 */
package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.ApplicationRes;
import com.velvilor.wallet.common.bean.CategoryBean;
import com.velvilor.wallet.common.bean.SubApp;
import com.velvilor.wallet.common.event.HomeUpdate;
import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.Validate;
import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.framework.widget.WPRelativeLayout;
import com.velvilor.wallet.framework.widget.WPTextView;
import com.velvilor.wallet.home.adapter.HomeAdapter;
import com.velvilor.wallet.home.advert.AdvertHelper;
import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.velvilor.wallet.home.advert.widget.EnterAdvertDialogFragment;
import com.velvilor.wallet.home.advert.widget.ExitAdvertDialogFragment;
import com.velvilor.wallet.home.bean.HomeAdvertResp;
import com.velvilor.wallet.home.bean.HomeConfigResp;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.home.bean.HomeInfoResp;
import com.velvilor.wallet.home.bean.WalletBalanceResp;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.velvilor.wallet.home.manager.KeyCodeListener;
import com.velvilor.wallet.home.manager.NetWorkStateReceiver;
import com.velvilor.wallet.home.widget.HomeActivityHeader;
import com.velvilor.wallet.home.widget.HomeAdvertPopupWindow;
import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

/**
 * Method bodies run inside the protection runtime; the number passed to each call selects the body.
 */
public class HomeActivity extends SuperActivity implements View.OnClickListener, NetWorkStateReceiver.NetChangeInterface, RequestCallBack {

    private ListView mListView;

    /**
     * Starts null, so anything reading it must handle home info not having been set yet;
     * access$1300 returns a HomeInfoResp and access$1302 takes one.
     */
    private HomeInfoResp loadDataHomeInfoResp = null;
    /**
     * Created empty with the object, so it is non-null from construction. It holds CategoryBean
     * items, the type HomeActivity$7 compares and OnSupAppsItemClick takes as a list.
     */
    private ArrayList<CategoryBean> mCategoryList = new ArrayList<CategoryBean>();
    /**
     * Starts null. startApplet and startNativeView name their SubApp parameter the same, so inside
     * those two methods the name means the argument, not this field.
     */
    private SubApp onItemClickSubApp;
    private HomeAdapter mHomeAdapter;
    private RelativeLayout layout_home_title;
    private HomeActivityHeader mHomeActivityHeader;
    private View mHomeConfigView;
    private WPRelativeLayout mTitleBack;
    private TextView mTitleText;
    private WPTextView mTitleNumberText;
    private boolean isFirstHome = true;
    private boolean isFirstVisit = true;
    private boolean isCreateSession = false;
    /**
     * Set when the activity object is constructed, which on Android is before onCreate runs, so it
     * marks instantiation rather than first display.
     */
    private long enterTime = System.currentTimeMillis();
    private boolean isInMaintenance = false;
    private NetWorkStateReceiver mNetWorkStateReceiver;
    private WifiLoginUtil wifiLoginUtil;
    private String mShowType;
    private RelativeLayout mTitleSettingImage;
    private ImageView mTitleSettingIcon;
    /**
     * The exit advert starts as not preloaded with no detail. HomeActivity$24$1 is where the exit
     * branch clears isExitAdvertLoading and passes its detail to access$3300.
     */
    private boolean exitAdvertPreloaded = false;
    private AdvertDetail exitAdvertDetail = null;

    private boolean isJumped = false;
    private KeyCodeListener mHomeListen;
    private boolean tokenFailure = false;

    private AdvertImageView mAdvertImageView;
    private ObservableScrollView mScrollView;
    private AdvertHelper advertHelper;
    /**
     * Both default to 0 until assigned, so a difference taken early is not a real span: with
     * startReqTime 1500 and endReqTime still 0, end minus start gives -1500.
     */
    private long startReqTime;
    private long endReqTime;
    private boolean isLoadOldAdvert = false;
    private long homeTime;
    private long startTime;
    private String entryHomeSource;
    private String entryHomeChannel;
    /**
     * Enter and exit advert dialogs plus the popup window; access$700, access$900 and access$400
     * return these three types for code outside this class.
     */
    private EnterAdvertDialogFragment enterAdvertDialog;
    private ExitAdvertDialogFragment exitAdvertDialog;
    private HomeAdvertPopupWindow mHomeAdvertPopupWindow;
    private ImageView mSettingImage;

    static void access$000(HomeActivity activity) {
        x.v(5053, activity);
    }

    static void access$100(HomeActivity activity) {
        x.v(5054, activity);
    }

    /**
     * Each helper whose name ends in 02 takes, besides the activity, a value of its own return
     * type; here both are boolean and the result comes from x.z.
     */
    static boolean access$1002(HomeActivity activity, boolean value) {
        return x.z(5055, activity, value);
    }

    static ImageView access$1100(HomeActivity activity) {
        return (ImageView) x.l(5056, activity);
    }

    static HomeActivityHeader access$1200(HomeActivity activity) {
        return (HomeActivityHeader) x.l(5057, activity);
    }

    static HomeInfoResp access$1300(HomeActivity activity) {
        return (HomeInfoResp) x.l(5058, activity);
    }

    static HomeInfoResp access$1302(HomeActivity activity, HomeInfoResp resp) {
        return (HomeInfoResp) x.l(5059, activity, resp);
    }

    static ArrayList access$1400(HomeActivity activity) {
        return (ArrayList) x.l(5060, activity);
    }

    static String access$1500(HomeActivity activity) {
        return (String) x.l(5061, activity);
    }

    static String access$1502(HomeActivity activity, String value) {
        return (String) x.l(5062, activity, value);
    }

    static ListView access$1600(HomeActivity activity) {
        return (ListView) x.l(5063, activity);
    }

    static HomeAdapter access$1700(HomeActivity activity) {
        return (HomeAdapter) x.l(5064, activity);
    }

    static boolean access$1802(HomeActivity activity, boolean value) {
        return x.z(5065, activity, value);
    }

    static boolean access$1900(HomeActivity activity) {
        return x.z(5066, activity);
    }

    static boolean access$1902(HomeActivity activity, boolean value) {
        return x.z(5067, activity, value);
    }

    /**
     * This helper and access$2500, access$2600 and access$3000 return x.j's long directly, with no
     * cast.
     */
    static long access$200(HomeActivity activity) {
        return x.j(5068, activity);
    }

    static String access$2000(HomeActivity activity) {
        return (String) x.l(5069, activity);
    }

    static String access$2100(HomeActivity activity) {
        return (String) x.l(5070, activity);
    }

    static void access$2200(HomeActivity activity, boolean value) {
        x.v(5071, activity, value);
    }

    static SubApp access$2300(HomeActivity activity) {
        return (SubApp) x.l(5072, activity);
    }

    static SubApp access$2302(HomeActivity activity, SubApp app) {
        return (SubApp) x.l(5073, activity, app);
    }

    static WifiLoginUtil access$2400(HomeActivity activity) {
        return (WifiLoginUtil) x.l(5074, activity);
    }

    static WifiLoginUtil access$2402(HomeActivity activity, WifiLoginUtil util) {
        return (WifiLoginUtil) x.l(5075, activity, util);
    }

    static long access$2500(HomeActivity activity) {
        return x.j(5076, activity);
    }

    static long access$2502(HomeActivity activity, long value) {
        return x.j(5077, activity, value);
    }

    static long access$2600(HomeActivity activity) {
        return x.j(5078, activity);
    }

    /**
     * Same parameters as dotAdvertReqTime: an advert response plus a request time held in a long.
     */
    static void access$2700(HomeActivity activity, HomeAdvertResp resp, long reqTime) {
        x.v(5079, activity, resp, reqTime);
    }

    static void access$2800(HomeActivity activity) {
        x.v(5080, activity);
    }

    static boolean access$2902(HomeActivity activity, boolean value) {
        return x.z(5081, activity, value);
    }

    static boolean access$300(HomeActivity activity) {
        return x.z(5082, activity);
    }

    static long access$3000(HomeActivity activity) {
        return x.j(5083, activity);
    }

    /**
     * Takes the image url and AdvertDetail that HomeActivity$22 receives in onLoadSuccess,
     * matching handleAdvertDetail's parameters.
     */
    static void access$3100(HomeActivity activity, String imgUrl, AdvertDetail detail) {
        x.v(5084, activity, imgUrl, detail);
    }

    /**
     * HomeActivity$24$1 clears isExitAdvertLoading or isEnterAdvertLoading on the AdvertHelper
     * this returns once an advert image is ready.
     */
    static AdvertHelper access$3200(HomeActivity activity) {
        return (AdvertHelper) x.l(5085, activity);
    }

    /**
     * Called by HomeActivity$24$1 with the AdvertDetail when the advert id matched its exit check,
     * after the exit loading flag is cleared.
     */
    static void access$3300(HomeActivity activity, AdvertDetail detail) {
        x.v(5086, activity, detail);
    }

    /**
     * The other branch in HomeActivity$24$1, taken for any non-matching advert id after
     * isEnterAdvertLoading is cleared.
     */
    static void access$3400(HomeActivity activity, AdvertDetail detail) {
        x.v(5087, activity, detail);
    }

    static void access$3500(HomeActivity activity) {
        x.v(5088, activity);
    }

    /**
     * HomeActivity$26$1 queries this on each scroll change and calls statInScreen on access$3700's
     * view only when it is true.
     */
    static boolean access$3600(HomeActivity activity) {
        return x.z(5089, activity);
    }

    static AdvertImageView access$3700(HomeActivity activity) {
        return (AdvertImageView) x.l(5090, activity);
    }

    static ObservableScrollView access$3800(HomeActivity activity) {
        return (ObservableScrollView) x.l(5091, activity);
    }

    /**
     * HomeActivity$27 opens a jump url through wifiBrowser only while this returns false.
     */
    static boolean access$3900(HomeActivity activity) {
        return x.z(5092, activity);
    }

    static HomeAdvertPopupWindow access$400(HomeActivity activity) {
        return (HomeAdvertPopupWindow) x.l(5093, activity);
    }

    static void access$500(HomeActivity activity, String value) {
        x.v(5094, activity, value);
    }

    static boolean access$600(HomeActivity activity) {
        return x.z(5095, activity);
    }

    static EnterAdvertDialogFragment access$700(HomeActivity activity) {
        return (EnterAdvertDialogFragment) x.l(5096, activity);
    }

    static boolean access$800(HomeActivity activity) {
        return x.z(5097, activity);
    }

    static ExitAdvertDialogFragment access$900(HomeActivity activity) {
        return (ExitAdvertDialogFragment) x.l(5098, activity);
    }

    //***********************************************重载方法******************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle entry. The saved state bundle, null on a first launch, is passed on as given.
        x.v(5147, this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Android delivers a new intent here to an instance that already exists; getIntent keeps
        // returning the earlier intent unless setIntent is called.
        x.v(5151, this, intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Its result, from x.z, is what Android reads as whether this key event was handled.
        return x.z(5149, this, keyCode, event);
    }

    @Override
    protected void onStart() {
        x.v(5155, this);
    }

    @Override
    protected void onRestart() {
        // Android calls onRestart only when coming back from the stopped state, and then before
        // onStart and onResume.
        x.v(5153, this);
    }

    @Override
    protected void onResume() {
        x.v(5154, this);
    }

    @Override
    protected void beforeLogin() {
        x.v(5137, this);
    }

    @Override
    protected void reSaveToken(Intent intent) {
        x.v(5159, this, intent);
    }


    //***********************************************Eventbus******************************************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanldeHomeCzt(HomeCztInfoResp resp) {
        // Marked to receive HomeCztInfoResp events in main-thread mode. HomeActivity$15$1 also
        // calls it directly from its run method with a response it captured.
        x.v(5144, this, resp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHomeUpdate(HomeUpdate update) {
        x.v(5140, this, update);
    }

    /**
     * Subscribed like hanldeHomeCzt, here for WalletBalanceResp events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWalletBalance(WalletBalanceResp response) {
        x.v(5143, this, response);
    }

    @Override
    public void handleTokenFailure(UnifyDispose dispose) {
        x.v(5141, this, dispose);
    }

    //***********************************************业务处理******************************************************
    private void netWorkReceiver() {
        x.v(5122, this);
    }

    private void receiverNetStart() {
        x.v(5125, this);
    }

    private void initView() {
        x.v(5116, this);
    }

    private void initUpgradeConfig() {
        x.v(5115, this);
    }

    public void handleUpgradeConfig() {
        // Public so HomeActivity$3$1 can run it; that runnable belongs to the HomeMaintainCallBack
        // instance HomeActivity$3.
        x.v(5142, this);
    }

    private void init() {
        x.v(5112, this);
    }

    public void initListener() {
        x.v(5145, this);
    }

    public void setTitleNumber() {
        x.v(5163, this);
    }

    @Override
    public void onClick(View view) {
        // Shared click handler for View.OnClickListener. The clicked view is passed on, so each
        // view registered with this activity is told apart inside that call.
        x.v(5146, this, view);
    }

    private boolean backClick() {
        return x.z(5103, this);
    }

    private boolean isEnterAdvertShow() {
        return x.z(5117, this);
    }

    private boolean isExitAdvertShow() {
        return x.z(5118, this);
    }

    private boolean isPreventEnterAdvertShow() {
        return x.z(5119, this);
    }

    private boolean isVisibleInScreen() {
        return x.z(5120, this);
    }

    private void handleInScreen() {
        x.v(5110, this);
    }

    private void mediatorBack() {
        x.v(5121, this);
    }

    private void sendPayResultMsg2Web(String result, String uriLeadStr) {
        x.v(5126, this, result, uriLeadStr);
    }

    private void initData() {
        x.v(5114, this);
    }

    private void initApplicationData() {
        x.v(5113, this);
    }

    public void handleHomeInfo(HomeInfoResp resp) {
        x.v(5139, this, resp);
    }

    public void setDataManager(HomeInfoResp resp) {
        x.v(5161, this, resp);
    }

    /**
     * addContentToDatas and sortApps both take the HomeInfoResp.ResultObject type that
     * HomeActivity$9 captures.
     */
    private void addContentToDatas(HomeInfoResp.ResultObject result) {
        x.v(5100, this, result);
    }

    private void sortApps(HomeInfoResp.ResultObject result) {
        x.v(5132, this, result);
    }

    /**
     * Item-click listener for HomeAdapter. It is an inner, non-static class, so each instance is
     * tied to one HomeActivity, which HomeActivity$OnSupAppsItemClick$1 reaches through its
     * this$1.
     */
    protected class OnSupAppsItemClick implements HomeAdapter.InnerItemOnclickListener {
        private ArrayList<CategoryBean> mCategoryDatas;
        private ArrayList<com.velvilor.wallet.common.bean.SubApp> mSubAppDatas;

        OnSupAppsItemClick(ArrayList<com.velvilor.wallet.common.bean.CategoryBean> categoryDatas) {
            // A null argument yields a fresh empty list, so mCategoryDatas is non-null after
            // construction. Otherwise the caller's list is kept by reference, so later changes to
            // it show here.
            if (categoryDatas == null) {
                mCategoryDatas = new ArrayList<CategoryBean>();
            } else {
                if (Validate.checkNotNull(mCategoryDatas))
                    mCategoryDatas.clear();
                mCategoryDatas = categoryDatas;
            }
        }


        @Override
        public void onItemClick(View v, int categoryID, int appID) {
            // Receives the clicked view with integer category and app ids, which are passed on
            // unchanged.
            x.v(5052, this, v, categoryID, appID);
        }
    }

    private void startApplet(SubApp onItemClickSubApp) {
        x.v(5133, this, onItemClickSubApp);
    }

    private void startWeb(SubApp mSubApp) {
        x.v(5135, this, mSubApp);
    }

    private void startNativeView(SubApp onItemClickSubApp) {
        x.v(5134, this, onItemClickSubApp);
    }

    private void homeSubAppsSkip(SubApp subApp) {
        x.v(5111, this, subApp);
    }

    public void queryInfo(String userSessionId) {
        x.v(5158, this, userSessionId);
    }

    public void requestMoney() {
        x.v(5160, this);
    }

    public void skipSubApps() {
        x.v(5164, this);
    }

    public void setHomeHeader(final ApplicationRes appRes) {
        // appRes is declared final, as Java requires for a local that an inner class captures;
        // HomeActivity$4 holds an ApplicationRes in val$appRes.
        x.v(5162, this, appRes);
    }

    private void addButtonShow() {
        x.v(5099, this);
    }

    //***********************************************SPM打点******************************************************
    private void parseEntryJson(String entryJson) {
        x.v(5124, this, entryJson);
    }

    //***********************************************广告牌接口调用处理*****************************************
    private void getAllAdvert() {
        x.v(5106, this);
    }

    public void handleGetAdvert(HomeAdvertResp resp) {
        x.v(5138, this, resp);
    }

    private void dotAdvertReqTime(HomeAdvertResp resp, long reqTime) {
        x.v(5104, this, resp, reqTime);
    }

    private void getAdvert() {
        x.v(5105, this);
    }

    private void handleAdvertDetail(String imgUrl, AdvertDetail advertDetail) {
        x.v(5109, this, imgUrl, advertDetail);
    }

    private void notifyAdvert(AdvertDetail detail) {
        x.v(5123, this, detail);
    }

    private void setExitAdvertState(AdvertDetail advertDetail) {
        x.v(5127, this, advertDetail);
    }

    private void showExitAdvert() {
        x.v(5131, this);
    }

    private void showEnterAdvert(AdvertDetail advertDetail) {
        // Takes the detail directly, unlike showExitAdvert, which takes none; exitAdvertDetail is
        // the field of that type for the exit case.
        x.v(5130, this, advertDetail);
    }

    private void advertDialogFailDot(String failReason) {
        x.v(5101, this, failReason);
    }

    private void getHomeAdvert() {
        x.v(5107, this);
    }

    private void h5Process() {
        x.v(5108, this);
    }

    //***********************************************回调逻辑*****************************************
    @Override
    public void onSuccess(String parameter, Object object) {
        // RequestCallBack result entry: a string parameter with an untyped object, both passed on
        // as received.
        x.v(5157, this, parameter, object);
    }

    private void afterUserState(HomeCztInfoResp resp) {
        x.v(5102, this, resp);
    }

    private void setWifiUserInfo() {
        x.v(5129, this);
    }

    private void uploadUserCount(boolean isSessionId) {
        x.v(5136, this, isSessionId);
    }

    private String setRMB(String yuebao) {
        // Returns a String cast from x.l's result; a null result passes the cast unchanged.
        return (String) x.l(5128, this, yuebao);
    }

    @Override
    public void onNetWorkChange(int netWorkType) {
        // NetChangeInterface callback. The network type arrives as an int and is passed on
        // unchanged.
        x.v(5150, this, netWorkType);
    }

    @Override
    protected void onPause() {
        x.v(5152, this);
    }

    @Override
    protected void onStop() {
        x.v(5156, this);
    }

    @Override
    protected void onDestroy() {
        // Last lifecycle call. Android may skip it when the process is killed, so state meant to
        // outlive the activity should not depend on it.
        x.v(5148, this);
    }

    /**
     * Contract that HomeActivity$3 implements: onSuccess delivers the config response together
     * with two maintenance-related strings.
     */
    public interface HomeMaintainCallBack {
        void onSuccess(HomeConfigResp resp, String showMaintainDes, String homeMaintain);
    }
}
