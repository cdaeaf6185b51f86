/*
 * Robolectric tests of the native order screens on the buyer side and the merchant side. Seeding
 * signs in the buyer and creates a second user to act as the other party. The orders helper pushes
 * OrderFragment with flag 0 for the buyer or 1 for the merchant console, and tab switches to a
 * list tab by its title. Navigation is checked with Screens.top for fragments, or with
 * Screens.follow when the next screen is an activity. State is read back from ShopRoutes.orders
 * and from the QR contents that MeRoutes recorded.
 */
package com.wellera.lvzhou.shop;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.me.EvaluateListFragment;
import com.wellera.lvzhou.ui.fragment.me.EvaluationSuccessFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.MerchantOrderDetailActivity;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsActivity;
import com.wellera.lvzhou.ui.fragment.me.order.LogisticsComplaintsFragment;
import com.wellera.lvzhou.ui.fragment.me.order.LogisticsFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderDetailFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderFragment;
import com.wellera.lvzhou.ui.fragment.me.order.PostEvaluationFragment;
import com.wellera.lvzhou.ui.fragment.me.order.RefundDetailsFragment;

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

import stubserver.MeRoutes;
import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native order screens: the buyer's tabs, detail, logistics, evaluation; the merchant's order list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrdersTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private User other;
    private MainActivity main;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        other = app.server.createUser("13900000009", "secret9");
        shop = app.server.routes(ShopRoutes.class);
    }

    /** The main screen, then the order entry of the Me tab (0) or of the merchant console (1). */
    private View orders(int flag) {
        main = Screens.shopTab(app);
        // The order screen is pushed the same way as other screens started from inside a tab: a
        // StartBrotherEvent with code A is posted on the event bus.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(OrderFragment.newInstance(flag))));
        app.idle();
        // This is asserted here so that a failed push fails at its cause rather than later, in a
        // text lookup.
        assertTrue(Screens.top(main) instanceof OrderFragment);
        return app.screen(main);
    }

    private void tab(View orders, String title) {
        ((View) Screens.withText(orders, title).getParent()).performClick();
        app.idle();
    }

    @Test
    public void myOrdersListReturnsAndOpenTheirRefundDetails() {
        ShopRoutes.Category c = shop.category("服饰", 0);
        // Both orders are bought by the signed-in user from the other user; the last argument is
        // the order status.
        shop.order(me, shop.goods(other, "纯棉T恤", 1, c.id, 59), 1, "-1");
        shop.order(me, shop.goods(other, "印花T恤", 1, c.id, 39), 1, "1");
        View orders = orders(0);
        // The 全部 tab shows all the tab titles together with the action buttons of each order.
        assertTrue(Screens.texts(orders).containsAll(Arrays.asList("全部", "待付款", "退换货", "去付款", "确认收货")));

        tab(orders, "退换货");
        // The price 59 is shown as "￥59.0" and the quantity 1 as "x1".
        assertTrue(Screens.texts(orders).containsAll(Arrays.asList("纯棉T恤", "￥59.0", "x1")));
        // Only the order with status "-1" is listed under 退换货; the status "1" order is not.
        assertFalse(Screens.texts(orders).contains("印花T恤"));
        Screens.clickRow(app, orders, "纯棉T恤");
        assertTrue(Screens.top(main) instanceof RefundDetailsFragment);
    }

    @Test
    public void orderDetailLeadsToLogisticsAndAnEvaluationIsPublished() {
        // Opens the detail from the row that offers 确认收货.
        View orders = orders(0);
        Screens.clickRow(app, orders, "确认收货");
        assertTrue(Screens.top(main) instanceof OrderDetailFragment);
        app.click(app.screen(main), R.id.tv_logistics);
        assertTrue(Screens.top(main) instanceof LogisticsFragment);
        assertTrue(Screens.texts(app.screen(main)).contains("到达【北京市物流中心】（经转）2019-10-24 05:55:23"));
        app.click(app.screen(main), R.id.tv_complain);
        assertTrue(Screens.top(main) instanceof LogisticsComplaintsFragment);
        app.click(app.screen(main), R.id.tv_submit);
        // Submitting the complaint is only checked as far as a dialog appearing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Three back presses unwind the complaint, logistics and detail screens, which returns to
        // the order list where 评价 is clicked.
        main.onBackPressed();
        main.onBackPressed();
        main.onBackPressed();
        app.idle();
        Screens.clickText(app, app.screen(main), "评价");
        assertTrue(Screens.top(main) instanceof PostEvaluationFragment);
        Screens.clickText(app, app.screen(main), "发布");
        assertTrue(Screens.top(main) instanceof EvaluationSuccessFragment);
        app.click(app.screen(main), R.id.tv_see_evaluation);
        assertTrue(Screens.top(main) instanceof EvaluateListFragment);
    }

    @Test
    public void merchantOrdersListWithStatesOpenTheirDetailAndDoneOnesAreDeleted() {
        ShopRoutes.Category c = shop.category("服饰", 0);
        // The status "4" order is shown as 已完成, and the status "2" order, with quantity 2, as 待发货.
        ShopRoutes.Order done = shop.order(other, shop.goods(me, "纯棉T恤", 1, c.id, 59), 1, "4");
        ShopRoutes.Order toShip = shop.order(other, shop.goods(me, "印花T恤", 1, c.id, 39), 2, "2");
        // The buyer name is set directly on the stub order so that the detail page can be checked
        // for it.
        toShip.userName = "王五";
        View orders = orders(1);
        tab(orders, "退换货");
        assertTrue(Screens.texts(orders).containsAll(Arrays.asList("纯棉T恤", "已完成", "印花T恤", "待发货")));

        Screens.clickRow(app, orders, "印花T恤");
        // The merchant's order detail is a separate activity, so it is built from the last started
        // intent.
        View detail = Screens.follow(app, MerchantOrderDetailActivity.class).getWindow().getDecorView();
        // The detail has to show the goods, the state, the order number, the buyer name set above
        // and the quantity 2.
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("印花T恤", "待发货", toShip.orderNo, "王五", "2")));

        // Only the finished order is deleted; it disappears from the stub's list and from the
        // screen.
        Screens.row(orders, "纯棉T恤").findViewById(R.id.iv_delete_order).performClick();
        app.idle();
        assertFalse(shop.orders.contains(done));
        assertEquals(Arrays.asList("印花T恤"), Screens.column(orders, R.id.tv_goods_name));
    }

    @Test
    public void buyerSeesThePickupPointAndTheQrOfThePickupCodeAndCallsIt() {
        // This is a to-ship order bought by the signed-in user, with a self-pickup point (name,
        // phone, address) attached just below.
        ShopRoutes.Order order = shop.order(me, shop.goods(other, "纯棉T恤", 1, shop.category("服饰", 0).id, 59), 1, "2");
        shop.selfPickup(order, "南山店", "075512345678", "科技园1号");
        // nothing in the app opens this page yet; it takes the order number as the merchant side does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickGoodsActivity.class).putExtra("orderId", order.orderNo);
        // The page is started directly with the order number in the extras, then run until idle.
        PickGoodsActivity page = Robolectric.buildActivity(PickGoodsActivity.class, intent).setup().get();
        app.idle();

        // The point's name appears under the 联系人 label and its phone under 联系电话.
        assertTrue(Screens.texts(page.getWindow().getDecorView()).containsAll(
                Arrays.asList("科技园1号", "联系人: 南山店", "联系电话: 075512345678")));
        // The page asks MeRoutes to make a QR code. The first content recorded there must carry
        // the order's raisingNo in its Self_ExtraNO field and must also contain the order number;
        // qr is the failure message.
        String qr = app.server.routes(MeRoutes.class).qrContents.get(0);
        assertTrue(qr, qr.contains("\"Self_ExtraNO\":\"" + order.raisingNo + "\"") && qr.contains(order.orderNo));

        // Without the permission, the first click only requests CALL_PHONE.
        page.findViewById(R.id.iv_contact_phone).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the permission is granted, the same click starts an ACTION_CALL to a tel: URI
        // built from the point's phone; the action and the data are joined so a single assertion
        // compares both.
        page.findViewById(R.id.iv_contact_phone).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:075512345678", call.getAction() + " " + call.getDataString());
    }
}
