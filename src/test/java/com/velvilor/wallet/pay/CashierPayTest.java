/*
 * Drives a shop order through the app's own pay entry and the wallet cashier screens against the
 * stub server. It then checks what the merchant's callback, the order and the account end up
 * holding. The first test starts at the order's pay button and waits for the shop's pre-check. It
 * then opens the cashier, types the password and confirms the result page. The second test shows a
 * failure page directly and checks both ways of leaving it. Each step waits in Cashier helpers
 * that poll until the next screen has been started.
 */
package com.velvilor.wallet.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.activity.SPPayResultActivity;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.WalletManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;

/**
 * Paying at the cashier: a shop order goes from its pay button through the pre-check to the wallet; the
 * cashier shows it with the balance as payment
 * tool, types the pay password, sees the result page, and the result reaches the merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierPayTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void payerPaysAShopOrderWithTheBalanceAndPassword() throws Exception {
        Cashier cashier = new Cashier(app).payer("100.00");
        ShopRoutes shop = app.server.routes(ShopRoutes.class);
        User merchant = app.server.createUser("13900000009", "pw");
        // The goods cost 30.0 with quantity 1, so the cashier later shows ¥30.00 and the 100.00
        // balance is expected to fall to 70.00.
        ShopRoutes.Order order = shop.order(cashier.user, shop.goods(merchant, "会员月卡", 1, shop.category("卡券", 0).id, 30.0), 1, "1");
        // Without this flag the stub refuses the payment even with the right password.
        cashier.pay.paymentsSucceed = true;

        // the order's pay button (H5 bridge) -> the shop's pre-check -> the wallet's SPWalletApi.startPay
        SPUtils.setSharePre(RuntimeEnvironment.getApplication(), "userUhid", cashier.account.uhid);
        // startPay only gets as far as the shop's pre-check, so the test must wait until the stub
        // has recorded that check for this order number before going on.
        WalletManager.startPay(Robolectric.buildActivity(Activity.class).setup().get(), null,
                "{\"type\":0,\"param_id\":\"" + order.orderNo + "\"}");
        Wallets.await(() -> shop.payChecks.contains(order.orderNo));
        // startPayOuter is packed: the wallet session and the cashier open as it would for the order
        cashier.signInWallet();
        // The prepay id is the order number prefixed with pp, and the merchant id is the merchant
        // user's id; true asks for the wallet's own result page before the merchant hears
        // anything.
        SPPayEntryActivity entry = cashier.open("pp" + order.orderNo, String.valueOf(merchant.id), true);
        SPPassWordActivity password = Cashier.show(SPPassWordActivity.class, Cashier.next(entry));
        assertEquals("会员月卡", text(password, R.id.wifipay_password_product_name));
        assertEquals("¥30.00", text(password, R.id.wifipay_password_product_amount));
        // The balance row is the payment tool chosen when the sheet opens.
        assertEquals("余额(¥100.00)", text(password, R.id.wifipay_card_item_info));

        // Six clicks on the safe keyboard fill the boxes and the sixth sends the payment; settle
        // lets the sheet's animation end before the result screen is looked for.
        Cashier.typePassword(password.getWindow().getDecorView(), "135790");
        Cashier.settle();
        SPPayResultActivity result = Cashier.show(SPPayResultActivity.class, Cashier.next(password));
        assertEquals("支付成功", text(result, R.id.wifipay_result_status));
        assertEquals("30.00", text(result, R.id.wifipay_pay_merchant_success_amount));

        result.findViewById(R.id.wifipay_btn_confirm).performClick();
        // Confirming starts the entry screen again, and delivering that intent is what makes the
        // payment service report 0 and callback number 0026.
        cashier.deliverToEntry(result);
        assertEquals(0, cashier.lastResult()[0]);
        assertEquals("0026", Cashier.callbackNumber(cashier.lastResult()));
        // The test expects the stub to have set the shop order's status to 2 once the wallet
        // payment went through.
        assertEquals("2", order.status);
        assertEquals("70.00", cashier.account.balance);
    }

    @Test
    public void leavingAFailedPaymentsResultReportsTheFailure() throws Exception {
        Cashier cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        SPPayEntryActivity entry = cashier.open("pp1", "m1", true);
        SPPayResultParams failed = new SPPayResultParams();
        // The fragment id selects the failure layout, which shows the reason exactly as set.
        failed.setFragment_id(R.id.wifipay_fragment_fail);
        failed.setmReason("余额不足");
        SPPayResultActivity result = Cashier.show(SPPayResultActivity.class,
                new Intent(entry, SPPayResultActivity.class).putExtra("payResult", failed));
        assertEquals("余额不足", text(result, R.id.wifipay_pay_result_reason_content));

        result.findViewById(R.id.wifipay_btn_confirm).performClick();
        // Confirm and back each start the entry screen again, so each lastResultFrom finds its own
        // started intent; both report -2.
        assertEquals(-2, cashier.lastResultFrom(result)[0]);
        result.onBackPressed();
        assertEquals(-2, cashier.lastResultFrom(result)[0]);
    }

    /**
     * Throws if the screen has no view with that id or the view is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
