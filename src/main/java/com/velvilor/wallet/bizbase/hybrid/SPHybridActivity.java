package com.velvilor.wallet.bizbase.hybrid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The wallet browser page opened by SPWalletApi.startWalletBrowser / walletSign: finds its
 * SPOpenWalletBrowserService by the key in the intent, shows the params' url and title, and
 * reports to the service's callback when the page is left.
 */
public class SPHybridActivity extends SPBaseActivity {
    private static final String SERVICE_NAME = "SERVICE_KEY_OPEN_BROWSER_SERVICE";
    private SPOpenWalletBrowserService mService;

    public static Intent getActivityIntent(int serviceKey) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPHybridActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SERVICE_NAME);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        mService = (SPOpenWalletBrowserService) SPServiceHelper.getServiceInstance(
                getIntent().getStringExtra("KEY_SERVICE_NAME"), getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        SPBrowserParams params = mService == null ? null : mService.getBrowserParams();
        if (params == null || params.getUrl() == null) {
            finish();
            return;
        }
        setTitleContent(params.getTitle());
        if (params.isHide_Navigation()) {
            setTitleBarVisibility(View.GONE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(params.getUrl());
    }

    @Override
    public void finish() {
        SPWalletInterface.SPIGenericResultCallback callback = mService == null ? null : mService.getResultCallback();
        if (callback != null) {
            callback.onResponse(-1, "用户取消", null);
            mService = null;
        }
        super.finish();
    }
}
