/*
 * Hosts the buy-function web page, loaded lazily with the user's token in the query string, and
 * exposes a JavaScript bridge named "android" to it. Bridge actions post event-bus codes, start a
 * payment, step back in web history or pop this fragment. Every bridge method with a body first
 * checks that the page most recently started has the same host as the buy URL. mPageUrl is written
 * by the WebViewClient and read on the thread that runs bridge calls; it is volatile so the bridge
 * sees the latest page.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.wellera.lvzhou.eventbus.EventCode;

public class BuyFunctionHtmlFragment extends BaseDefFragment {
  
  @BindView(R.id.web_view) ProgressWebView mWebView;
  
  /**
   * This is the URL of the page most recently started, and it is what the host check in
   * isPageFromBuyFunctionHost uses.
   */
  private volatile String mPageUrl;
  
  public static BuyFunctionHtmlFragment newInstance() {
    Bundle bundle = new Bundle();
    BuyFunctionHtmlFragment fragment = new BuyFunctionHtmlFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_buy_function_html;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    initWebView();
    if (savedInstanceState != null) {
      // Restores the WebView's history and state after recreation.
      mWebView.restoreState(savedInstanceState);
    }
  }
  
  private void initWebView() {
    mWebView.addJavascriptInterface(new AndroidWebView(), "android");
    mWebView.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mPageUrl = url;
        super.onPageStarted(view, url, favicon);
      }
      
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Below Android O the WebView loads the link itself and reports it handled. From O on,
        // returning false lets the WebView continue the load on its own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          view.loadUrl(url);
          return true;
        } else {
          return false;
        }
      }
    });
    mWebView.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        // The back key is consumed only while there is web history. Otherwise it returns false, so
        // the back press falls through to the fragment and activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
          mWebView.goBack();
          return true;
        }
      }
      return false;
    });
  }
  
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // The load waits until the fragment is first lazily shown. The token comes from MyApplication
    // at that moment.
    mWebView.loadUrl(ApiUrl.BUY_FUNCTION_URL + "?token=" + MyApplication.getToken());
  }
  
  private boolean isPageFromBuyFunctionHost() {
    String url = mPageUrl;
    // Before any page has started, every guarded bridge call is ignored.
    if (url == null) return false;
    String host = Uri.parse(ApiUrl.BUY_FUNCTION_URL).getHost();
    // The hosts are compared ignoring case. A page on the buy URL's host passes, while a page on
    // any other host, or a URL without a host, gives false.
    return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
  }
  
  private void goBack() {
    // Bridge methods run off the main thread, and the WebView and fragment pop must be touched on
    // the UI thread.
    _mActivity.runOnUiThread(() -> {
      if (mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        pop();
      }
    });
  }
  
  @Override public void onDestroy() {
    // The WebView is torn down before the fragment's own destroy runs.
    mWebView.destroy();
    super.onDestroy();
  }
  
  /**
   * Instances of this class are registered under the name "android", so page scripts call these
   * methods as android.name().
   */
  class AndroidWebView {
    @JavascriptInterface
    public void modifyUserData() {
      // 修改用户信息
    }
    
    @JavascriptInterface
    public void logout() {
      // 退出账号
      if (!isPageFromBuyFunctionHost()) return;
      // Posts EventCode.Y for a logout request. The fragment itself stays open.
      EventBusUtil.sendEvent(new Event<>(EventCode.Y));
    }
    
    @JavascriptInterface
    public void goback() {
      // 返回
      if (!isPageFromBuyFunctionHost()) return;
      goBack();
    }
    
    @JavascriptInterface
    public void share_wx() {
      // 分享微信
    }
  
    @JavascriptInterface
    public void goHome() {
      // 返回首页
      if (!isPageFromBuyFunctionHost()) return;
      EventBusUtil.sendEvent(new Event<>(EventCode.Z));
      // The event is posted first, and then the pop is queued on the UI thread.
      _mActivity.runOnUiThread(() -> pop());
    }
  
    @JavascriptInterface
    public void openLiveSuccess() {
      // 开播支付成功动作
      if (!isPageFromBuyFunctionHost()) return;
      EventBusUtil.sendEvent(new Event<>(EventCode.J));
      _mActivity.runOnUiThread(() -> pop());
    }
  
    @JavascriptInterface
    public void startPay(String data) {
      // 触发支付 data支付数据
      if (!isPageFromBuyFunctionHost()) return;
      // The raw payment string from the page is passed to WalletManager unchanged, together with
      // this fragment.
      WalletManager.startPay(getActivity(),BuyFunctionHtmlFragment.this, data);
    }
  }
}
