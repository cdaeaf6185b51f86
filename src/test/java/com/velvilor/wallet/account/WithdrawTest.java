/*
 * Withdraws to bound cards on the stub server. The first test checks the default card label and
 * the amount on the password sheet, then checks that the balance and the recorded trade follow.
 * The second test binds another card and picks it from the card list while the page is stopped. It
 * then checks that the choice survives the restart and reload, and that the trade is made on that
 * card's agreement.
 */
package com.velvilor.wallet.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCheckPassWordActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPCztBusinessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPDepositSelectCardActivity;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPMoneySuccessActivity;
import com.velvilor.wallet.home.bean.SPActionType;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw: the wallet's withdraw page (action WP_WITHDRAW), amount, fee pre-order, pay password, result. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void withdrawToTheBoundCardLowersTheBalance() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000021");
        account.balance = "200.00";
        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.WITHDRAW.getAction())).setup().get();
        TextView card = page.findViewById(R.id.wifipay_card_item_info);
        // The label is built from the card signedIn binds, ending with its last four digits, 1234,
        // in brackets.
        WalletAccounts.await(() -> "工商银行储蓄卡(1234)".equals(card.getText().toString()));

        ((EditText) page.findViewById(R.id.wifipay_input_amount)).setText("150");
        page.findViewById(R.id.wifipay_btn_next).performClick();
        SPCheckPassWordActivity password = WalletAccounts.next(page, SPCheckPassWordActivity.class);
        // The sheet shows 150 with a currency sign and two decimals.
        WalletAccounts.await(() -> "¥150.00".equals(((TextView) password.findViewById(R.id.wifipay_password_product_amount)).getText().toString()));
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        // 200.00 minus 150 leaves 50.00.
        WalletAccounts.await(() -> "50.00".equals(account.balance));
        assertEquals("WITHDRAW", app.server.routes(WalletAccountRoutes.class).trades.get(0).get("type"));
        WalletAccounts.next(password, SPMoneySuccessActivity.class);
    }

    @Test
    public void theCardChosenFromTheListStaysWhenThePageReloads() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000022");
        account.balance = "200.00";
        // bindCard returns the new card's agreement number, used at the end to check which card
        // the money went to.
        String second = WalletAccountRoutes.bindCard(account, "CCB", "建设银行", "6217000000005678");
        // The controller is kept so the page's lifecycle can be driven by hand.
        ActivityController<SPCztBusinessActivity> controller = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.WITHDRAW.getAction())).setup();
        SPCztBusinessActivity page = controller.get();
        TextView card = page.findViewById(R.id.wifipay_card_item_info);
        WalletAccounts.await(() -> "工商银行储蓄卡(1234)".equals(card.getText().toString()));

        // the card list covers the page; on the way back the page starts again and reloads
        page.findViewById(R.id.wifipay_card_item).performClick();
        // Kept as a reference before next() consumes it, so the same intent can be passed to
        // receiveResult later.
        Intent choose = shadowOf(page).peekNextStartedActivity();
        SPDepositSelectCardActivity cards = WalletAccounts.next(page, SPDepositSelectCardActivity.class);
        controller.pause().stop();
        ListView list = cards.findViewById(R.id.wifipay_select_card_list);
        // Row 1 is built and clicked; the assertion below expects it to be the card ending 5678.
        list.getAdapter().getView(1, null, list).performClick();
        account.balance = "180.00"; // changed meanwhile: the new balance shows the reload has answered
        controller.restart();
        // The result is delivered between restart and resume, which is where Android hands results
        // to an activity coming back to the front.
        shadowOf(page).receiveResult(choose, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        controller.resume();
        TextView balance = page.findViewById(R.id.wifipay_withdraw_balance);
        // The card label is checked only after the reload's answer shows, so a reload that reset
        // the choice would be caught.
        WalletAccounts.await(() -> balance.getText().toString().contains("180.00"));
        assertEquals("建设银行储蓄卡(5678)", card.getText().toString());

        ((EditText) page.findViewById(R.id.wifipay_input_amount)).setText("150");
        page.findViewById(R.id.wifipay_btn_next).performClick();
        SPCheckPassWordActivity password = WalletAccounts.next(page, SPCheckPassWordActivity.class);
        WalletAccounts.await(() -> "¥150.00".equals(((TextView) password.findViewById(R.id.wifipay_password_product_amount)).getText().toString()));
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        // 180.00 minus 150 leaves 30.00.
        WalletAccounts.await(() -> "30.00".equals(account.balance));
        // The trade's agreementNo must be the second card's, which shows that the money went to
        // the chosen card.
        assertEquals(second, app.server.routes(WalletAccountRoutes.class).trades.get(0).get("agreementNo"));
    }
}
