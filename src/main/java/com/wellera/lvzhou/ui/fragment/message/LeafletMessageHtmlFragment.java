/*
 * Shows the leaflet message web page in a WebView and connects it to native navigation and
 * location. init attaches a WebView client, a back-key handler and the JavaScript object named
 * "android", then prepares an AMap location client. onLazyInitView loads the page with the user
 * token as a query parameter. Page scripts call bridge methods that move to the UI thread to step
 * back, pop the fragment, open a group screen fetched from the server, or start a one-shot
 * location request. The location result is pushed back into the page through
 * getMapLocationCallback, and onDestroy releases the WebView and the location client.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.GroupModel;
import com.wellera.lvzhou.model.LocationModel;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.wellera.lvzhou.eventbus.EventCode;

public class LeafletMessageHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static LeafletMessageHtmlFragment newInstance() {
        Bundle args = new Bundle();
        LeafletMessageHtmlFragment fragment = new LeafletMessageHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system_message_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // Restores the WebView history from a saved bundle when the fragment is recreated.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
        initLocation();
    }

    private void initWebView() {
        // Exposes AndroidWebView to page scripts as window.android. Its annotated methods are
        // called on a background thread, so the ones that touch views or the fragment stack post
        // to the UI thread first.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the clicked URL is loaded into the same view and reported as
                // handled. From O on, returning false lets the WebView load it itself. In both
                // cases link clicks stay inside this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The back key walks the page history first. Only when the page has no history does the
        // listener return false, so the host handles back. Only ACTION_DOWN is checked, so the
        // matching key-up passes through unconsumed.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            // The event is posted from the bridge thread, but pop must run on the UI thread.
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void openGroup(String data) {
            openCategory(data);
        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx() {

        }

        /**
         * 获取定位
         */
        @JavascriptInterface
        public void getMapLocation() {
            // The result comes back later in the listener set in initLocation, not as a return
            // value of this call.
            startLocation();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token is the only query parameter, so the URL becomes the base URL followed by
        // "?token=" and the token. The bridge and client from initWebView must already be attached
        // when this load starts.
        String url = ApiUrl.MESSAGE_LEAFLET_URL + "?token=" + MyApplication.getToken();
        mWebView.loadUrl(url);
    }

    /**
     * Handles the page's goback call: it steps back through the WebView history if there is any,
     * otherwise it pops this fragment.
     */
    private void goBack() {
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                pop();
            }
        });
    }

    /**
     * 打开社群
     */
    private void openCategory(String data) {
        _mActivity.runOnUiThread(() -> {
            GroupModel model = GsonUtils.fromJson(data, GroupModel.class);
            // A null parse result shows a toast and stops. Otherwise the AVChatRoom value is used
            // as the group id for the detail request.
            if (model == null) {
                ToastUtils.showShort("社群信息有误！");
                return;
            }
            getGroupDetail(model.getAVChatRoom());
        });
    }

    /**
     * Fetches group details with the access token and the include list "live,user", then replaces
     * this fragment with the matching screen.
     */
    private void getGroupDetail(String id) {
        RxHttpUtils.createApi(CategoryApi.class).getGroupDetail(MyApplication.getAccessToken(), id, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        // isOwner equal to "1" opens the publishing screen, and any other value
                        // opens the live screen. startWithPop removes this fragment from the stack
                        // as the new one starts.
                        if (StringUtils.equals(data.getIsOwner(), "1")) {
                            //我的社群
                            startWithPop(PublishFragment.newInstance(data));
                        } else {
                            //他人社群
                            startWithPop(LiveFragment.newInstance(data));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown, and the location client is
        // released last.
        mWebView.destroy();
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Holds the last successful fix. It is rebuilt on each success and serialized to JSON for the
     * page.
     */
    private LocationModel model;
    private AMapLocationClient locationClient = null;
    /**
     * Replaced by getDefaultOption in initLocation and set to null in destroyLocation.
     * startLocation re-applies whatever it holds.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * 定位
     */
    private void initLocation() {
        // Built once per setup. The listener below stays registered for every later startLocation
        // call from the page.
        locationClient = new AMapLocationClient(_mActivity);
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(location -> {
            // Error code 0 marks a successful fix. Any other code only shows a toast and sends
            // nothing to the page.
            if (location != null && location.getErrorCode() == 0) {
                model = new LocationModel(location.getLongitude(), location.getLatitude(), location.getAddress());
                LogUtils.e(TAG, GsonUtils.toJson(model));
                // The script call is posted so it runs on the UI thread. The JSON is wrapped in
                // single quotes, so getMapLocationCallback receives it as a string.
                mWebView.post(() -> {
                    mWebView.evaluateJavascript("getMapLocationCallback('" + GsonUtils.toJson(model) + "')", null);
                });
                // Stops the client after a success, so the next fix needs a fresh startLocation
                // call.
                locationClient.stopLocation();
            } else {
                ToastUtils.showShort("定位失败，请稍后尝试");
            }
        });
    }

    private void startLocation() {
        _mActivity.runOnUiThread(() -> {
            // Re-applies the stored option before each start.
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        });
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否gps优先
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔为2秒
        mOption.setInterval(2000);
        //设置返回逆地理地址信息
        mOption.setNeedAddress(true);

        // Single-fix mode for each startLocation call.
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(true);
        // This setter is static, so the protocol applies to the location class as a whole, not
        // only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void destroyLocation() {
        // The null check makes a second call do nothing. Afterwards the client and the option are
        // both null.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
