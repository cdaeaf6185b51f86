package com.velvilor.wallet.pay;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.activity.SPPayResultActivity;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The cashier job: an order reaches the cashier, the payer sees it with the balance as payment
 * tool, types the pay password, sees the result page, and the result reaches the merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierPayTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void payerPaysAnOrderWithTheBalanceAndPassword() throws Exception {
        Cashier cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        cashier.pay.paymentsSucceed = true;

        SPPayEntryActivity entry = cashier.open("pp1", "m1", true);
        Intent sheet = Cashier.next(entry);
        SPPassWordActivity password = Cashier.show(SPPassWordActivity.class, sheet);
        assertEquals("会员月卡", text(password, R.id.wifipay_password_product_name));
        assertEquals("¥30.00", text(password, R.id.wifipay_password_product_amount));
        assertEquals("余额(¥100.00)", text(password, R.id.wifipay_card_item_info));

        Cashier.typePassword(password.getWindow().getDecorView(), "135790");
        Cashier.settle();
        SPPayResultActivity result = Cashier.show(SPPayResultActivity.class, Cashier.next(password));
        assertEquals("支付成功", text(result, R.id.wifipay_result_status));
        assertEquals("30.00", text(result, R.id.wifipay_pay_merchant_success_amount));

        result.findViewById(R.id.wifipay_btn_confirm).performClick();
        cashier.deliverToEntry(result);
        assertEquals(0, cashier.lastResult()[0]);
        assertEquals("0026", Cashier.callbackNumber(cashier.lastResult()));
        assertEquals("PAID", cashier.pay.orders.get("pp1").status);
        assertEquals("70.00", cashier.account.balance);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
