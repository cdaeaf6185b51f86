/*
 * Drives the settings screen and the screens it opens. openSettings makes the account real-named,
 * puts three header elements and one settings element on the server, opens the home, waits for its
 * header and the sign-in, clicks the settings button and keeps the ActivityController, so a test
 * can pause and resume the settings later. The server routes and the account stay in fields for
 * the checks. The tests follow each started intent into the transfer time, ID check, pay password
 * and feedback screens and confirm the outcome on the server's records, on the account or in a
 * toast.
 */
package com.velvilor.wallet.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.home.homepage.ui.SPHomeActivity;
import com.velvilor.wallet.home.setting.SPFeedbackActivity;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.home.setting.SPTransferTimeActivity;
import com.velvilor.wallet.home.setting.SPValidatorIDCardActivity;
import com.velvilor.wallet.user.activity.SPPasswordSettingActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubserver.WalletHomeRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;

/**
 * The wallet settings, opened from the home's settings button: the user's real name and whether a
 * pay password is set, the configured settings entries (the transfer arrival time, changed there
 * and held by the server), the ID check before a pay password is set and setting it, and the
 * feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSettingsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private WalletHomeRoutes server;
    private WalletRoutes.Account account;
    /**
     * Kept so a test can pause and resume the settings screen and make it reload.
     */
    private ActivityController<SPSettingActivity> controller;

    private SPSettingActivity openSettings(String phone) throws Exception {
        account = HomeWallet.open(app, phone);
        account.trueName = "李四";
        account.certNo = "110101199002021234";
        server = app.server.routes(WalletHomeRoutes.class);
        List<Map<String, Object>> elements = server.elements;
        elements.add(map("elementName", "我的账单", "pageType", "WALLET_INDEX", "nativeUrl", "com.openpay.action.WP_WALLETBILL", "needLogin", "Y", "orderBy", 1));
        elements.add(map("elementName", "零钱", "pageType", "WALLET_INDEX", "nativeUrl", "com.openpay.action.WP_REMAIN", "needLogin", "Y", "orderBy", 2));
        elements.add(map("elementName", "银行卡", "pageType", "WALLET_INDEX", "nativeUrl", "com.openpay.action.WP_BANKMANAGE", "needLogin", "Y", "orderBy", 3));
        // The only WALLET_SETTING element; the other three are WALLET_INDEX ones for the home
        // header.
        elements.add(map("elementName", "到账时间", "pageType", "WALLET_SETTING", "nativeUrl", "com.wifipay.action.WP_SET_TRANSFER_TIME", "needLogin", "Y", "orderBy", 4));

        SPHomeActivity home = WalletHomeTest.openHome();
        // Waiting for the header first means the server's elements have been loaded before
        // settings is opened.
        Wallets.await(() -> WalletHomeTest.texts(home.findViewById(R.id.wifipay_home_head)).contains("我的账单"));
        HomeWallet.awaitLogin();
        home.findViewById(R.id.wifipay_home_title_setting).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Settings is started by class name, not by an action.
        assertEquals(SPSettingActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(SPSettingActivity.class, started).setup();
        return controller.get();
    }

    @Test
    public void settingsShowTheUserAndChangeTheTransferTime() throws Exception {
        SPSettingActivity settings = openSettings("13800001401");
        TextView title = settings.findViewById(R.id.wifipay_setting_header_title);
        Wallets.await(() -> "李四".equals(title.getText().toString()));
        // This account has no pay password, and the set-password entry is visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.wifipay_setting_password_approve).getVisibility());
        ListView list = settings.findViewById(R.id.wifipay_setting_list);
        // Count 1: only the WALLET_SETTING element of the four reaches the settings list.
        Wallets.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("到账时间", WalletHomeTest.texts(list.getAdapter().getView(0, null, list)).get(0));

        // performItemClick gets a freshly inflated row view at position 0, with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.openpay.action.WP_SET_TRANSFER_TIME", started.getAction());
        SPTransferTimeActivity time = Robolectric.buildActivity(SPTransferTimeActivity.class, started).setup().get();
        time.findViewById(R.id.wifipay_2_hours).performClick();
        // The server keeps transfer times in a map; only this account has set one, so its first
        // value is the one to check.
        Wallets.await(() -> "DELAY_2_HOURS".equals(server.transferTimes.values().stream().findFirst().orElse(null)));
        Wallets.await(() -> time.findViewById(R.id.wifipay_2hours_checked).getVisibility() == View.VISIBLE);
        // back on the settings, the entry shows the server's new value
        controller.pause().resume();
        // The row is inflated again so its text reflects the adapter's data after the reload.
        Wallets.await(() -> WalletHomeTest.texts(list.getAdapter().getView(0, null, list)).contains("2小时到账"));
    }

    @Test
    public void payPasswordIsSetAfterTheIdNumberIsChecked() throws Exception {
        SPSettingActivity settings = openSettings("13800001402");
        View setPassword = settings.findViewById(R.id.wifipay_setting_password_approve);
        Wallets.await(() -> setPassword.getVisibility() == View.VISIBLE);
        setPassword.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        SPValidatorIDCardActivity check = Robolectric.buildActivity(SPValidatorIDCardActivity.class, started).setup().get();
        ((EditText) check.findViewById(R.id.wifipay_idcard_safe_edit)).setText("110101199002029999");
        TextView message = check.findViewById(R.id.wifipay_idcard_message);
        Wallets.await(() -> "身份证号与实名信息不一致".equals(message.getText().toString()));
        assertEquals(View.VISIBLE, check.findViewById(R.id.wifipay_idcard_message_note).getVisibility());

        // the right number (checked at most once a second) goes on to setting the pay password
        Thread.sleep(1000);
        ((EditText) check.findViewById(R.id.wifipay_idcard_safe_edit)).setText("110101199002021234");
        // A one-element array lets the polling lambda keep the intent, since
        // getNextStartedActivity removes it from the queue.
        Intent[] setting = new Intent[1];
        Wallets.await(() -> (setting[0] = shadowOf(check).getNextStartedActivity()) != null);
        SPPasswordSettingActivity password = Robolectric.buildActivity(SPPasswordSettingActivity.class, setting[0]).setup().get();
        // Each digit is entered by clicking the safe keyboard button that shows it.
        for (char digit : "246810".toCharArray()) {
            key(password.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
        // The server stores the new pay password on the account once all six digits are entered.
        Wallets.await(() -> "246810".equals(account.payPassword));
    }

    @Test
    public void idNumberTypedQuicklyToItsLastCharacterIsChecked() throws Exception {
        // the set-password service of an earlier test stays registered and would stop this one starting
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPServiceHelper.class, "sServices").clear();
        // Clearing sServices above must come before the settings open here.
        SPSettingActivity settings = openSettings("13800001404");
        View setPassword = settings.findViewById(R.id.wifipay_setting_password_approve);
        Wallets.await(() -> setPassword.getVisibility() == View.VISIBLE);
        setPassword.performClick();
        SPValidatorIDCardActivity check = Robolectric.buildActivity(SPValidatorIDCardActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText id = check.findViewById(R.id.wifipay_idcard_safe_edit);
        // Characters are appended one at a time, as quick typing would, instead of with a single
        // setText; the check must still run after the last one.
        for (char c : "110101199002021234".toCharArray()) {
            id.append(String.valueOf(c));
        }
        Intent[] setting = new Intent[1];
        Wallets.await(() -> (setting[0] = shadowOf(check).getNextStartedActivity()) != null);
        // The completed number leads to the pay password screen.
        assertEquals(SPPasswordSettingActivity.class.getName(), setting[0].getComponent().getClassName());
    }

    /** The safe keyboard's key that shows this digit. */
    private static View key(View view, String digit) {
        // Depth-first search for a Button whose text equals the digit; the loop condition stops at
        // views that are not groups, and null means no such key.
        if (view instanceof Button && digit.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), digit);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        SPSettingActivity settings = openSettings("13800001403");
        TextView title = settings.findViewById(R.id.wifipay_setting_header_title);
        Wallets.await(() -> "李四".equals(title.getText().toString()));
        settings.findViewById(R.id.wifipay_setting_opinion).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        SPFeedbackActivity feedback = Robolectric.buildActivity(SPFeedbackActivity.class, started).setup().get();
        ((EditText) feedback.findViewById(R.id.wifipay_feedback_content)).setText("转账到账太慢");
        // Submitting sends the typed content to the server.
        feedback.findViewById(R.id.wifipay_btn_commit).performClick();

        // The feedback screen finishing is the sign the server accepted it.
        Wallets.await(feedback::isFinishing);
        // Exactly one feedback record, holding the typed content.
        assertEquals(1, server.feedback.size());
        assertEquals("转账到账太慢", server.feedback.get(0).get("content"));
        // The thank-you toast is the last one shown.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
