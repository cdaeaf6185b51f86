/*
 * Checks the cashier's rules one per test, mostly on order pp1 of merchant m1 worth 3000, which
 * the sheet shows as ¥30.00. The stub's pay routes hold the orders, vouchers and whether payments
 * succeed. Tests set these before opening the cashier and read them back afterwards. Some tests
 * send the payment request directly instead of going through the screens. Two check helpers of the
 * payment classes without any screen.
 */
package com.velvilor.wallet.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.activity.SPCouponActivity;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.pay.business.SPWalletSDKCallbackHelper;
import com.velvilor.wallet.pay.pay.request.SPPayAuthReq;
import com.velvilor.wallet.pay.pay.respone.SPAuthPayRespone;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.WalletPayRoutes;

import static com.velvilor.wallet.pay.CashierPayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier's rules: unpaid by default, password, coupons, balance, real name, leaving. */
@RunWith(RobolectricTestRunner.class)
public class CashierRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private Cashier cashier;

    /**
     * Signs in a payer with the given balance, adds order pp1 and returns the password sheet that
     * the entry screen starts; it also sets the cashier field so the test can read callback
     * results afterwards.
     */
    private SPPassWordActivity openSheet(String balance) throws Exception {
        cashier = new Cashier(app).payer(balance);
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        SPPayEntryActivity entry = cashier.open("pp1", "m1", true);
        return Cashier.show(SPPassWordActivity.class, Cashier.next(entry));
    }

    /**
     * A refused payment reaches the app as an SPError (the screens then hand it to
     * SPComplianceUtil, whose body is packed, so the tests stop at the request).
     */
    private SPError authorize(String password) throws Exception {
        // The request is built by hand, so the test sees the stub's refusal code and message
        // directly.
        SPPayAuthReq req = new SPPayAuthReq();
        req.addParam("mchId", "m1");
        req.addParam("prepayId", "pp1");
        req.addParam("paymentType", "BALANCE");
        req.addParam("payPwd", password);
        final SPError[] refused = new SPError[1];
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPAuthPayRespone>() {
            @Override
            public void onSuccess(SPAuthPayRespone response, Object tag) {
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                refused[0] = e;
                return true;
            }
        });
        // Only a failure fills the array, so this helper is used only where the stub refuses; a
        // success would leave the wait unsatisfied.
        Wallets.await(() -> refused[0] != null);
        return refused[0];
    }

    @Test
    public void noMoneyIsTakenWithoutTheBillingServiceAndAWrongPasswordLocksAfterThreeTries() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);

        // paymentsSucceed is not set in this test, so even the right password gets PAY_FAIL, and
        // neither the order status nor the balance changes.
        assertEquals("PAY_FAIL", authorize("135790").getCode());
        assertEquals("UNPAID", cashier.pay.orders.get("pp1").status);
        assertEquals("100.00", cashier.account.balance);

        // Wrong passwords count down: after 111111 two tries remain, 222222 is still
        // PAY_PWD_ERROR, and the third wrong one locks. Once locked, even 135790 is refused.
        assertEquals("支付密码错误，还可以输入2次", authorize("111111").getMessage());
        assertEquals("PAY_PWD_ERROR", authorize("222222").getCode());
        assertEquals("PAY_PWD_LOCKED", authorize("333333").getCode());
        assertEquals("PAY_PWD_LOCKED", authorize("135790").getCode());
    }

    @Test
    public void theBestCouponIsTakenOffAndCanBeLeftOut() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        java.util.List<WalletPayRoutes.Voucher> mine = new java.util.ArrayList<>();
        // Amounts use the same unit as the order's 3000: v1 takes 200 off from 1000, v2 takes 500
        // off from 2000, and v3 takes 2000 off but only from 5000.
        mine.add(new WalletPayRoutes.Voucher("v1", "满10减2", 200, 1000));
        mine.add(new WalletPayRoutes.Voucher("v2", "满20减5", 500, 2000));
        mine.add(new WalletPayRoutes.Voucher("v3", "满50减20", 2000, 5000));
        cashier.pay.vouchers.put(cashier.account.uhid, mine);
        SPPassWordActivity sheet = Cashier.show(SPPassWordActivity.class, Cashier.next(cashier.open("pp1", "m1", true)));
        // v3's threshold of 5000 is above the order's 3000, so of the two usable vouchers the
        // sheet takes v2, the larger discount: 3000 − 500 = 2500, shown as ¥25.00.
        assertEquals("¥25.00", text(sheet, R.id.wifipay_password_product_amount));
        assertEquals("满20减5", text(sheet, R.id.tv_coupon_title));

        sheet.findViewById(R.id.rl_coupon).performClick();
        Cashier.settle();
        Intent pick = shadowOf(sheet).getNextStartedActivity();
        // Only v1 and v2 reach the picker, since v3 does not apply to this order.
        assertEquals(2, ((java.util.List<?>) pick.getSerializableExtra("coupon_list")).size());
        SPCouponActivity coupons = Cashier.show(SPCouponActivity.class, pick);
        android.widget.ListView list = coupons.findViewById(R.id.wifipay_select_card_list);
        // Position 2 comes after the two listed coupons and leaves the coupon out, as the amount
        // going back to ¥30.00 shows.
        list.getAdapter().getView(2, null, list).performClick();
        // The picker's result is handed back to the sheet by hand, as the system would do when the
        // picker finishes.
        shadowOf(sheet).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        assertEquals("¥30.00", text(sheet, R.id.wifipay_password_product_amount));
    }

    @Test
    public void thePayerMayChooseABoundCardInsteadOfTheBalance() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        // The bound card is added to the stub account as a map of the fields the cashier reads;
        // its desc is the text the sheet shows once the card is chosen.
        cashier.account.cards.add(stubserver.StubServer.map("paymentType", "CONVENIENCE", "cardType", "DR",
                "bankCode", "CMB", "bankName", "招商银行", "cardNo", "1234", "agreementNo", "ag1",
                "desc", "招商银行储蓄卡(1234)", "isDefault", "N", "enabled", "Y", "seqNum", 2));
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        cashier.pay.paymentsSucceed = true;
        SPPassWordActivity sheet = Cashier.show(SPPassWordActivity.class, Cashier.next(cashier.open("pp1", "m1", true)));
        assertEquals("余额(¥100.00)", text(sheet, R.id.wifipay_card_item_info));

        sheet.findViewById(R.id.wifipay_password_card_container).performClick();
        Cashier.settle();
        Intent pick = shadowOf(sheet).getNextStartedActivity();
        SPSelectCardActivity cards = Cashier.show(SPSelectCardActivity.class, pick);
        android.widget.ListView list = cards.findViewById(R.id.wifipay_select_card_list);
        // The picker lists three rows; position 1 is the bound card, since choosing it puts the
        // card's desc in the card row.
        assertEquals(3, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(sheet).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("招商银行储蓄卡(1234)", text(sheet, R.id.wifipay_card_item_info));

        Cashier.typePassword(sheet.getWindow().getDecorView(), "135790");
        Cashier.settle();
        // Waiting for the next screen makes sure the payment request has been answered before the
        // stub order is read.
        Cashier.next(sheet);
        assertEquals("CONVENIENCE", cashier.pay.orders.get("pp1").paymentType);
        // The card paid, so the balance is untouched and the order records CONVENIENCE as its
        // payment type.
        assertEquals("100.00", cashier.account.balance);
    }

    @Test
    public void withoutTheWalletsResultPageThePaymentGoesStraightBackToTheMerchant() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        cashier.pay.paymentsSucceed = true;
        // With false the wallet's result page is skipped, so after the password the sheet goes
        // straight back to the entry screen.
        SPPassWordActivity sheet = Cashier.show(SPPassWordActivity.class, Cashier.next(cashier.open("pp1", "m1", false)));

        Cashier.typePassword(sheet.getWindow().getDecorView(), "135790");
        Cashier.settle();

        assertEquals(0, cashier.lastResultFrom(sheet)[0]);
        // This path gives callback number 0029, where confirming the result page gives 0026.
        assertEquals("0029", Cashier.callbackNumber(cashier.lastResult()));
        assertEquals("PAID", cashier.pay.orders.get("pp1").status);
    }

    @Test
    public void aBalanceTooLowAsksForANewCard() throws Exception {
        SPPassWordActivity sheet = openSheet("10.00");
        // With 10.00 against a ¥30.00 order, the sheet opens with a dialog offering a new card
        // instead of the balance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("使用新卡支付", ((TextView) dialog.findViewById(R.id.wifipay_confirm_pay)).getText().toString());

        dialog.findViewById(R.id.wifipay_confirm_close).performClick();
        // Closing that dialog cancels with -3 and callback number 0033.
        assertEquals(-3, cashier.lastResultFrom(sheet)[0]);
        assertEquals("0033", Cashier.callbackNumber(cashier.lastResult()));
    }

    @Test
    public void closingTheSheetCancelsAndClosesTheOrder() throws Exception {
        SPPassWordActivity sheet = openSheet("100.00");

        sheet.findViewById(R.id.wifipay_password_cashier_close).performClick();
        Cashier.settle();
        // Closing the sheet sends it back to the entry screen, which then reports -3 with 0024.
        cashier.deliverToEntry(sheet);

        assertEquals(-3, cashier.lastResult()[0]);
        assertEquals("0024", Cashier.callbackNumber(cashier.lastResult()));
        // The order is closed by a further request, so the test waits for the stub to mark it
        // CLOSED rather than checking once.
        Wallets.await(() -> "CLOSED".equals(cashier.pay.orders.get("pp1").status));
    }

    @Test
    public void aPayerWithoutRealNameOrPasswordIsStoppedFirst() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        // Without a certificate number the entry screen stops before any sheet opens and shows its
        // no-real-name dialog, which the next line waits for.
        cashier.account.certNo = null;
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        cashier.open("pp1", "m1", true);
        Wallets.await(() -> ShadowDialog.getLatestDialog() instanceof com.velvilor.wallet.framework.widget.SPNoRealNameConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_confirm_close).performClick();
        assertEquals("0010", Cashier.callbackNumber(cashier.lastResultSoon()));

        // The real name is restored and the pay password cleared, and a second order is opened, so
        // this time the password check is what stops the payer.
        cashier.account.certNo = "440301199001011234";
        cashier.account.payPasswordSet = false;
        cashier.pay.addOrder("pp2", "m1", "会员月卡", 3000);
        cashier.open("pp2", "m1", true);
        Dialog alert = Cashier.alert();
        assertEquals("为了保障资金安全，请先设置支付密码", ((TextView) alert.findViewById(R.id.wifipay_alert_message)).getText().toString());
        alert.findViewById(R.id.wifipay_alert_button2).performClick();
        assertEquals("0007", Cashier.callbackNumber(cashier.lastResultSoon()));
        // cashier.entry now holds the second entry screen, which is finishing after the alert's
        // second button.
        assertTrue(cashier.entry.get().isFinishing());
    }

    @Test
    public void digitsTypedBeforeLeavingTheSheetAreWipedFromTheBoxesOnReturn() throws Exception {
        cashier = new Cashier(app).payer("100.00");
        cashier.pay.addOrder("pp1", "m1", "会员月卡", 3000);
        ActivityController<SPPassWordActivity> sheet = Robolectric.buildActivity(SPPassWordActivity.class,
                Cashier.next(cashier.open("pp1", "m1", true))).setup();
        // Three of the six digits leave the password incomplete, so nothing is sent yet.
        Cashier.typePassword(sheet.get().getWindow().getDecorView(), "135");

        // The sheet goes through stop and restart, as when another screen covers it and then goes
        // away.
        sheet.pause().stop().restart().start().resume();

        SPSixInputBox boxes = sheet.get().findViewById(R.id.wifpay_password_safe_input);
        assertEquals(0, boxes.getCurrentLength());
        // Drawables loaded from one resource share a ConstantState, so comparing identities shows
        // whether a box still shows the typed-digit mask.
        Drawable.ConstantState mask = sheet.get().getDrawable(R.drawable.wifipay_password_input_mask).getConstantState();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            assertNotSame("box " + i, mask, ((ImageView) boxes.getChildAt(i)).getDrawable().getConstantState());
        }
    }

    @Test
    public void theResultForAWebPageCarriesItsExtras() throws Exception {
        // getReturnWebData puts the extras map under wallet_ext in the JSON it returns.
        String data = SPWalletSDKCallbackHelper.getReturnWebData("商户支付成功", 0,
                java.util.Collections.<String, Object>singletonMap("callback_number", "0026"));
        assertEquals("0026", new JSONObject(data).getJSONObject("wallet_ext").getString("callback_number"));
    }

    @Test
    public void anOrderStringThatReadsAsNullGivesNoOrder() {
        // The literal text null gives no order, so getOrderInfo returns null rather than an order
        // with empty fields.
        assertNull(new SPPayService("null", (code, message, ext) -> { }, true).getOrderInfo());
    }
}
