/*
 * Shows a web page in a ProgressWebView under an ActionBarCommon toolbar: either a given URL or,
 * for the key "locationPicker", a location-picking page built from ApiUrl.LOCATION_ADDRESS and the
 * app token. Factory methods put the URL and optional coordinates in the arguments; init reads
 * them, wires the toolbar and configures the WebView, and onLazyInitView loads the page. Pages
 * call back through the "android" JavaScript object: a picked location is parsed, posted as event
 * 1, and the fragment is popped. When coordinates are present, the toolbar's right text starts
 * navigation.
 */
package com.wellera.lvzhou.im;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.widget.ProgressWebView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WebViewFragment extends BaseDefFragment {
    /**
     * Argument key for the page URL; the value "locationPicker", in any letter case, selects the
     * location page instead.
     */
    public static final String KEY_URL = "_url";
    public static final String KEY_TITLE = "_title";

    @BindView(R.id.web_view_main)
    ProgressWebView mWebView;

    @BindView(R.id.web_view_toolbar)
    ActionBarCommon toolbar;

    private String url;

    private String title;

    /**
     * Set to true in init only when the arguments carry "lat"; it decides whether the navigation
     * button appears.
     */
    private boolean showNavigation = false;

    /**
     * Boxed, so they stay null until init copies them from the arguments; NaviClickListener reads
     * these package-private fields directly.
     */
    Double lat;
    Double lon;
    String poiname;


    @Override
    public int getLayoutResId() {
        return R.layout.web_view;
    }

    public static WebViewFragment newInstance(String url) {
        Bundle b = new Bundle();
        b.putString(KEY_URL, url);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(b);
        return webViewFragment;
    }

    /**
     * The presence of the "lat" key is what later turns on navigation in init.
     */
    public static WebViewFragment newInstance(String url, double lat, double lon, String poiname) {
        Bundle b = new Bundle();
        b.putString(KEY_URL, url);
        b.putString("poiname", poiname);
        b.putDouble("lat", lat);
        b.putDouble("lon", lon);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(b);
        return webViewFragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Runtime permission requests exist only from API 23; below that nothing is asked. Only
        // the coarse permission is checked, but both are requested, with request code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Log.d("TTTT", "弹出提示");
            }
        }

        // The left icon pops this fragment through LeftIconClickListener and its single-click
        // aspect.
        toolbar.setOnLeftIconClickListener(new LeftIconClickListener(this));

        Bundle b = getArguments();
        if (b != null && b.containsKey(KEY_URL)) {
            url = b.getString(KEY_URL);
        }
        // Restores WebView history from a saved bundle before the clients and settings are set up
        // below.
        if (savedInstanceState != null) {
            // 恢复WebView
            mWebView.restoreState(savedInstanceState);
        }
        {
            if (b != null && b.containsKey(KEY_TITLE)) {
                title = b.getString(KEY_TITLE);
                toolbar.getTitleTextView().setText(title == null ? "" : title);
            }
            // The match ignores case; the same test picks the URL in onLazyInitView and loadUrl.
            if (url.equalsIgnoreCase("locationPicker")) {
                toolbar.getTitleTextView().setText(R.string.im_action_location);
            }
            initWebView();

            // Only "lat" is tested; if "lon" were absent, getDouble would give 0.0.
            if (b!=null && b.containsKey("lat")) {
                lat = b.getDouble("lat");
                lon = b.getDouble("lon");
                poiname = b.getString("poiname");
                showNavigation = true;
            }
            if (showNavigation) {

                // The right text is shown and wired only here; without coordinates it keeps
                // whatever state the layout gives it.
                TextView nav = toolbar.getRightTextView();
                nav.setText("开始导航");
                nav.setVisibility(View.VISIBLE);
                toolbar.setOnRightTextClickListener(new NaviClickListener(this));
            }
        }
    }

    private void initWebView() {
        // 设置Web视图
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")
                            && !url.startsWith("https")) {
                        try {
                            // 以下固定写法
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            // Clearing the component and selector stops the URI from naming a
                            // target component, so Android resolves the intent only by action,
                            // data and the BROWSABLE category.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent != null) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("尚未安装此应用！");
                            return true;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("----2", String.valueOf(view.getTitle()));
                // http(s) links, and any URL whose check threw, load in this same WebView;
                // returning true keeps them out of an external browser.
                view.loadUrl(url);
                return true;


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("----", String.valueOf(view.getTitle()));
                // title is the fragment field, so the page title is used only when no title came
                // in the arguments.
                if (title == null && view != null && toolbar != null) {
                    toolbar.getTitleTextView().setText(view.getTitle());
                }
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true); // 启用JS

        webSetting.setDatabaseEnabled(true);
        // Geolocation grants for each origin are stored in the app-private "database" directory.
        webSetting.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath()); //设置缓存地理位置
        webSetting.setGeolocationEnabled(true);  //启用地理定位
        webSetting.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Asks the user for each origin. Passing false as invoke's third argument means the
            // answer is not retained.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                //定位授权
                new AlertDialog.Builder(getActivity())
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Unlike onPageFinished, this replaces the toolbar title with every non-null page
            // title, even one given in the arguments.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    toolbar.getTitleTextView().setText(title);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // An empty URL or "locationPicker" loads the location page with the token appended; any
        // other URL loads unchanged.
        String loadurl = !StringUtils.isEmpty(url) && !url.equalsIgnoreCase("locationPicker") ? url
                :ApiUrl.LOCATION_ADDRESS + "?token=" + MyApplication.getToken();
        mWebView.loadUrl(loadurl);
    }

    /**
     * Same choice of URL as onLazyInitView, but the location page also gets the given data as a
     * "data" query parameter.
     */
    private void loadUrl(String data) {
        Log.d("location",data);
        if (url.equalsIgnoreCase("locationPicker"))
            toolbar.getTitleTextView().setText(R.string.im_action_location);
        String loadurl = !StringUtils.isEmpty(url) && !url.equalsIgnoreCase("locationPicker") ? url
                :ApiUrl.LOCATION_ADDRESS + "?token=" + MyApplication.getToken()+"&data="+data;
        mWebView.loadUrl(loadurl);
    }

    AMapLocationClientOption mOption;
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a new option set for one high-accuracy fix with address lookup, kept in mOption
        // so destroyLocation can drop it. setLocationProtocol is static, so it sets the protocol
        // for all clients.
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式：高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the client and clears the option together; later calls do nothing because
     * locationClient is then null.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            mOption = null;
        }
    }

    AMapLocationClient locationClient = null;

    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void onLocation(String data) {
            Log.d("location",data);
            // Null or empty data is ignored, and the picker stays open.
            if (StringUtils.isEmpty(data))
                return;
            ImLocationBean bean = GsonUtils.fromJson(data, ImLocationBean.class);
            // Subscribers get the parsed ImLocationBean as event 1 before the picker closes.
            EventBusUtil.sendEvent(new Event<>(1, bean));
            _mActivity.runOnUiThread(() -> pop());
        }

    }

}
