/*
 * Opens the bill and balance screens from the home header and checks what they show from the
 * server's trades and account. openFromHome opens the home, waits for the wallet sign-in, taps the
 * given entry and builds the requested activity from the intent the home started, so each test has
 * to put its server data in place before calling it. Rows are read by inflating them through the
 * list adapter and collecting their texts.
 */
package com.velvilor.wallet.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.home.activity.SPRemainActivity;
import com.velvilor.wallet.home.activity.SPWalletBillActivity;
import com.velvilor.wallet.home.homepage.ui.SPHomeActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;

/**
 * The bill and the balance, opened from the home's header entries: the bill lists the account's
 * deposits, withdrawals and transfers newest first (in: "+", out: "-"); the balance page shows the
 * balance and its deposit / withdraw entries.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBillTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * entry is a view id in the home layout, and screen must be the activity that entry starts;
     * the intent itself is not checked here.
     */
    private <T extends Activity> T openFromHome(int entry, Class<T> screen) throws Exception {
        SPHomeActivity home = WalletHomeTest.openHome();
        HomeWallet.awaitLogin();
        WalletHomeTest.tap(home.findViewById(entry));
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void billListsTheAccountsMoneyMoves() throws Exception {
        WalletRoutes.Account account = HomeWallet.open(app, "13800001201");
        // The server's shared trade list; each trade names its account by uhid.
        List<java.util.Map<String, Object>> trades = app.server.routes(WalletAccountRoutes.class).trades;
        trades.add(map("type", "DEPOSIT", "uhid", account.uhid, "amount", "100.00"));
        trades.add(map("type", "WITHDRAW", "uhid", account.uhid, "amount", "30.00"));
        // This trade belongs to another uhid and must not appear, which leaves two rows.
        trades.add(map("type", "DEPOSIT", "uhid", "uh-someone-else", "amount", "5.00"));

        SPWalletBillActivity bill = openFromHome(R.id.wifipay_rl_left, SPWalletBillActivity.class);
        ListView list = bill.findViewById(R.id.wifipay_bill_list);
        Wallets.await(() -> list.getAdapter().getCount() == 2);
        List<String> first = WalletHomeTest.texts(list.getAdapter().getView(0, null, list));
        // Newest first: the withdrawal, added last, is row 0, shown with a minus sign.
        assertTrue(first.toString(), first.contains("提现") && first.contains("-30.00"));
        List<String> second = WalletHomeTest.texts(list.getAdapter().getView(1, null, list));
        // The earlier deposit is row 1, shown with a plus sign.
        assertTrue(second.toString(), second.contains("充值") && second.contains("+100.00"));
        // With rows present, the empty-bill view stays hidden.
        assertEquals(View.GONE, bill.findViewById(R.id.wifipay_bill_empty).getVisibility());
    }

    @Test
    public void emptyBillSaysSo() throws Exception {
        HomeWallet.open(app, "13800001202");
        SPWalletBillActivity bill = openFromHome(R.id.wifipay_rl_left, SPWalletBillActivity.class);
        View empty = bill.findViewById(R.id.wifipay_bill_empty);
        // With no trades for this account, only the empty view becomes visible.
        Wallets.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void balancePageShowsBalanceAndEntries() throws Exception {
        WalletRoutes.Account account = HomeWallet.open(app, "13800001203");
        // Set on the server's account before the balance page asks for it.
        account.balance = "88.00";
        SPRemainActivity remain = openFromHome(R.id.wifipay_rl_middle, SPRemainActivity.class);
        android.widget.TextView balance = remain.findViewById(R.id.wifipay_remain_balance);
        // The balance is shown as the yuan sign, a space and the amount as stored, "88.00".
        Wallets.await(() -> "\u00a5 88.00".equals(balance.getText().toString()));
        ListView list = remain.findViewById(R.id.wifipay_remain_list);
        // Two entries: the deposit one first, then the withdraw one.
        Wallets.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("充值", WalletHomeTest.texts(list.getAdapter().getView(0, null, list)).get(0));
    }
}
