/*
 * Robolectric tests cover a merchant's console and customer list, with the signed-in user marked
 * as a merchant and owning the tee. The scan test grants the camera permission and taps scan. It
 * builds the scanner activity the console started for a result, feeds it a pickup QR payload
 * through QrScanner.show, and hands the scanner's result back to the main activity. It then
 * submits and confirms the pickup detail that opens, and checks the stub order. The customer test
 * seeds two orders and an application that names this user as agent, and checks both tabs of the
 * list.
 */
package com.wellera.lvzhou.shop;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.MerchantFragment;
import com.wellera.lvzhou.ui.fragment.me.MyCustormerFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsOrderDetailActivity;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsQrCodeInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import device.scan.QrScanner;
import stubserver.ShopRoutes;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant console (pickup codes scanned and confirmed) and the merchant's customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MerchantConsoleTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private MainActivity main;
    private ShopRoutes.Goods tee;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        // Marked before any screen opens, so the main screen and the console load with this user
        // as a merchant.
        me.info.put("isMerchant", "1");
        shop = app.server.routes(ShopRoutes.class);
        tee = shop.goods(me, "纯棉T恤", 1, shop.category("服饰", 0).id, 59);
    }

    /** The main screen, then a screen the Me tab starts for a merchant. */
    private View open(com.wellera.lvzhou.base.BaseSupportFragment screen) {
        main = Screens.shopTab(app);
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(screen)));
        app.idle();
        return app.screen(main);
    }

    @Test
    public void consoleScansAPickupCodeAndThePickupIsConfirmed() {
        User buyer = app.server.createUser("13700000007", "secret7");
        // The buyer's order is given status "2" and then self-pickup details, which supply the
        // raising number scanned below.
        ShopRoutes.Order order = shop.order(buyer, tee, 1, "2");
        shop.selfPickup(order, "南山店", "075512345678", "科技园1号");
        // Shown on the detail as "运费¥ 6.00", with a zero voucher discount.
        order.freight = 6;
        View console = open(MerchantFragment.newInstance(2, null, me.phone));

        // Granted before the scan tap so that the console goes on to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.click(console, R.id.ll_scan);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // Built from the very intent the console started, so the result forwarded below answers
        // that request.
        CaptureCustomActivity scanner = Robolectric.buildActivity(CaptureCustomActivity.class, started).setup().get();
        // The QR payload is the JSON of the pickup info: raising number, the type string and the
        // order number.
        QrScanner.show(GsonUtils.toJson(new PickGoodsQrCodeInfo(order.raisingNo, "SelfExtraction", order.orderNo)));
        app.idle();
        // Forwards the scanner's result code and data to the main activity, as if the scanner had
        // finished.
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        app.idle();

        PickGoodsOrderDetailActivity detail = Screens.follow(app, PickGoodsOrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("纯棉T恤", "x1", "订单编号：" + order.orderNo,
                "(运费¥ 6.00,代金券优惠¥ 0.00)")));
        app.click(page, R.id.btn_submit);
        // The confirm button in the dialog that the submit opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        app.idle();

        // The stub order itself is updated: raisingStatus 1 and status "4"; the detail then shows
        // a toast and finishes.
        assertEquals(1, order.raisingStatus);
        assertEquals("4", order.status);
        assertEquals("提货成功", app.lastToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void customersAndTheMerchantsBroughtInAreListed() {
        User buyer = app.server.createUser("13700000007", "secret7");
        // Two orders from one buyer: 2 × 59 = 118 with status "4" and 1 × 59 with status "1"; the
        // 118.00 asserted below equals the first order alone.
        shop.order(buyer, tee, 2, "4");
        shop.order(buyer, tee, 1, "1");
        User brought = app.server.createUser("13600000006", "secret6");
        // An application whose agent is this user's id puts the second user in the merchant list,
        // shown with 0.00.
        shop.applications.put(brought.id, StubServer.map("agent", String.valueOf(me.id), "contact", "13600000006"));
        View page = open(MyCustormerFragment.newInstance());

        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(Arrays.asList("用户0007", "118.00")));
        ((View) Screens.withText(page, "商户列表").getParent()).performClick();
        app.idle();
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(Arrays.asList("用户0006", "0.00")));
    }
}
