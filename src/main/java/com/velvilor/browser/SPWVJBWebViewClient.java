/*
 * Outgoing calls are turned into JSON and evaluated on the main thread as
 * _handleMessageFromNative. Incoming messages arrive on a WebView background thread and are posted
 * to the main thread before dispatch. Two maps hold the state: handlers by name, and native
 * callbacks by java_cb_ id while they await the page's reply. The callback map has its own lock
 * because callHandler may run on any thread. The script is injected at both page start and page
 * finish, and it guards against being added twice.
 */
package com.velvilor.browser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvilor.browser.jsbridge.SPBaseHybridInterface;
import com.velvilor.browser.jsbridge.handler.SPAlertHandler;
import com.velvilor.browser.jsbridge.handler.SPBaseHandlerList;
import com.velvilor.browser.jsbridge.handler.SPDropDownHandler;
import com.velvilor.browser.jsbridge.handler.SPLoadingHandler;
import com.velvilor.browser.jsbridge.handler.SPPopHandler;
import com.velvilor.browser.jsbridge.handler.SPPushHandler;
import com.velvilor.browser.jsbridge.handler.SPSetLeftBtnHandler;
import com.velvilor.browser.jsbridge.handler.SPSetRightBtnHandler;
import com.velvilor.browser.jsbridge.handler.SPSetTitleHandler;
import com.velvilor.browser.jsbridge.handler.SPShortcutHandler;
import com.velvilor.browser.jsbridge.handler.SPToastHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript bridge between a page and its native screen. The page gets a
 * window.WebViewJavascriptBridge (callHandler(name, data, callback), registerHandler(name,
 * handler), send(data, callback)), injected when a page starts and finishes loading. Its messages
 * come in as JSON through the "WebViewJavascriptBridgeNative" interface: {handlerName, data,
 * callbackId} reaches the handler registered under that name (no name: the default handler), and
 * the handler's answer goes back as {responseId, responseData}. callHandler sends to the page's
 * handlers the same way. A client that is itself an SPBaseHybridInterface gets the common
 * handlers (SPBaseHandlerList) registered for it.
 */
public class SPWVJBWebViewClient extends WebViewClient {

    /**
     * The bridge passes one of these to every handler. Its answer reaches the page only if the
     * page's message carried a callbackId.
     */
    public interface WVJBResponseCallback {
        void callback(Object data);

        /** The old hybrid handlers' name for callback. */
        void onResultForScript(Object data);
    }

