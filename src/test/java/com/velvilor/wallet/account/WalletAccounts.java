/*
 * Helpers shared by the wallet account tests. signedIn prepares a stub-server account with a true
 * name, an ID number, pay password PAY_PWD and a bound card ending 1234. It then exchanges the app
 * token for a wallet session and blocks until that succeeds. await pumps the main looper until a
 * condition holds, and next turns the last started intent into a live activity of the expected
 * class. dialogMessage reads the visible alert, and typePassword presses safe-keyboard keys found
 * by their KeyInfo tags.
 */
package com.velvilor.wallet.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.common.bean.KeyInfo;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.core.appertizers.SPError;
import com.wellera.lvzhou.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.User;
import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet account tests share: a signed-in, real-named wallet user with a card and a pay password. */
final class WalletAccounts {
    /**
     * The pay password signedIn sets; tests type it on the password sheet to confirm payments.
     */
    static final String PAY_PWD = "135790";

    private WalletAccounts() {
    }

    /** The app user phone signs in, opens the wallet (real name, a card, a pay password) and gets a wallet session. */
    private static SPIAuthCallback signing;

    /**
     * Must run before any wallet page is built: it points the wallet at this test's stub server
     * and leaves it with a fresh session for the account.
     */
    static WalletRoutes.Account signedIn(AppTestSupport app, String phone) throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        User user = app.signIn(phone, "pw");
        WalletRoutes.Account account = wallet.openAccount(user);
        account.trueName = "张三";
        account.certNo = "110101199001011234";
        WalletAccountRoutes.setPayPassword(account, PAY_PWD);
        WalletAccountRoutes.bindCard(account, "ICBC", "工商银行", "6222020000001234");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletApi.getInstance().init(host, new WalletParams());
        SPIAuthService auth = SPModuleServiceManager.getInstance().getAuthService();
        // Logging out first drops any saved session, so the exchange below starts without one.
        auth.logout();
        // One-slot array so the anonymous callback can report the user back.
        final SPIUser[] signed = new SPIUser[1];
        // held in a field: the auth service keeps its listeners weakly
        signing = new SPIAuthCallback() {
            @Override
            public void onAuthStart() {
            }

            @Override
            public void onAuthSucceed(SPIUser u) {
                signed[0] = u;
            }

            @Override
            public void onAuthFail(SPError error) {
                // Turns a failed exchange into an AssertionError carrying the error's message.
                throw new AssertionError(error.getMessage());
            }
        };
        auth.exchangeTokenIfNecessaryWithListener(signing, app.server.issueToken(user), account.uhid);
        await(() -> signed[0] != null);
        return account;
    }

    /** Runs the main looper (animations included) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Polls for up to 30000 ms of wall time; each miss idles the looper for 300 ms of
        // scheduled time and sleeps 20 ms of real time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
        // One more 300 ms idle after success lets work queued by the state change, animations
        // included, run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the activity the screen started last (for a result or not). */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Peeking waits without consuming; the intent is then taken off the queue, so each started
        // activity is claimed once and in start order.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // A different target fails at once and names both classes, instead of building the wrong
        // page.
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + (i == null ? null : i.getComponent()) + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The message of the alert on screen, or null. */
    static String dialogMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as no message, so await can wait for a new alert to show.
        if (d == null || !d.isShowing()) {
            return null;
        }
        android.widget.TextView m = d.findViewById(com.wellera.lvzhou.R.id.wifipay_alert_message);
        return m == null ? null : m.getText().toString();
    }

    /** Types digits on the safe keyboard inside root. */
    static void typePassword(View root, String digits) {
        for (char c : digits.toCharArray()) {
            View key = key(root, String.valueOf(c));
            // A digit with no enabled key fails the test, rather than leaving a shorter password
            // typed.
            if (key == null) {
                throw new AssertionError("no key " + c);
            }
            key.performClick();
        }
    }

    /**
     * Depth-first search in child order: it returns the first view whose KeyInfo tag has that
     * content and has onclickEnabled set, so disabled keys are passed over.
     */
    private static View key(View v, String digit) {
        if (v.getTag() instanceof KeyInfo && digit.equals(((KeyInfo) v.getTag()).content)
                && ((KeyInfo) v.getTag()).onclickEnabled) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), digit);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
