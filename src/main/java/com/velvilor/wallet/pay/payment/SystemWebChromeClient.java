/*
 * WebChromeClient whose overrides for custom views, JavaScript alert, prompt and confirm dialogs,
 * and both console-message forms each pass the receiver and every callback argument to x with a
 * fixed number. The boolean overrides return x.z's result directly; for the JS dialog callbacks,
 * WebView treats true as meaning the client will confirm or cancel the JsResult itself, and false
 * as meaning the default handling applies.
 */
package com.velvilor.wallet.pay.payment;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.security.inner.c8a7b1c.x;

public class SystemWebChromeClient extends WebChromeClient {

    @Override
    public void onHideCustomView() {
        x.v(7332, this);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        x.v(7336, this, view, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return x.z(7333, this, view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return x.z(7335, this, view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return x.z(7334, this, view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return x.z(7331, this, consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        x.v(7330, this, message, lineNumber, sourceID);
    }
}
