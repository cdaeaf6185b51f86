/*
 * Follows the pay code from the home grid to the pay password check. openPayCode gives the account
 * a real name and a pay password, adds one native grid entry on the server, opens the home, lays
 * out the grid so its first child exists and clicks it. It then builds the pay code activity from
 * the started intent and waits for it to start the password activity, which it builds and returns.
 * Each test types into that screen's first EditText and clicks its first Button, both found depth
 * first, then checks the server's pay code status for the account's uhid, and the alert text when
 * the password is refused.
 */
package com.velvilor.wallet.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.home.code.activity.SPPaymentCodeActivity;
import com.velvilor.wallet.home.code.activity.SPVerifyPasswordActivity;
import com.velvilor.wallet.home.homepage.ui.SPHomeActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.WalletAccountRoutes;
import stubserver.WalletHomeRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;

/**
 * The payment code, opened from the home grid's entry: a real-named user with a pay password sees
 * the "open the pay code" page and is asked for the pay password; the server then holds the pay
 * code as opened. A wrong password is refused and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Set by openPayCode; the tests read its uhid to look up the pay code status.
     */
    private WalletRoutes.Account account;

    private SPVerifyPasswordActivity openPayCode() throws Exception {
        account = HomeWallet.open(app, "13800001301");
        // The real name and ID number make the user real-named, which the pay code page requires
        // here.
        account.trueName = "张三";
        account.certNo = "110101199001011234";
        WalletAccountRoutes.setPayPassword(account, "123456");
        // needLogin Y makes the entry require the wallet sign-in awaited below.
        app.server.routes(WalletHomeRoutes.class).gridApps.add(map("id", "8", "name", "付款码",
                "subAppType", "NATIVE", "subAppTypeUrl", "com.openpay.action.WP_PAYMENTCODE", "needLogin", "Y"));

        SPHomeActivity home = WalletHomeTest.openHome();
        Wallets.await(() -> WalletHomeTest.texts(home.findViewById(R.id.wifipay_home_grid)).contains("付款码"));
        HomeWallet.awaitLogin();
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.wifipay_rv_grid);
        // RecyclerView creates its children only during layout; measuring 1080 px wide exactly and
        // unbounded in height, then laying out, makes getChildAt(0) non-null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Child 0 is the only grid entry, the one added above.
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.openpay.action.WP_PAYMENTCODE", started.getAction());

        SPPaymentCodeActivity payCode = Robolectric.buildActivity(SPPaymentCodeActivity.class, started).setup().get();
        Wallets.await(() -> WalletHomeTest.texts(payCode.findViewById(R.id.wifipay_payment_container))
                .contains("开通付款码，向商家出示即可付款"));
        // A one-element array lets the polling lambda keep the intent, since
        // getNextStartedActivity removes it from the queue.
        Intent[] verify = new Intent[1];
        Wallets.await(() -> (verify[0] = shadowOf(payCode).getNextStartedActivity()) != null);
        // The password screen is started by its class name, not by an action.
        assertEquals(SPVerifyPasswordActivity.class.getName(), verify[0].getComponent().getClassName());
        return Robolectric.buildActivity(SPVerifyPasswordActivity.class, verify[0]).setup().get();
    }

    /**
     * Depth-first search in pre-order: the view itself is checked first, then each child in order,
     * and null is returned when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the alert on screen, if one is. */
    private static String alertMessage() {
        // getShownDialogs can include dialogs already dismissed, so only those still showing are
        // searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The message id comes from the wallet's R class, not the app's.
            TextView message = dialog.isShowing() ? dialog.findViewById(com.velvilor.wallet.R.id.wifipay_alert_message) : null;
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void payPasswordOpensThePayCode() throws Exception {
        SPVerifyPasswordActivity verify = openPayCode();
        View screen = verify.findViewById(android.R.id.content);
        find(screen, EditText.class).setText("123456");
        find(screen, Button.class).performClick();

        // The password screen finishing is the sign the server accepted the password.
        Wallets.await(verify::isFinishing);
        // The server keeps the status keyed by uhid, and "ENABLED" means the pay code is open.
        assertEquals("ENABLED", app.server.routes(WalletHomeRoutes.class).payCodeStatus.get(account.uhid));
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        SPVerifyPasswordActivity verify = openPayCode();
        View screen = verify.findViewById(android.R.id.content);
        find(screen, EditText.class).setText("654321");
        find(screen, Button.class).performClick();

        Wallets.await(() -> "支付密码错误，请重新输入".equals(alertMessage()));
        // No entry means the refused password never opened the pay code.
        assertNull(app.server.routes(WalletHomeRoutes.class).payCodeStatus.get(account.uhid));
        // After the refusal the password field is cleared for a new try.
        assertTrue(find(screen, EditText.class).getText().toString().isEmpty());
    }
}
