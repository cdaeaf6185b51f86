/*
 * Runs wallet requests under Robolectric against the stub server provided by the AppTestSupport
 * rule. Each test checks both the result code a request gets and the account state the server
 * holds afterwards. Most requests go through send, which adds key/value parameters, fires the call
 * and blocks on WalletAccounts.await until a success or failure callback has stored a code. Where
 * a test needs more of a response than its code, such as a pre-order id or a request number, it
 * sends the request with its own typed callback and waits the same way. Two tests instead drive
 * SPCztBusinessActivity and read its views.
 */
package com.velvilor.wallet.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPDepositPayReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransConfirmReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawPreOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCztBusinessActivity;
import com.velvilor.wallet.home.bean.SPActionType;
import com.velvilor.wallet.user.request.SPConfirmResetPwdReq;
import com.velvilor.wallet.user.request.SPResetPPSendSmsReq;
import com.velvilor.wallet.user.request.SPResetPPVerifySmsReq;
import com.velvilor.wallet.user.request.SPResetPwdPreCheckReq;
import com.velvilor.wallet.user.response.SPResetPPSmsResp;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the money pages rest on: password, card, amount, fee, balance, payee. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void depositNeedsTheRightPasswordABoundCardAndAnAmount() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000061");
        String card = (String) account.cards.get(0).get("agreementNo");
        // The three refusals each differ from a valid request in one way: a wrong password, an
        // unknown agreement number, or an amount below one cent. The balance assertion after them
        // shows that none of the three moved money.
        assertEquals("PAY_PWD_ERROR", send(new SPDepositPayReq(), "amount", "20", "agreementNo", card, "payPwd", "111111"));
        assertEquals("CARD_NOT_EXIST", send(new SPDepositPayReq(), "amount", "20", "agreementNo", "AG-x", "payPwd", WalletAccounts.PAY_PWD));
        assertEquals("AMOUNT_ERROR", send(new SPDepositPayReq(), "amount", "0.001", "agreementNo", card, "payPwd", WalletAccounts.PAY_PWD));
        assertEquals("0.00", account.balance);
        assertEquals("0000", send(new SPDepositPayReq(), "amount", "20", "agreementNo", card, "payPwd", WalletAccounts.PAY_PWD));
        assertEquals("20.00", account.balance);
    }

    @Test
    public void withdrawChargesItsFeeAndNeedsThePreOrder() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000065");
        account.balance = "1000.00";
        String card = (String) account.cards.get(0).get("agreementNo");
        // A one-element array is used because the anonymous callback can only write through an
        // effectively final reference; the await then polls it until the callback has run.
        final SPPreWithdrawResp[] pre = new SPPreWithdrawResp[1];
        SPWithdrawPreOderCreateReq req = new SPWithdrawPreOderCreateReq();
        req.addParam("amount", "500");
        req.addParam("agreementNo", card);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPPreWithdrawResp>() {
            @Override
            public void onSuccess(SPPreWithdrawResp response, Object tag) {
                pre[0] = response;
            }
        });
        WalletAccounts.await(() -> pre[0] != null);
        // The fee comes out of the withdrawn amount: 500 − 0.50 = 499.50 reaches the card. After
        // confirming, the balance falls by exactly 500, from 1000.00 to 500.00, rather than by
        // 500.50.
        assertEquals("0.50", pre[0].getResultObject().getPaymentFee());
        assertEquals("499.50", pre[0].getResultObject().getRealityWithdrawAmount());
        assertEquals("AMOUNT_TOO_SMALL", send(new SPWithdrawPreOderCreateReq(), "amount", "0.10", "agreementNo", card));
        // An unknown pre-order id is refused, so confirming a withdrawal needs the id returned by
        // the pre-order step.
        assertEquals("ORDER_NOT_EXIST", send(new SPWithdrawOderCreateReq(), "preWithdrawId", "P99", "payPwd", WalletAccounts.PAY_PWD));
        assertEquals("0000", send(new SPWithdrawOderCreateReq(), "preWithdrawId", pre[0].getResultObject().getPreWithdrawId(), "payPwd", WalletAccounts.PAY_PWD));
        assertEquals("500.00", account.balance);
    }

    @Test
    public void payPasswordResetNeedsTheSmsCodeAndTwoEqualEntries() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000066");
        assertEquals("IDENTITY_NOT_MATCH", send(new SPResetPwdPreCheckReq(), "cardNo", "6222020000009999", "certNo", account.certNo));
        assertEquals("0000", send(new SPResetPPSendSmsReq()));
        String code = app.server.lastSmsCode("13800000066");
        // Picks a code that is certain to differ from the one the server sent: if the real code is
        // 000000 it sends 111111, otherwise 000000.
        assertEquals("HPS_VALIDCODE_ERROR", send(new SPResetPPVerifySmsReq(), "validCode", "000000".equals(code) ? "111111" : "000000"));
        assertEquals("0000", send(new SPResetPPSendSmsReq()));
        final String[] requestNo = new String[1];
        SPResetPPVerifySmsReq verify = new SPResetPPVerifySmsReq();
        verify.addParam("validCode", app.server.lastSmsCode("13800000066"));
        verify.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPSmsResp>() {
            @Override
            public void onSuccess(SPResetPPSmsResp response, Object tag) {
                requestNo[0] = response.resultObject.requestNo;
            }
        });
        WalletAccounts.await(() -> requestNo[0] != null);
        // Unequal entries are refused without using up the request number: the later confirm with
        // the same number succeeds, and the password stays unchanged in between.
        assertEquals("PAY_PWD_NOT_SAME", send(new SPConfirmResetPwdReq(), "requestNo", requestNo[0], "payPwd", "123456", "payRePwd", "654321"));
        assertEquals(WalletAccounts.PAY_PWD, account.payPassword);
        assertEquals("0000", send(new SPConfirmResetPwdReq(), "requestNo", requestNo[0], "payPwd", "123456", "payRePwd", "123456"));
        assertEquals("123456", account.payPassword);
    }

    @Test
    public void withdrawAboveTheBalanceIsStoppedOnThePage() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000062");
        account.balance = "100.00";
        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.WITHDRAW.getAction())).setup().get();
        TextView card = page.findViewById(R.id.wifipay_card_item_info);
        // Typing starts only once the card label has text. The amount checks then run straight
        // after each setText, with no further wait.
        WalletAccounts.await(() -> card.getText().length() > 0);

        ((EditText) page.findViewById(R.id.wifipay_input_amount)).setText("80");
        assertEquals("可提现余额 100.00 元", ((TextView) page.findViewById(R.id.wifipay_withdraw_balance)).getText().toString());
        assertTrue(page.findViewById(R.id.wifipay_btn_next).isEnabled());
        ((EditText) page.findViewById(R.id.wifipay_input_amount)).setText("150");
        // 150 exceeds the 100.00 balance, so the balance line switches to the message that the
        // input exceeds the withdrawable balance, and Next is disabled; 80 was within the balance.
        assertEquals("输入金额超过可提现余额", ((TextView) page.findViewById(R.id.wifipay_withdraw_balance)).getText().toString());
        assertFalse(page.findViewById(R.id.wifipay_btn_next).isEnabled());
    }

    @Test
    public void transferRefusesUnknownPayeeSelfAndShortBalance() throws Exception {
        WalletRoutes.Account payer = WalletAccounts.signedIn(app, "13800000063");
        payer.balance = "50.00";
        // Opens a wallet for a second user so that there is a payee other than the payer.
        app.server.routes(WalletRoutes.class).openAccount(app.server.createUser("13900000064", "pw"));

        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.TRANSFER.getAction())).setup().get();
        ((EditText) page.findViewById(R.id.wifipay_transfer_contacts)).setText("13700000000");
        page.findViewById(R.id.wifipay_btn_next).performClick();
        // The unknown payee is caught when Next is pressed and is reported in a dialog saying the
        // payee does not exist.
        WalletAccounts.await(() -> WalletAccounts.dialogMessage() != null);
        assertEquals("收款人不存在", WalletAccounts.dialogMessage());

        assertEquals("PAYEE_IS_SELF", transfer("13800000063", "10"));
        assertEquals("BALANCE_NOT_ENOUGH", transfer("13900000064", "60"));
        // Sending 60 from a balance of 50 is refused, but sending exactly 50 succeeds and leaves
        // 0.00, so a transfer may use the whole balance.
        assertEquals("0000", transfer("13900000064", "50"));
        assertEquals("0.00", payer.balance);
    }

    private static String transfer(String payee, String amount) throws Exception {
        return send(new SPTransConfirmReq(), "payeeLoginName", payee, "amount", amount, "payPwd", WalletAccounts.PAY_PWD,
                "paymentType", "BALANCE");
    }

    /** Sends a request as the pages do; returns the server's result code. */
    private static String send(SPBaseNetRequest req, String... params) throws Exception {
        // Parameters come as name, value pairs; an odd count makes params[i + 1] run past the end
        // and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            req.addParam(params[i], params[i + 1]);
        }
        final String[] code = new String[1];
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                code[0] = response.resultCode;
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Storing the failure's code as well means both outcomes end the wait below, and
                // the caller sees server refusals as plain codes.
                code[0] = e.getCode();
                return true;
            }
        });
        WalletAccounts.await(() -> code[0] != null);
        return code[0];
    }
}
