/*
 * Drives WalletManager.startPay, the entry the H5 bridge uses, against the stub shop server and
 * records which event bus events the app posts afterwards. Setup signs in and builds a
 * VoucherListActivity. Its WelleRaBiFragment becomes the page handed to startPay, and the test
 * registers itself so that each posted Event lands in a list. Each test creates an order and
 * starts the pay, which makes the server log a pre-check for the order number. It then plays the
 * cashier's reply through WalletApi's private PayResult callback and compares the recorded event
 * codes with the order's server status.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;
import android.content.Intent;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.base.BaseSupportFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.OrderPayStatusFragment;
import com.wellera.lvzhou.ui.activity.redpkg.VoucherListActivity;
import com.wellera.lvzhou.ui.fragment.me.WelleRaBiFragment;
import com.wellera.lvzhou.wallet.WalletManager;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.pay.newpay.util.PayResult;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order as the H5 pages' bridge asks (WalletManager.startPay): the pre-check, then the
 * wallet's pay result. The wallet's cashier answers unpaid; here the test code plays its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Codes of every Event the subscriber gets, in arrival order; asserts compare the whole list,
     * so one extra posted event fails them.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Target fragments of the events whose data is a StartBrotherEvent, the screens the app asked
     * to push.
     */
    private final List<Object> started = new ArrayList<>();
    private ShopRoutes shop;
    private User me;
    private Activity host;
    private BaseSupportFragment page;

    /**
     * Found by EventBus through the annotation once orderPage registers this instance; events
     * posted before that registration are not recorded.
     */
    @Subscribe
    public void on(Event<?> e) {
        events.add(e.getCode());
        if (e.getData() instanceof StartBrotherEvent) {
            started.add(((StartBrotherEvent) e.getData()).targetFragment);
        }
    }

    @Before
    public void orderPage() {
        me = app.signIn("13800000001", "secret");
        shop = app.server.routes(ShopRoutes.class);
        host = Robolectric.buildActivity(VoucherListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoucherListActivity.class)).setup().get();
        // Lets startup requests and posted work finish before the fragment is looked up in the
        // activity.
        app.idle();
        page = ((VoucherListActivity) host).findFragment(WelleRaBiFragment.class);
        EventBusUtil.register(this);
    }

    /**
     * Creates a seller and one goods priced 199 whose share flag is the argument, then an order of
     * one piece with status "1", which the tests treat as unpaid until they set "2".
     */
    private ShopRoutes.Order order(int share) {
        User seller = app.server.createUser("13900000009", "secret");
        ShopRoutes.Goods g = shop.goods(seller, "跑鞋", 1, 1, 199);
        g.share = share;
        return shop.order(me, g, 1, "1");
    }

    /** What the wallet's cashier answers, as WalletApi hands it on. */
    private void walletAnswers(int errCode, String errMsg) throws Exception {
        // The callback stored in WalletApi's private mPayResult is called directly, as if the
        // wallet returned. The answer nests a JSON string in mData, e.g. errCode -1 gives
        // {"mData":"{\"errCode\":-1,\"errMsg\":\"...\"}"}.
        Field f = WalletApi.class.getDeclaredField("mPayResult");
        f.setAccessible(true);
        ((PayResult) f.get(WalletApi.getInstance())).onPayResult(
                "{\"mData\":\"{\\\"errCode\\\":" + errCode + ",\\\"errMsg\\\":\\\"" + errMsg + "\\\"}\"}");
        // Runs the app's follow-up to the answer, such as server queries and event posts, before
        // the caller asserts.
        app.idle();
    }

    @Test
    public void paidOrderOfSharedGoodsOpensThePayStatusThenCloses() throws Exception {
        ShopRoutes.Order o = order(1);
        WalletManager.startPay(host, page, "{\"type\":0,\"param_id\":\"" + o.orderNo + "\"}");
        app.idle();
        // startPay asked the server's pre-check exactly once, for this order number.
        assertEquals(Arrays.asList(o.orderNo), shop.payChecks);

        // while the server has the order unpaid there is nothing to share
        walletAnswers(0, "");
        // A success answer while the order is still unpaid posts only Z.
        assertEquals(Arrays.asList(EventCode.Z), events);

        o.status = "2";
        walletAnswers(0, "");
        // With status "2", the same success answer adds A then Z after the first Z, and the first
        // screen pushed is the pay status page.
        assertEquals(Arrays.asList(EventCode.Z, EventCode.A, EventCode.Z), events);
        assertTrue(started.get(0) instanceof OrderPayStatusFragment);
    }

    @Test
    public void payResultRulesUnpaidShowsTheWalletsMessageAndOtherGoodsJustClose() throws Exception {
        ShopRoutes.Order o = order(0);
        WalletManager.startPay(host, page, "{\"type\":0,\"param_id\":\"" + o.orderNo + "\"}");
        app.idle();

        walletAnswers(-1, "支付未完成");
        assertEquals("支付未完成", app.lastToast());
        // A non-zero errCode shows the wallet's errMsg as a toast and posts nothing.
        assertTrue(events.isEmpty());

        walletAnswers(0, "");
        // For goods with share 0, a success answer posts only Z.
        assertEquals(Arrays.asList(EventCode.Z), events);

        // an order paid meanwhile fails the pre-check, and the wallet is not asked
        o.status = "2";
        WalletManager.startPay(host, page, "{\"type\":0,\"param_id\":\"" + o.orderNo + "\"}");
        app.idle();
        assertEquals("订单状态已变更，无需支付", app.lastToast());
        // The paid order is refused with a toast, and payChecks still holds only the entry from
        // the first call.
        assertEquals(1, shop.payChecks.size());
    }
}
