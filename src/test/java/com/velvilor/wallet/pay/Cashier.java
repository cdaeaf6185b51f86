package com.velvilor.wallet.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.common.bean.KeyInfo;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;
import com.wellera.lvzhou.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.User;
import stubserver.WalletPayRoutes;
import stubserver.WalletRoutes;

import static org.robolectric.Shadows.shadowOf;

/** What the cashier tests share: a signed-in wallet payer, an order, and driving the screens. */
final class Cashier {
    final AppTestSupport app;
    final WalletRoutes wallet;
    final WalletPayRoutes pay;
    User user;
    WalletRoutes.Account account;
    ActivityController<SPPayEntryActivity> entry;
    /** What the payment service's callback (the merchant's) heard: code, message, extras. */
    final List<Object[]> results = new ArrayList<>();

    Cashier(AppTestSupport app) {
        this.app = app;
        Wallets.useServer(app.server);
        wallet = app.server.routes(WalletRoutes.class);
        pay = app.server.routes(WalletPayRoutes.class);
    }

    /** A payer signed in to the wallet: real name, pay password 135790, the balance given. */
    Cashier payer(String balance) throws Exception {
        user = app.signIn("13800000001", "pw");
        account = wallet.openAccount(user);
        account.balance = balance;
        account.trueName = "张三";
        account.certNo = "440301199001011234";
        account.payPasswordSet = true;
        account.payPassword = "135790";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletApi.getInstance().init(host, new WalletParams());
        signInWallet();
        return this;
    }

    private SPIAuthCallback authCallback;

    /** The app's user gets a wallet session (what the wallet's auth does with the app's token). */
    void signInWallet() throws Exception {
        SPIAuthService auth = SPModuleServiceManager.getInstance().getAuthService();
        auth.logout();
        final SPIUser[] signedIn = new SPIUser[1];
        // held here: the auth service keeps its listeners weakly
        authCallback = new SPIAuthCallback() {
            @Override
            public void onAuthStart() {
            }

            @Override
            public void onAuthSucceed(SPIUser u) {
                signedIn[0] = u;
            }

            @Override
            public void onAuthFail(SPError error) {
            }
        };
        auth.exchangeTokenIfNecessaryWithListener(authCallback, app.server.issueToken(user), account.uhid);
        Wallets.await(() -> signedIn[0] != null);
    }

    /**
     * Opens the cashier for the merchant's order as SPUniqueBizServiceHelper.startPayOuter would
     * (its body is packed): the payment service under its key, then the entry screen.
     */
    SPPayEntryActivity open(String prepayId, String mchId, boolean resultPage) {
        String order = "{\"appId\":\"stub\",\"mchId\":\"" + mchId + "\",\"prepayId\":\"" + prepayId
                + "\",\"nonceStr\":\"n\",\"timestamp\":\"1\",\"signType\":\"MD5\",\"sign\":\"s\"}";
        SPPayService service = new SPPayService(order, (code, message, ext) -> results.add(new Object[]{code, message, ext}), resultPage);
        SPServiceHelper.putServiceInstance("SERVICE_KEY_PAYMENT_SERVICE", service.hashCode(), service);
        entry = Robolectric.buildActivity(SPPayEntryActivity.class, SPPayEntryActivity.getActivityIntent(service.hashCode())).setup();
        return entry.get();
    }

    /** The next screen a screen started, once the network has answered. */
    static Intent next(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        Wallets.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Brings the entry screen back with a result as the system does for CLEAR_TOP|SINGLE_TOP. */
    void deliverToEntry(Activity from) throws Exception {
        Intent back = next(from);
        entry.newIntent(back);
    }

    /** Lets the sheet's slide animations finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types digits on the safe keyboard inside the screen. */
    static void typePassword(View root, String digits) {
        for (char c : digits.toCharArray()) {
            key(root, String.valueOf(c)).performClick();
        }
    }

    private static View key(View root, String digit) {
        if (root.getTag() instanceof KeyInfo && digit.equals(((KeyInfo) root.getTag()).content)
                && ((KeyInfo) root.getTag()).onclickEnabled) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = key(((ViewGroup) root).getChildAt(i), digit);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The result the entry screen reports once a screen handed it back (see deliverToEntry). */
    Object[] lastResultFrom(Activity screen) throws Exception {
        deliverToEntry(screen);
        return lastResult();
    }

    Object[] lastResultSoon() throws Exception {
        return lastResultFrom(entry.get());
    }

    /** The wallet alert now showing (not the progress dialog), once there is one. */
    static android.app.Dialog alert() throws Exception {
        final android.app.Dialog[] shown = new android.app.Dialog[1];
        Wallets.await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            shown[0] = d != null && d.isShowing() && d.findViewById(com.wellera.lvzhou.R.id.wifipay_alert_message) != null ? d : null;
            return shown[0] != null;
        });
        return shown[0];
    }

    Object[] lastResult() {
        return results.get(results.size() - 1);
    }

    static String callbackNumber(Object[] result) {
        return String.valueOf(((Map<?, ?>) result[2]).get("callback_number"));
    }
}
