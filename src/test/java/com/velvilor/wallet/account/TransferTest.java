/*
 * Transfers money between two stub-server accounts. transfer() signs the payer in with a chosen
 * balance and opens a payee account with a true name. It then drives the transfer page, the amount
 * page and the password sheet, checking the masked and the full payee name on the way, and leaves
 * payer and payee in fields. The tests then type the pay password and check the balances, the
 * success page, and the recent-contact record and list.
 */
package com.velvilor.wallet.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCheckPassWordActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCztBusinessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPMoneySuccessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPTransferAmountInputActivity;
import com.velvilor.wallet.home.bean.SPActionType;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;

/**
 * Transfer: payee's account, amount, pay password; the money moves (from the balance, or from the
 * bound card when the balance is short) and the payee becomes a recent contact.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private WalletRoutes.Account payer;
    private WalletRoutes.Account payee;
    /**
     * Read by transfer() when it names the payee; a test that wants another name sets it before
     * calling transfer(). JUnit builds a new instance for each test, so a change does not carry
     * over to other tests.
     */
    private String payeeName = "Lisi";

    /** payer (with that balance) sends amount to the payee (Lisi), up to the pay password sheet. */
    private SPCheckPassWordActivity transfer(String payerPhone, String balance, String payeePhone, String amount) throws Exception {
        // The balance is overwritten after signedIn to set the starting amount the later sums rely
        // on.
        payer = WalletAccounts.signedIn(app, payerPhone);
        payer.balance = balance;
        // The payee is a fresh user with a wallet account and is never signed in.
        payee = app.server.routes(WalletRoutes.class).openAccount(app.server.createUser(payeePhone, "pw"));
        payee.trueName = payeeName;

        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.TRANSFER.getAction())).setup().get();
        ((EditText) page.findViewById(R.id.wifipay_transfer_contacts)).setText(payeePhone);
        assertEquals("下一步", ((Button) page.findViewById(R.id.wifipay_btn_next)).getText().toString());
        page.findViewById(R.id.wifipay_btn_next).performClick();
        SPTransferAmountInputActivity input = WalletAccounts.next(page, SPTransferAmountInputActivity.class);
        // The amount page masks all but the name's first character: a two-character name shows as
        // * followed by its second character.
        WalletAccounts.await(() -> ("*" + payeeName.substring(1)).equals(((TextView) input.findViewById(R.id.wifipay_transfer_contacts_info)).getText().toString()));

        ((EditText) input.findViewById(R.id.wifipay_input_amount)).setText(amount);
        assertEquals("确认转账", ((Button) input.findViewById(R.id.wifipay_transfer_btn_confirm)).getText().toString());
        input.findViewById(R.id.wifipay_transfer_btn_confirm).performClick();
        SPCheckPassWordActivity password = WalletAccounts.next(input, SPCheckPassWordActivity.class);
        // The sheet's title carries the full, unmasked name.
        WalletAccounts.await(() -> ("向 " + payeeName + "转账").equals(((TextView) password.findViewById(R.id.wifipay_password_product_name)).getText().toString()));
        return password;
    }

    @Test
    public void transferFromTheBalanceReachesThePayee() throws Exception {
        SPCheckPassWordActivity password = transfer("13800000031", "300.00", "13900000032", "120");
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        // 300.00 minus 120 leaves 180.00 for the payer; the balance is polled because the server
        // updates it only after the password is typed.
        WalletAccounts.await(() -> "180.00".equals(payer.balance));
        assertEquals("120.00", payee.balance);
        WalletAccounts.next(password, SPMoneySuccessActivity.class);
        // The stub server keeps recent contacts per payer uhid, and the first entry must hold the
        // payee's login name.
        assertEquals("13900000032", app.server.routes(WalletAccountRoutes.class).contacts.get(payer.uhid).get(0).get("payeeLoginName"));
    }

    @Test
    public void transferBeyondTheBalanceIsPaidByTheBoundCard() throws Exception {
        SPCheckPassWordActivity password = transfer("13800000033", "50.00", "13900000034", "120");
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        // 50.00 cannot cover 120, so the payer's balance stays 50.00 while the payee still
        // receives 120.00 through the bound card.
        WalletAccounts.await(() -> "120.00".equals(payee.balance));
        assertEquals("50.00", payer.balance);
        WalletAccounts.next(password, SPMoneySuccessActivity.class);
    }

    @Test
    public void aPayeeWithAChineseNameIsShownMasked() throws Exception {
        payeeName = "李四";
        SPCheckPassWordActivity password = transfer("13800000035", "300.00", "13900000036", "10");
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        SPMoneySuccessActivity done = WalletAccounts.next(password, SPMoneySuccessActivity.class);
        // The success page uses the same masking as the amount page.
        assertEquals("*四", ((TextView) done.findViewById(R.id.wifipay_payresult_success_tv2)).getText().toString());

        // A new transfer page loads recent contacts from the server, so the list is awaited before
        // row 0 is built.
        SPCztBusinessActivity again = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.TRANSFER.getAction())).setup().get();
        ListView recent = again.findViewById(R.id.wifipay_transfer_linkman_list);
        WalletAccounts.await(() -> recent.getAdapter().getCount() > 0);
        View row = recent.getAdapter().getView(0, null, recent);
        // The phone keeps its first three and last four digits, with four stars in between.
        assertEquals("139****0036", ((TextView) row.findViewById(R.id.wifipay_item_transfer_number)).getText().toString());
        assertEquals("*四", ((TextView) row.findViewById(R.id.wifipay_item_transfer_name)).getText().toString());
    }
}
