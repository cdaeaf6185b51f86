/*
 * Resets a forgotten pay password, starting from the password sheet of a deposit of 10. The
 * sheet's found-password link leads to the retrieve page, which shows the card and ID inputs, then
 * the SMS step, then a safe keyboard, one after another. Each step is awaited with visible()
 * because it appears only after a server answer. The new password 246802, entered twice, must
 * reach the stub account, and the repeat page must finish.
 */
package com.velvilor.wallet.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCheckPassWordActivity;
import com.velvilor.wallet.user.activity.SPResetPPRepeatActivity;
import com.velvilor.wallet.user.activity.SPRetrievePPActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;

/** Forgot the pay password on the password sheet: card and ID, SMS code, the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ResetPayPasswordTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void forgottenPayPasswordIsSetAnew() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000041");
        // The sheet is started with these deposit parameters under the payParams extra.
        SPDepositTransferWithdrawParams params = new SPDepositTransferWithdrawParams();
        params.setType(SPCashierType.DEPOSIT.getType());
        params.setmAmount("10");
        params.setBusinessName("充值");
        SPCheckPassWordActivity sheet = Robolectric.buildActivity(SPCheckPassWordActivity.class,
                new Intent().putExtra("payParams", params)).setup().get();
        sheet.findViewById(R.id.wifipay_password_found).performClick();

        SPRetrievePPActivity retrieve = WalletAccounts.next(sheet, SPRetrievePPActivity.class);
        WalletAccounts.await(() -> visible(retrieve, R.id.wifipay_pp_card_number));
        ((EditText) retrieve.findViewById(R.id.wifipay_pp_card_number)).setText("6222020000001234");
        ((EditText) retrieve.findViewById(R.id.wifipay_pp_card_reserve_id_card)).setText("110101199001011234");
        assertEquals("下一步", text(retrieve, R.id.wifipay_pp_retrieve_btn_next));
        retrieve.findViewById(R.id.wifipay_pp_retrieve_btn_next).performClick();
        WalletAccounts.await(() -> visible(retrieve, R.id.wifipay_btn_get_code));
        assertEquals("获取验证码", text(retrieve, R.id.wifipay_btn_get_code));
        retrieve.findViewById(R.id.wifipay_btn_get_code).performClick();
        // The stub server records the code it sent to that phone, and the test reads it back from
        // there.
        WalletAccounts.await(() -> app.server.lastSmsCode("13800000041") != null);
        ((EditText) retrieve.findViewById(R.id.wifipay_pp_sms_code)).setText(app.server.lastSmsCode("13800000041"));
        assertEquals("提交", text(retrieve, R.id.wifipay_pp_sms_btn_commit));
        retrieve.findViewById(R.id.wifipay_pp_sms_btn_commit).performClick();
        WalletAccounts.await(() -> visible(retrieve, R.id.wifipay_pp_verify_safe_keyboard));
        // Typing is scoped to the keyboard view, so keys elsewhere on the page cannot be matched.
        WalletAccounts.typePassword(retrieve.findViewById(R.id.wifipay_pp_verify_safe_keyboard), "246802");

        SPResetPPRepeatActivity repeat = WalletAccounts.next(retrieve, SPResetPPRepeatActivity.class);
        WalletAccounts.typePassword(repeat.getWindow().getDecorView(), "246802");
        WalletAccounts.await(() -> "246802".equals(account.payPassword));
        // The repeat page must close itself once the reset is done.
        WalletAccounts.await(repeat::isFinishing);
    }

    /**
     * Reads the label of a TextView, or a subclass such as Button, by id; a view of another type
     * fails with ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean visible(android.app.Activity a, int id) {
        // Null-safe, so a missing view counts as hidden; isShown also needs the view attached and
        // every ancestor visible.
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }
}
