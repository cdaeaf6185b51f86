/*
 * Tests the exchange of an app login for a wallet session against the stub server. Each test
 * starts from initWallet, which points the wallet at the server, initialises WalletApi with a bare
 * activity and logs out. Exchanges report through the Result callback and are awaited. The cases
 * cover a successful exchange, a refused token, a switch to another app user, and an expired
 * session found by a later request. The 10-day validity rule is checked directly on built
 * SPUserInfo values.
 */
package com.velvilor.wallet.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseEntryActivity;
import com.velvilor.wallet.bizbase.ui.SPBlankActivity;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.core.Wallets;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host-login bridge: the app's signed-in user is exchanged for a wallet session on the wallet's
 * server, which stays valid for 10 days and ends when the app's user changes.
 */
@RunWith(RobolectricTestRunner.class)
public class HostLoginTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private WalletRoutes wallet;
    private SPIAuthService auth;
    /**
     * Records whichever callback fires; the tests await until either field is set.
     */
    private final Result result = new Result();

    /**
     * Keeps the last user or error so a test can assert after awaiting; onAuthStart is ignored.
     */
    static class Result implements SPIAuthCallback {
        SPIUser user;
        SPError error;

        @Override
        public void onAuthStart() {
        }

        @Override
        public void onAuthSucceed(SPIUser user) {
            this.user = user;
        }

        @Override
        public void onAuthFail(SPError error) {
            this.error = error;
        }
    }

    @Before
    public void initWallet() {
        // Must come before any wallet call, so that requests reach this test's stub server.
        Wallets.useServer(app.server);
        wallet = app.server.routes(WalletRoutes.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletApi.getInstance().init(host, new WalletParams());
        auth = SPModuleServiceManager.getInstance().getAuthService();
        // Drops any saved session, so each test's exchange starts logged out.
        auth.logout();
    }

    private String tokenOf(User user) {
        return app.server.issueToken(user);
    }

    @Test
    public void appLoginBecomesWalletSession() throws Exception {
        User user = app.signIn("13800000001", "pw");
        WalletRoutes.Account account = wallet.openAccount(user);
        String token = tokenOf(user);

        auth.exchangeTokenIfNecessaryWithListener(result, token, account.uhid);
        // Waits on either outcome, so a failure shows up in the asserts instead of as a timeout.
        Wallets.await(() -> result.user != null || result.error != null);

        assertNull(result.error);
        assertTrue(auth.isLogin());
        assertEquals("13800000001", auth.getUserInfo().getLoginName());
        // The server's walletTokens map links each issued wallet token to its account, so the
        // session's thirdToken must key this account.
        assertEquals(account, wallet.walletTokens.get(auth.getUserInfo().getThirdToken()));
        // the saved session is the same user, still valid: no second exchange
        assertTrue(SPAuthServiceHelper.isWalletTokenValid(SPAuthServiceHelper.getSavedUserInfo()));
    }

    @Test
    public void unknownAppTokenIsRefused() throws Exception {
        User user = app.signIn("13800000002", "pw");
        WalletRoutes.Account account = wallet.openAccount(user);

        auth.exchangeTokenIfNecessaryWithListener(result, "not-a-token", account.uhid);
        Wallets.await(() -> result.user != null || result.error != null);

        assertEquals("10006", result.error.getCode());
        assertFalse(auth.isLogin());
    }

    @Test
    public void anotherAppUserEndsTheWalletSession() throws Exception {
        User first = app.signIn("13800000003", "pw");
        WalletRoutes.Account account = wallet.openAccount(first);
        auth.exchangeTokenIfNecessaryWithListener(result, tokenOf(first), account.uhid);
        Wallets.await(() -> result.user != null);
        String walletToken = auth.getUserInfo().getThirdToken();

        // A uhid and token that differ from the saved session make the check log out and drop the
        // old token on the server.
        auth.preCheckWalletEntryAuthInfo("uh-other", "other-token");

        assertFalse(auth.isLogin());
        // The server-side removal is awaited because it can come after the local logout.
        Wallets.await(() -> !wallet.walletTokens.containsKey(walletToken));
    }

    @Test
    public void expiredSessionAlertLogsOutAndReturnsToTheWalletEntry() throws Exception {
        User user = app.signIn("13800000004", "pw");
        WalletRoutes.Account account = wallet.openAccount(user);
        auth.exchangeTokenIfNecessaryWithListener(result, tokenOf(user), account.uhid);
        Wallets.await(() -> result.user != null);
        SPBaseEntryActivity entry = Robolectric.buildActivity(SPBaseEntryActivity.class).setup().get();
        // The client keeps its saved session; only the server forgets the token, so the next
        // request is refused.
        wallet.walletTokens.remove(auth.getUserInfo().getThirdToken());

        final SPError[] refused = new SPError[1];
        // Any request that needs the session will do; its refusal starts the expired-session flow
        // checked below.
        new SPQueryInfoV3Req().buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                refused[0] = error;
                // Only records the error; what follows is observed through the intent the entry
                // page starts.
                return false;
            }
        });
        Wallets.await(() -> refused[0] != null);
        // The blank page is started from the entry page, so the entry page's queue holds its
        // intent.
        Intent blank = shadowOf(entry).getNextStartedActivity();
        SPBlankActivity page = Robolectric.buildActivity(SPBlankActivity.class, blank).setup().get();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("您的登录态已失效，请重新登录",
                ((TextView) alert.findViewById(R.id.wifipay_alert_message)).getText().toString());

        // Confirming the alert logs out and sends the user back to SPBaseEntryActivity with the
        // failure code under KEY_REQUEST_FAIL_REASON.
        alert.findViewById(R.id.wifipay_alert_button1).performClick();
        assertFalse(auth.isLogin());
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(SPBaseEntryActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("10006", back.getStringExtra("KEY_REQUEST_FAIL_REASON"));
    }

    @Test
    public void sessionIsValidForTenDays() {
        // One day is 86,400,000 ms.
        long day = 24 * 60 * 60 * 1000L;
        // A session stamped 9 days ago is still valid and one stamped 10 days ago is not, so the
        // limit lies between them. A fresh stamp without a third token is invalid.
        assertTrue(SPAuthServiceHelper.isWalletTokenValid(session(System.currentTimeMillis() - 9 * day, "t")));
        assertFalse(SPAuthServiceHelper.isWalletTokenValid(session(System.currentTimeMillis() - 10 * day, "t")));
        assertFalse(SPAuthServiceHelper.isWalletTokenValid(session(System.currentTimeMillis(), null)));
    }

    /**
     * Builds a session with a fixed outToken and uhid; only the timestamp and the third token vary
     * between cases.
     */
    private static SPUserInfo session(long timestamp, String thirdToken) {
        return new SPUserInfo.Builder().outToken("out").uhid("uh").thirdToken(thirdToken).tokenTimestamp(timestamp).build();
    }
}
