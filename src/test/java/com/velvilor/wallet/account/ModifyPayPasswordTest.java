/*
 * Drives a pay-password change against the stub server. A signed-in account whose pay password is
 * WalletAccounts.PAY_PWD starts from a bare SPBaseActivity. A wrong current password must raise
 * the error alert, and the right one leads through two entry pages whose matching input becomes
 * the stored password.
 */
package com.velvilor.wallet.account;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.user.activity.SPModifyOldPPActivity;
import com.velvilor.wallet.user.activity.SPResetPPActivity;
import com.velvilor.wallet.user.activity.SPResetPPRepeatActivity;
import com.velvilor.wallet.user.business.SPPreModifyPP;
import com.wellera.lvzhou.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;

/** Change the pay password (the settings row): the current one, then the new one twice. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPayPasswordTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void payPasswordIsChangedAfterTheCurrentOne() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000081");
        SPBaseActivity settings = Robolectric.buildActivity(SPBaseActivity.class).setup().get();
        // check() is what starts the current-password page; next() below picks up that started
        // intent from settings.
        new SPPreModifyPP(settings).check();

        SPModifyOldPPActivity old = WalletAccounts.next(settings, SPModifyOldPPActivity.class);
        WalletAccounts.typePassword(old.getWindow().getDecorView(), "000000");
        // The wrong password is answered asynchronously, so the alert is waited for before its
        // text is read.
        WalletAccounts.await(() -> WalletAccounts.dialogMessage() != null);
        assertEquals("支付密码错误，请重新输入", WalletAccounts.dialogMessage());

        WalletAccounts.typePassword(old.getWindow().getDecorView(), WalletAccounts.PAY_PWD);
        SPResetPPActivity first = WalletAccounts.next(old, SPResetPPActivity.class);
        WalletAccounts.typePassword(first.getWindow().getDecorView(), "975310");
        SPResetPPRepeatActivity repeat = WalletAccounts.next(first, SPResetPPRepeatActivity.class);
        WalletAccounts.typePassword(repeat.getWindow().getDecorView(), "975310");

        // Success is judged on the stub server's account record rather than on any screen.
        WalletAccounts.await(() -> "975310".equals(account.payPassword));
    }
}
