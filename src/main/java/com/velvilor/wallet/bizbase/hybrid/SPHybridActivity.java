/*
 * Opens a WebView page from a service that is looked up by a name and a key carried in the intent.
 * If there is no service, or it has no params or no url, the page closes at once. Otherwise it
 * loads the url, sets the title and can hide the title bar. BridgeClient registers four wallet
 * handlers whose requests come back to its methods, and every one of them answers the page through
 * its handler. Leaving the page in any way runs finish, which reports a cancel to the service's
 * callback.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;
import com.velvilor.browser.jsbridge.handler.SPBaseHandler;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPGetUserInfoHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPGetWalletInfoHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPHandlerList;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPLoginHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPPayHandler;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;

/**
 * The wallet browser page opened by SPWalletApi.startWalletBrowser / walletSign / SPWebUtil:
 * finds its SPOpenWalletBrowserService by the key in the intent, shows the params' url and title,
 * and reports to the service's callback when the page is left. The page talks to it through the
 * JavaScript bridge: title, toast, loading, alert and closing the page are done here, and the
 * wallet's own requests: the signed-in user and wallet, the login, paying an order.
 */
public class SPHybridActivity extends SPBaseActivity {
    /**
     * The name that getActivityIntent writes into the intent and that onCreate reads back. push
     * also registers its new services under this name.
     */
    private static final String SERVICE_NAME = "SERVICE_KEY_OPEN_BROWSER_SERVICE";
    private SPOpenWalletBrowserService mService;
    private WebView mWebView;

