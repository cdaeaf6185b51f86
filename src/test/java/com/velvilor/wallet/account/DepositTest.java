/*
 * Walks a deposit through the real pages under Robolectric: the deposit page of
 * SPCztBusinessActivity, the card picker, the password page and the success page. A second bound
 * card is added first so that the choice of card can be checked. Each following page is obtained
 * with WalletAccounts.next, and the picker's result is handed back to the deposit page by hand.
 * The final checks read the stub server's balance and trade list to prove that the chosen card,
 * not the default one, was charged.
 */
package com.velvilor.wallet.account;

import android.content.Intent;
import android.widget.Button;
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

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Deposit: the wallet's deposit page (home grid action WP_DEPOSIT), card, amount, pay password, result. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void depositFromTheBoundCardRaisesTheBalance() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000011");
        String second = WalletAccountRoutes.bindCard(account, "CCB", "建设银行", "6217000000005678");
        SPCztBusinessActivity page = Robolectric.buildActivity(SPCztBusinessActivity.class,
                new Intent(SPActionType.DEPOSIT.getAction())).setup().get();
        TextView card = page.findViewById(R.id.wifipay_card_item_info);
        // The page first shows the first bound card, ending 1234, so the later check proves that
        // the selection really changed it.
        WalletAccounts.await(() -> "工商银行储蓄卡(1234)".equals(card.getText().toString()));
        // another card, chosen from the card list
        page.findViewById(R.id.wifipay_card_item).performClick();
        // peek rather than get leaves the intent queued. The intent is kept because receiveResult
        // needs the very intent that started the picker.
        Intent choose = shadowOf(page).peekNextStartedActivity();
        SPDepositSelectCardActivity cards = WalletAccounts.next(page, SPDepositSelectCardActivity.class);
        ListView list = cards.findViewById(R.id.wifipay_select_card_list);
        // Row 1 is the second bound card, the one ending 5678.
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(page).receiveResult(choose, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("建设银行储蓄卡(5678)", card.getText().toString());

        ((EditText) page.findViewById(R.id.wifipay_input_amount)).setText("100.5");
        assertEquals("下一步", ((Button) page.findViewById(R.id.wifipay_btn_next)).getText().toString());
        page.findViewById(R.id.wifipay_btn_next).performClick();
        SPCheckPassWordActivity password = WalletAccounts.next(page, SPCheckPassWordActivity.class);
        // The typed 100.5 appears here with two decimals as ¥100.50, and the balance later becomes
        // 100.50.
        WalletAccounts.await(() -> "¥100.50".equals(((TextView) password.findViewById(R.id.wifipay_password_product_amount)).getText().toString()));
        WalletAccounts.typePassword(password.getWindow().getDecorView(), WalletAccounts.PAY_PWD);

        WalletAccounts.await(() -> "100.50".equals(account.balance));
        assertEquals("DEPOSIT", app.server.routes(WalletAccountRoutes.class).trades.get(0).get("type"));
        assertEquals(second, app.server.routes(WalletAccountRoutes.class).trades.get(0).get("agreementNo"));
        SPMoneySuccessActivity result = WalletAccounts.next(password, SPMoneySuccessActivity.class);
        assertEquals("返回", ((Button) result.findViewById(R.id.wifipay_btn_back)).getText().toString());
        assertEquals("确定", ((Button) result.findViewById(R.id.wifipay_btn_confirm)).getText().toString());
    }
}
