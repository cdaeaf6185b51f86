/*
 * Opens the wallet's hybrid browser through SPWebUtil.startBrowser and plays the page's side of
 * the JavaScript bridge from the test. pageSends finds the bridge object registered on the
 * WebView, calls its send method by reflection the way page script would, and then idles.
 * lastAnswerToPage parses the last script the native side evaluated back into the JSON message it
 * carried. Each test sends a handler message, with or without a callbackId, then checks the side
 * effect and the responseId or responseData sent back.
 */
package com.velvilor.wallet.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.wellera.lvzhou.AppTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stubserver.User;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's H5 browser: a page's call through the JavaScript bridge reaches its handler (the
 * common ones and the wallet's own), and the handler's answer goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBrowserTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * The browser activity under test; web is the shadow of its WebView, which records registered
     * JavaScript interfaces, loaded URLs and evaluated scripts.
     */
    private SPHybridActivity page;
    private ShadowWebView web;

    @Before
    public void openPage() {
        Wallets.useServer(app.server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startBrowser only records an intent on the host; the activity is then built from that
        // intent, so it gets exactly the extras startBrowser put in.
        SPWebUtil.startBrowser(host, "https://wallet.example/h5/bill.html");
        Intent started = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SPHybridActivity.class, started).setup().get();
        web = shadowOf(page.getWebView());
        assertEquals("https://wallet.example/h5/bill.html", web.getLastLoadedUrl());
    }

    /** What the page's script sends through the bridge. */
    private void pageSends(String message) throws Exception {
        Object bridge = web.getJavascriptInterface(SPWVJBWebViewClient.NATIVE_INTERFACE_NAME);
        // getDeclaredMethod finds send only if it is declared on the bridge's own class, and
        // setAccessible allows the call even when it is not public.
        Method send = bridge.getClass().getDeclaredMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message);
        // Idling runs whatever the handler posted to the main looper, so its answer is in place
        // before the asserts.
        app.idle();
    }

    private JSONObject lastAnswerToPage() throws Exception {
        String script = web.getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(script, script.startsWith(prefix));
        // Dropping the prefix and the last two characters turns
        // "_handleMessageFromNative({"responseId":"cb_1"});" into the object
        // {"responseId":"cb_1"}.
        return new JSONObject(script.substring(prefix.length(), script.length() - 2));
    }

    @Test
    public void pageSetsTitleAndGetsAnswer() throws Exception {
        pageSends("{\"handlerName\":\"SetTitle\",\"data\":{\"title\":\"我的账单\"},\"callbackId\":\"cb_1\"}");

        assertEquals("我的账单", page.getTitle().toString());
        JSONObject answer = lastAnswerToPage();
        assertEquals("cb_1", answer.getString("responseId"));
        // A retCode of "1" is what the handler answers on success.
        assertEquals("1", answer.getJSONObject("responseData").getString("retCode"));
    }

    @Test
    public void pageToastShowsAndIsAnswered() throws Exception {
        pageSends("{\"handlerName\":\"Toast\",\"data\":{\"message\":\"已保存\"},\"callbackId\":\"cb_2\"}");

        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("cb_2", lastAnswerToPage().getString("responseId"));
    }

    @Test
    public void pageGetsTheSignedInWalletUser() throws Exception {
        // The user is signed in and given a wallet account on the stub server, the wallet is
        // started with the page as context, and any earlier login is cleared before the token
        // exchange.
        User user = app.signIn("13800000061", "pw");
        WalletRoutes.Account account = app.server.routes(WalletRoutes.class).openAccount(user);
        WalletApi.getInstance().init(page, new WalletParams());
        SPIAuthService auth = SPModuleServiceManager.getInstance().getAuthService();
        auth.logout();
        auth.exchangeTokenIfNecessaryWithListener(null, app.server.issueToken(user), account.uhid);
        // The exchange answers asynchronously, so the test waits until the auth service reports a
        // login.
        Wallets.await(auth::isLogin);

        pageSends("{\"handlerName\":\"GetUserInfo\",\"data\":{},\"callbackId\":\"cb_5\"}");
        JSONObject answer = lastAnswerToPage().getJSONObject("responseData");
        assertEquals("1", answer.getString("retCode"));
        assertEquals(account.uhid, answer.getJSONObject("retData").getString("uhId"));
        assertEquals("13800000061", answer.getJSONObject("retData").getString("loginName"));
        // With the user already signed in, the Login handler answers at once with retCode "1".
        pageSends("{\"handlerName\":\"Login\",\"data\":{},\"callbackId\":\"cb_6\"}");
        assertEquals("1", lastAnswerToPage().getJSONObject("responseData").getString("retCode"));
    }

    @Test
    public void popClosesThePage() throws Exception {
        pageSends("{\"handlerName\":\"Pop\",\"data\":{},\"callbackId\":\"cb_3\"}");

        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownHandlerAndNoCallbackGetNoAnswer() throws Exception {
        // Kept so any newly evaluated script would show; neither the unknown handler nor the Toast
        // without a callbackId may produce an answer.
        String before = web.getLastEvaluatedJavascript();
        pageSends("{\"handlerName\":\"NoSuchHandler\",\"data\":{},\"callbackId\":\"cb_4\"}");
        pageSends("{\"handlerName\":\"Toast\",\"data\":{\"message\":\"x\"}}");

        assertEquals(before, web.getLastEvaluatedJavascript());
    }

    @Test
    public void nativeCallReachesPageAndItsAnswerComesBack() throws Exception {
        // The WebView's client is the bridge itself; callHandler sends a call from the native side
        // to the page.
        SPWVJBWebViewClient bridge = (SPWVJBWebViewClient) web.getWebViewClient();
        final Object[] answer = new Object[1];
        // onResultForScript forwards to callback, so whichever path the bridge takes the answer
        // lands in answer[0].
        bridge.callHandler("OnResume", "1", new SPWVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                answer[0] = data;
            }

            @Override
            public void onResultForScript(Object data) {
                callback(data);
            }
        });
        // The outgoing call is wrapped in the same _handleMessageFromNative script, so it parses
        // the same way, and its callbackId is what the page must echo back as responseId.
        JSONObject message = lastAnswerToPage();
        assertEquals("OnResume", message.getString("handlerName"));

        pageSends("{\"responseId\":\"" + message.getString("callbackId") + "\",\"responseData\":\"ok\"}");
        assertEquals("ok", answer[0]);
    }
}