    /**
     * The service must already be registered in SPServiceHelper under SERVICE_NAME and serviceKey,
     * as push does before calling this. If it is not, onCreate finds no service and the page
     * closes.
     */
    public static Intent getActivityIntent(int serviceKey) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPHybridActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SERVICE_NAME);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
        // A missing key extra is read as -1. The result is cast to SPOpenWalletBrowserService, so
        // the entry stored under this name must be of that type.
        mService = (SPOpenWalletBrowserService) SPServiceHelper.getServiceInstance(
                getIntent().getStringExtra("KEY_SERVICE_NAME"), getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        SPBrowserParams params = mService == null ? null : mService.getBrowserParams();
        // Example: a service is found, but its params are null. The page finishes here, and finish
        // still reports -1 "用户取消" (user cancelled) to that service's callback.
        if (params == null || params.getUrl() == null) {
            finish();
            return;
        }
        // The client is set before loadUrl, so the first page load already runs through the bridge
        // client and its registered handlers.
        mWebView.setWebViewClient(new BridgeClient(mWebView));
        setTitleContent(params.getTitle());
        if (params.isHide_Navigation()) {
            setTitleBarVisibility(View.GONE);
        }
        mWebView.loadUrl(params.getUrl());
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void finish() {
        // Runs however the page is left, including pop and push with finish. mService is cleared
        // only after a callback has been called, so a second finish call reports nothing more.
        SPWalletInterface.SPIGenericResultCallback callback = mService == null ? null : mService.getResultCallback();
        if (callback != null) {
            callback.onResponse(-1, "用户取消", null);
            mService = null;
        }
        super.finish();
    }

    /** The page's bridge; what the page asks of its screen. */
    private class BridgeClient extends SPWVJBWebViewClient implements SPHybridInterface {
        /**
         * Each handler is given this client as its interface, so a request it receives comes back
         * to the matching method below. The constructor then registers each handler under its
         * SPHandlerList name.
         */
        private final SPGetWalletInfoHandler mGetWalletInfoHandler = new SPGetWalletInfoHandler(this);
        private final SPGetUserInfoHandler mGetUserInfoHandler = new SPGetUserInfoHandler(this);
        private final SPPayHandler mPayHandler = new SPPayHandler(this);
        private final SPLoginHandler mLoginHandler = new SPLoginHandler(this);

        @SuppressLint("SetJavaScriptEnabled")
        BridgeClient(WebView webView) {
            super(webView);
            registerHandler(SPHandlerList.GET_WALLET_INFO, mGetWalletInfoHandler);
            registerHandler(SPHandlerList.GET_USER_INFO, mGetUserInfoHandler);
            registerHandler(SPHandlerList.PAY, mPayHandler);
            registerHandler(SPHandlerList.LOGIN, mLoginHandler);
        }

        /** Answers with the signed-in wallet user's uhId and one more field; an error when nobody is signed in. */
        private void answerUser(SPBaseHandler handler, String key, Function<SPIUser, String> field) {
            try {
                JSONObject info = SPHybridInterface.userInfo(key, field);
                if (info != null) {
                    handler.callback(SPBaseHandler.RET_CODE_OK, info);
                    return;
                }
            } catch (Exception e) {
                // answered as an error below
            }
            handler.callbackError();
        }

        @Override
        public void getWalletInfo() {
            answerUser(mGetWalletInfoHandler, "memberId", SPIUser::getMemberId);
        }

        @Override
        public void getUserInfo() {
            answerUser(mGetUserInfoHandler, "loginName", SPIUser::getLoginName);
        }

        @Override
        public void login() {
            SPIAuthService auth = SPModuleServiceManager.getInstance().getAuthService();
            // If the user is already signed in, the page gets OK at once and no login is started.
            if (auth.isLogin()) {
                mLoginHandler.callbackOk();
                return;
            }
            // The handler answers later from the auth callback. onAuthStart sends no answer,
            // because the page waits for success or failure.
            boolean started = auth.doAppLogin(SPHybridActivity.this, new SPIAuthCallback() {
                @Override
                public void onAuthStart() {
                }

                @Override
                public void onAuthSucceed(SPIUser user) {
                    mLoginHandler.callbackOk();
                }

                @Override
                public void onAuthFail(SPError error) {
                    mLoginHandler.callbackError();
                }
            });
            // A false result means the host started no login, so no callback will come and the
            // page is answered with an error now.
            if (!started) {
                mLoginHandler.callbackError();
            }
        }

        @Override
        public void pay(JSONObject params) {
            // The page's JSON is passed on as text. Result code 0 answers OK, any other code
            // answers with an error, and the message goes along in both cases. Example: resultCode
            // -1 with "失败" (failed) gives RET_CODE_ERROR with "失败".
            boolean started = SPWalletApi.startPay(SPHybridActivity.this, params.toString(), true, new SPWalletInterface.SPIGenericResultCallback() {
                @Override
                public void onResponse(int resultCode, String message, Map<String, Object> extra) {
                    mPayHandler.callback(resultCode == 0 ? SPBaseHandler.RET_CODE_OK : SPBaseHandler.RET_CODE_ERROR, message);
                }
            });
            // If the pay flow did not start, its callback never runs, so the error is sent here.
            if (!started) {
                mPayHandler.callbackError();
            }
        }

        @Override
        public void setTitle(int position, String text) {
            // The position argument is not used; the text always becomes the screen title.
            setTitleContent(text);
        }

        @Override
        public void setLeftBtn(SPHybridButtonModel btn) {
        }

        @Override
        public void setRightBtn(SPHybridButtonModel btn) {
            // A null button passes null as the right-side text.
            setRightBackText(btn == null ? null : btn.getText());
        }

        @Override
        public void dropDownRefresh(int enable, String text, int colorType) {
        }

        @Override
        public void loading(boolean visible) {
            // The page turns the progress indicator on and off; each call maps to showProgress or
            // dismissProgress.
            if (visible) {
                showProgress();
            } else {
                dismissProgress();
            }
        }

        @Override
        public void toast(String text, int duration) {
            // The requested duration is not passed on; only the text is shown.
            SPHybridActivity.this.toast(text);
        }

        @Override
        public void alert(String title, String message, String leftButtonText, String rightButtonText) {
            // The page's right button text goes in the first button position and its left text in
            // the last. Both buttons get a null action.
            SPHybridActivity.this.alert(title, message, rightButtonText, null, leftButtonText, null);
        }

        @Override
        public void push(String url, String title, String params, boolean finish) {
            // The new page gets only the url and the title; the params argument is not passed on.
            SPBrowserParams browserParams = new SPBrowserParams();
            browserParams.setUrl(url);
            browserParams.setTitle(title);
            SPOpenWalletBrowserService service = new SPOpenWalletBrowserService(browserParams, -1);
            // The service's hashCode is used as its key both when it is registered and in the
            // intent, which is how the new page finds this service.
            SPServiceHelper.putServiceInstance(SERVICE_NAME, service.hashCode(), service);
            startActivity(getActivityIntent(service.hashCode()));
            // When finish is true, this page closes after the new page starts, and its own finish
            // report runs.
            if (finish) {
                SPHybridActivity.this.finish();
            }
        }

        @Override
        public void pop(int count) {
            // count is not used; only this page closes, and it goes through finish and its cancel
            // report.
            SPHybridActivity.this.finish();
        }

        @Override
        public void shortcut(String url, String title, String iconUrl, String params) {
        }
    }
}
