package com.velvilor.wallet.account;

import android.content.Intent;
import android.widget.EditText;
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

/** Transfer: payee's account, amount, pay password; the money moves and the payee becomes a recent contact. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void transferFromTheBalanceReachesThePayee() throws Exception {
        WalletRoutes.Account payer = WalletAccounts.signedIn(app, "13800000031");
        payer.balance = "300.00";
        WalletRoutes.Account payee = app.server.routes(WalletRoutes.class).openAccount(app.server.createUser("13900000032", "pw"));
        payee.trueName = "Lisi";

        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.TRANSFER.getAction())).setup().get();
        ((EditText) page.findViewById(R.id.wifipay_transfer_contacts)).setText("13900000032");
        page.findViewById(R.id.wifipay_btn_next).performClick();
        SPTransferAmountInputActivity amount = WalletAccounts.next(page, SPTransferAmountInputActivity.class);
        WalletAccounts.await(() -> "*isi".equals(((TextView) amount.findViewById(R.id.wifipay_transfer_contacts_info)).getText().toString()));

        ((EditText) amount.findViewById(R.id.wifipay_input_amount)).setText("120");
        amount.findViewById(R.id.wifipay_transfer_btn_confirm).performClick();
        SPCheckPassWordActivity password = WalletAccounts.next(amount, SPCheckPassWordActivity.class);
        WalletAccounts.await(() -> "向 Lisi转账".equals(((TextView) password.findViewById(R.id.wifipay_password_product_name)).getText().toString()));
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        WalletAccounts.await(() -> "180.00".equals(payer.balance));
        assertEquals("120.00", payee.balance);
        WalletAccounts.next(password, SPMoneySuccessActivity.class);
        assertEquals("13900000032", app.server.routes(WalletAccountRoutes.class).contacts.get(payer.uhid).get(0).get("payeeLoginName"));
    }
}
