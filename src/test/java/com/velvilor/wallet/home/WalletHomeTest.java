/*
 * Covers the wallet home screen and holds helpers the other home tests share: openHome builds
 * SPHomeActivity from the home action, tap clears the click throttle before clicking, and texts
 * flattens a view tree into its TextView strings. The tests put balance, grid apps or header
 * elements on the server before opening the home, then poll the views until that data appears. One
 * test swaps the host app service for a reflective proxy that turns youth mode on, and puts null
 * back afterwards.
 */
package com.velvilor.wallet.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvilor.core.util.SPBehaviorUtil;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.home.homepage.ui.SPHomeActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.WalletHomeRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;

/**
 * The wallet home (action WP_HOMEPAGE, what the wallet's entry starts): the host's user is signed
 * in to the wallet, the home shows the account and its balance from the server, the header entries
 * and the server's grid; the bill entry opens the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    static SPHomeActivity openHome() {
        // setup() takes the activity through create, start and resume, so the home begins loading
        // from the server straight away.
        return Robolectric.buildActivity(SPHomeActivity.class, new Intent("com.openpay.action.WP_HOMEPAGE")).setup().get();
    }

    /** Taps a home entry as a person would: not as the second half of a double tap (an earlier test's tap). */
    static void tap(View view) {
        // Clearing the static last click time keeps the throttle from treating this click as a
        // repeat of an earlier one; the value is a long to match the field.
        ReflectionHelpers.setStaticField(SPBehaviorUtil.class, "sLastClickTime", 0L);
        view.performClick();
    }

    /**
     * Collects texts depth first in child order; Buttons count as TextViews, and other leaf views
     * add nothing.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void homeShowsBalanceHeaderAndGrid() throws Exception {
        WalletRoutes.Account account = HomeWallet.open(app, "13800001101");
        account.balance = "12.50";
        // An H5 grid app whose URL points at the server, with no login needed.
        app.server.routes(WalletHomeRoutes.class).gridApps.add(map("id", "7", "name", "生活缴费", "subTitle", "水电煤",
                "subAppType", "H5", "subAppTypeUrl", app.server.baseUrl() + "h5/life", "needLogin", "N"));

        SPHomeActivity home = openHome();
        TextView balance = home.findViewById(R.id.wifipay_home_head_content_balance);
        // Shown as the yuan sign, a space and the server's "12.50".
        Wallets.await(() -> "\u00a5 12.50".equals(balance.getText().toString()));
        // The title shows the account's phone number.
        assertEquals("13800001101", ((TextView) home.findViewById(R.id.wifipay_home_title_back_text)).getText().toString());
        Wallets.await(() -> texts(home.findViewById(R.id.wifipay_home_grid)).contains("生活缴费"));
        List<String> shown = texts(home.findViewById(R.id.wifipay_home_head));
        // No header elements were put on the server, and the three header labels checked here are
        // the ones shown.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("账单", "零钱", "银行卡")));

        tap(home.findViewById(R.id.wifipay_rl_left));
        // The left header entry starts the bill action.
        assertEquals("com.openpay.action.WP_WALLETBILL", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void headerWithTwoEntriesShowsThemAndHidesTheThirdButton() throws Exception {
        HomeWallet.open(app, "13800001103");
        List<Map<String, Object>> elements = app.server.routes(WalletHomeRoutes.class).elements;
        // Two WALLET_INDEX elements, placed in the header by their orderBy values 1 and 2.
        elements.add(map("elementName", "我的账单", "pageType", "WALLET_INDEX", "nativeUrl", "com.openpay.action.WP_WALLETBILL", "needLogin", "Y", "orderBy", 1));
        elements.add(map("elementName", "我的零钱", "pageType", "WALLET_INDEX", "nativeUrl", "com.openpay.action.WP_REMAIN", "needLogin", "Y", "orderBy", 2));

        SPHomeActivity home = openHome();
        Wallets.await(() -> texts(home.findViewById(R.id.wifipay_home_head)).contains("我的零钱"));
        // With only two header elements, the right slot is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.wifipay_rl_right).getVisibility());
    }

    @Test
    public void gridAndHeaderAskInTheHostsYouthMode() throws Exception {
        HomeWallet.open(app, "13800001102");
        // The proxy answers every boolean method with true only for isChildModeEnable and false
        // otherwise; methods with other return types get null.
        SPHostAppServiceProxy.getInstance().setZenmenAppService((SPWalletInterface.SPIZenmenAppService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SPWalletInterface.SPIZenmenAppService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? "isChildModeEnable".equals(method.getName()) : null));
        try {
            SPHomeActivity home = openHome();
            // 1 means youth mode is on in the grid's requests.
            assertEquals(1, youthMode(home.findViewById(R.id.wifipay_home_grid)));
            assertEquals(1, youthMode(home.findViewById(R.id.wifipay_home_head)));
        } finally {
            // Removing the proxy keeps youth mode from reaching later tests in the same process.
            SPHostAppServiceProxy.getInstance().setZenmenAppService(null);
        }
    }

    /** The youth mode the view's presenter builds its requests with. */
    private static int youthMode(View view) {
        // Reads the view's private iPresenter, then that presenter's model, then its childMode.
        Object model = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "iPresenter"), "model");
        return ReflectionHelpers.getField(model, "childMode");
    }
}
