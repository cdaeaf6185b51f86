/*
 * Drives the bank card flow against the server: a wallet account is opened for a signed-in user
 * and one card is bound to it, the home is opened and its right header entry tapped, and the
 * started intent is built into the card manager activity. Rows are read by inflating them through
 * the list adapter. A click on the second row leads to the hybrid web activity, whose loaded URL
 * carries a request token that the server's home routes map back to the same account.
 */
package com.velvilor.wallet.home;

import android.content.Intent;
import android.widget.ListView;

import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.home.bankcard.activity.SPBankCardManagerActivity;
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
import stubserver.WalletHomeRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bank cards, opened from the home's card entry: the cards bound on the server, then the add-card row,
 * which for a user without a real name opens the bind-card web page with a token the server handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void cardPageListsTheBoundCards() throws Exception {
        // HomeWallet.open must come before the home is built, because it points the wallet at the
        // server and initialises it with this user's uhid and token.
        WalletRoutes.Account account = HomeWallet.open(app, "13800001501");
        WalletAccountRoutes.bindCard(account, "ICBC", "工商银行", "6222020000001234");

        SPHomeActivity home = WalletHomeTest.openHome();
        // Waits for the sign-in the home starts on entering, so the card entry is tapped with the
        // wallet already logged in.
        HomeWallet.awaitLogin();
        WalletHomeTest.tap(home.findViewById(R.id.wifipay_rl_right));
        // Robolectric only records the intent, so the card manager is built from it by hand below;
        // getNextStartedActivity also removes it from the queue.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.openpay.action.WP_BANKMANAGE", started.getAction());

        SPBankCardManagerActivity cards = Robolectric.buildActivity(SPBankCardManagerActivity.class, started).setup().get();
        ListView list = cards.findViewById(R.id.wifipay_bank_list);
        // The count is 2: the one card bound above plus the add-card row after it.
        Wallets.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // getView with a null convertView inflates a fresh row, and texts collects every TextView
        // string in it.
        List<String> row = WalletHomeTest.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row.toString(), row.contains("工商银行") && row.contains("1234"));

        // Row 1 is the add-card row; this account has no real name set.
        list.getAdapter().getView(1, null, list).performClick();
        // peekNextStartedActivity leaves the intent queued while polling, so the
        // getNextStartedActivity call below can still take it.
        Wallets.await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        SPHybridActivity page = Robolectric.buildActivity(SPHybridActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        String prefix = app.server.baseUrl() + "h5/bindcard/index.html?requestTokenNo=";
        assertTrue(url, url.startsWith(prefix));
        // The part of the URL after the prefix is the token, and the server's bindCardRequests map
        // must hold this account under it.
        assertEquals(account, app.server.routes(WalletHomeRoutes.class).bindCardRequests.get(url.substring(prefix.length())));
    }
}