    /**
     * Receives the page's data as org.json parsed it (a JSONObject, JSONArray, string, number or
     * boolean). It may answer through the callback at any later time, or never.
     */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public static final String NATIVE_INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    /**
     * The script returns at once if the bridge object already exists, so two injections into one
     * document add it only once. It fires WebViewJavascriptBridgeReady so page code can wait for
     * it. Page handlers reply only when the native message had a callbackId.
     */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},uniqueId=1;"
            + "function post(m){" + NATIVE_INTERFACE_NAME + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,callback){var m={handlerName:name,data:data};"
            + "if(callback){var id='cb_'+(uniqueId++)+'_'+new Date().getTime();callbacks[id]=callback;m.callbackId=id;}post(m);},"
            + "send:function(data,callback){this.callHandler(null,data,callback);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var h=handlers[m.handlerName];var reply=function(d){if(m.callbackId){post({responseId:m.callbackId,responseData:d});}};"
            + "if(h){h(m.data,reply);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    protected final WebView mWebView;
    private final WVJBHandler mDefaultHandler;
    /**
     * Keyed by handler name; registering the same name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> mHandlers = new HashMap<>();
    /**
     * An entry is removed when its reply arrives, and it stays if the page never answers.
     */
    private final Map<String, WVJBResponseCallback> mResponseCallbacks = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only changed under the mResponseCallbacks lock, so ids stay unique across threads. For
     * example, the third call made with a callback gets java_cb_3.
     */
    private long mUniqueId;

    public SPWVJBWebViewClient(WebView webView) {
        this(webView, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public SPWVJBWebViewClient(WebView webView, WVJBHandler defaultHandler) {
        mWebView = webView;
        mDefaultHandler = defaultHandler;
        // The bridge script needs JavaScript enabled. The interface only appears in pages loaded
        // after it is added.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE_NAME);
        // The check uses the runtime class, so a subclass that implements SPBaseHybridInterface
        // gets these handlers during construction, before its own constructor body has run.
        if (this instanceof SPBaseHybridInterface) {
            SPBaseHybridInterface hybrid = (SPBaseHybridInterface) this;
            registerHandler(SPBaseHandlerList.SET_TITLE, new SPSetTitleHandler(hybrid));
            registerHandler(SPBaseHandlerList.SET_LEFT_BTN, new SPSetLeftBtnHandler(hybrid));
            registerHandler(SPBaseHandlerList.SET_RIGHT_BTN, new SPSetRightBtnHandler(hybrid));
            registerHandler(SPBaseHandlerList.DROP_DOWN_REFRESH, new SPDropDownHandler(hybrid));
            registerHandler(SPBaseHandlerList.LOADING, new SPLoadingHandler(hybrid));
            registerHandler(SPBaseHandlerList.TOAST, new SPToastHandler(hybrid));
            registerHandler(SPBaseHandlerList.ALERT, new SPAlertHandler(hybrid));
            registerHandler(SPBaseHandlerList.PUSH, new SPPushHandler(hybrid));
            registerHandler(SPBaseHandlerList.POP, new SPPopHandler(hybrid));
            registerHandler(SPBaseHandlerList.SHORT_CUT, new SPShortcutHandler(hybrid));
        }
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // Null names and null handlers are ignored, so nothing registered can take the place of
        // the default handler.
        if (handlerName != null && handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /** Sends data to the page's handler of that name, without waiting for its answer. */
    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                // wrap converts maps, collections, arrays and primitives into JSON values. If it
                // cannot convert the data it gives null, put then drops the key, and the page sees
                // data as undefined.
                message.put("data", JSONObject.wrap(data));
            }
            if (responseCallback != null) {
                String callbackId;
                synchronized (mResponseCallbacks) {
                    callbackId = "java_cb_" + (++mUniqueId);
                    mResponseCallbacks.put(callbackId, responseCallback);
                }
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchToPage(message);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // At page start the document may not exist yet. The injection in onPageFinished covers
        // that case, and it does nothing if the first injection worked.
        view.evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void dispatchToPage(JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + message.toString() + ");";
        // WebView calls belong on the UI thread, so calls from other threads are posted to the
        // main looper in the order they were posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript(script, null);
                }
            });
        }
    }

    /** One message from the page, on the main thread. */
    void handleMessageFromPage(String messageJson) {
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            // Malformed JSON is dropped, and no reply is sent.
            return;
        }
        String responseId = message.optString("responseId", null);
        // A message with a responseId is the page's answer to an earlier native callHandler, not a
        // new request.
        if (responseId != null) {
            WVJBResponseCallback callback;
            synchronized (mResponseCallbacks) {
                // The callback is removed on the first answer, so a second answer with the same id
                // is ignored.
                callback = mResponseCallbacks.remove(responseId);
            }
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        // A reply object is built even when the page wants no answer. Calling it then does
        // nothing, because callbackId is null.
        WVJBResponseCallback reply = new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    // A null answer is sent as JSON null, so the page's callback receives null
                    // rather than an absent field.
                    response.put("responseData", data == null ? JSONObject.NULL : JSONObject.wrap(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatchToPage(response);
            }

            @Override
            public void onResultForScript(Object data) {
                callback(data);
            }
        };
        // send() posts handlerName:null. optString would turn that into the text "null", while
        // isNull catches both an explicit null and a missing key, so both reach the default
        // handler.
        String handlerName = message.isNull("handlerName") ? null : message.optString("handlerName", null);
        // An unknown name finds no handler, so the message is dropped with no reply, and a page
        // callback waiting on it never fires.
        WVJBHandler handler = handlerName == null ? mDefaultHandler : mHandlers.get(handlerName);
        if (handler != null) {
            handler.request(message.opt("data"), reply);
        }
    }

    private class NativeInterface {
        @JavascriptInterface
        public void send(final String messageJson) {
            // JavascriptInterface methods run on a WebView background thread. Posting the message
            // moves its handling to the main thread, where handlers may touch views and the
            // handler map is read.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(messageJson);
                }
            });
        }
    }
}
