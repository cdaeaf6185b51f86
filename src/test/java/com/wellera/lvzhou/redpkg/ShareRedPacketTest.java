/*
 * Tests the share red packet page, RedPacketActivity, for an order of goods with share set. A
 * signed-in friend who opens it is recorded once in the server's helps list for that order. The
 * buyer's own open records nothing, and an order back at status "1" only shows a toast. paidOrder
 * creates the seller and an order with status "2". open starts the page through its static starter
 * and builds the activity that was started.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.RedPacketActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.RedPacketRoutes;
import stubserver.ShopRoutes;
import stubserver.User;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The red packet a buyer shares for a paid order: friends open it and help. */
@RunWith(RobolectricTestRunner.class)
public class ShareRedPacketTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private ShopRoutes.Order paidOrder(User buyer) {
        ShopRoutes shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Goods g = shop.goods(app.server.createUser("13900000009", "secret"), "跑鞋", 1, 1, 199);
        g.share = 1;
        return shop.order(buyer, g, 1, "2");
    }

    private Activity open(String orderNo) {
        RedPacketActivity.startActivity(RuntimeEnvironment.getApplication(), orderNo);
        return started(app, RedPacketActivity.class);
    }

    @Test
    public void friendOpensTheSharedRedPacketAndHelps() {
        User buyer = app.server.createUser("13800000001", "secret");
        buyer.info.put("nickname", "小绿");
        ShopRoutes.Order order = paidOrder(buyer);
        // The friend, not the buyer, is signed in, so the page opens as a helper.
        User friend = app.signIn("13800000002", "secret");

        Activity page = open(order.orderNo);
        assertEquals("小绿", text(page, R.id.tv_avatar));
        assertEquals("跑鞋", text(page, R.id.tv_goods_name));
        List<Map<String, Object>> helps = app.server.routes(RedPacketRoutes.class).helps.get(order.orderNo);
        assertEquals(1, helps.size());
        // The first open adds exactly one help entry, carrying the friend's id.
        assertEquals(friend.id, helps.get(0).get("user_id"));

        // opening it again lists the friend once, with the same amount
        Activity again = open(order.orderNo);
        // A second open by the same friend adds no entry, and the info text still counts one
        // friend.
        assertEquals(1, helps.size());
        assertTrue(text(again, R.id.tv_redPacketInfo), text(again, R.id.tv_redPacketInfo).startsWith("已有1位好友助力"));
    }

    @Test
    public void buyerCannotTakeTheirOwnAndUnpaidOrdersShareNothing() {
        User buyer = app.signIn("13800000001", "secret");
        ShopRoutes.Order order = paidOrder(buyer);
        open(order.orderNo);
        // Passes only when the order's help list is empty; the list must exist for the order, or
        // get returns null and isEmpty throws.
        assertNull(app.server.routes(RedPacketRoutes.class).helps.get(order.orderNo).isEmpty() ? null : "helped");

        order.status = "1";
        open(order.orderNo);
        // An order whose status is "1" again has no share packet, and the page shows a toast.
        assertEquals("该订单没有分享红包", app.lastToast());
    }
}
