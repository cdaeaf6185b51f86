/*
 * Robolectric tests cover two cart screens: the cart activity opened from the shop tab, and the
 * cart fragment inside the goods detail screen. seed gives the signed-in user one address and two
 * cart lines with goods from two different users: quantity 2 of a 59 item and quantity 1 of a 39
 * item. Each test acts through Screens and app, then checks the visible texts and the stub's cart,
 * orders and pay checks. The totals asserted follow from this data: 2 × 59 = 118.00, and 118 + 39
 * = 157.00.
 */
package com.wellera.lvzhou.shop;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.SettleAccountsActivity;
import com.wellera.lvzhou.ui.activity.ShoppingCartActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.SettleAccountsFragment;
import com.wellera.lvzhou.ui.fragment.home.shop.ShoppingTrolleyFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart from the shop tab: list, delete, settle and pay; the goods detail's cart with its prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private ShopRoutes.Goods tee;
    private ShopRoutes.Goods print;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        User merchant = app.server.createUser("13900000009", "secret9");
        shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Category clothes = shop.category("服饰", 0);
        tee = shop.goods(merchant, "纯棉T恤", 1, clothes.id, 59);
        // Owned by a different user than tee, so the two cart lines have different merchants.
        print = shop.goods(app.server.createUser("13900000008", "secret8"), "印花T恤", 1, clothes.id, 39);
        // Quantity 2 gives the "X2" and ￥118.00 the settle page shows.
        shop.cartLine(me, tee, null, 2);
        shop.cartLine(me, print, null, 1);
        // The only address, which the settle page's list then offers.
        shop.address(me, "张三", "13800000001", "科技园1号");
    }

    @Test
    public void cartListsDeletesAndSettlesIntoAPaidOrder() {
        app.click(app.screen(Screens.shopTab(app)), R.id.img_shop_car);
        ShoppingCartActivity cart = Screens.follow(app, ShoppingCartActivity.class);
        View list = cart.getWindow().getDecorView();
        // Rows come in the order the cart lines were added.
        assertEquals(Arrays.asList("纯棉T恤", "印花T恤"), Screens.column(list, R.id.tv_name));

        // tv_delete on a row removes that line, both from the list and from the stub's cart.
        Screens.row(list, "印花T恤").findViewById(R.id.tv_delete).performClick();
        app.idle();
        assertEquals(Arrays.asList("纯棉T恤"), Screens.column(list, R.id.tv_name));
        assertEquals(1, shop.cart.size());

        // tv_add on the remaining row leads to the settle page for it.
        Screens.row(list, "纯棉T恤").findViewById(R.id.tv_add).performClick();
        app.idle();
        SettleAccountsActivity settle = Screens.follow(app, SettleAccountsActivity.class);
        View page = app.screen(settle);
        // The texts list is the failure message, so a failed check prints what was on screen.
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(Arrays.asList("纯棉T恤", "X2", "￥118.00")));

        app.click(page, R.id.ll_address);
        Screens.clickRow(app, app.screen(settle), "张三");
        assertTrue(Screens.top(settle) instanceof SettleAccountsFragment);
        assertTrue(Screens.texts(app.screen(settle)).contains("广东省深圳市南山区粤海街道科技园1号"));
        // Submitting is expected to create an order with status "1" and quantity 2 under the
        // picked address, empty the cart and make one pay check for that order number.
        app.click(app.screen(settle), R.id.tv_submit);

        ShopRoutes.Order order = shop.orders.get(0);
        assertEquals("1", order.status);
        assertEquals(2, order.lines.get(0).number);
        assertEquals("张三", order.userName);
        assertTrue(shop.cart.isEmpty());
        assertEquals(Arrays.asList(order.orderNo), shop.payChecks);
    }

    @Test
    public void deletingOneOfAMerchantsGoodsKeepsItsOtherGoodsListed() {
        // A third item from tee's merchant, in the same category at 9; deleting it must leave that
        // merchant's other row listed.
        shop.cartLine(me, shop.goods(tee.merchant, "棉袜", 1, tee.categoryId, 9), null, 1);
        app.click(app.screen(Screens.shopTab(app)), R.id.img_shop_car);
        View list = Screens.follow(app, ShoppingCartActivity.class).getWindow().getDecorView();

        Screens.row(list, "棉袜").findViewById(R.id.tv_delete).performClick();
        app.idle();
        assertEquals(Arrays.asList("纯棉T恤", "印花T恤"), Screens.column(list, R.id.tv_name));
    }

    @Test
    public void detailCartPricesTheTickedGoodsAndDeletesThem() {
        Activity detail = detailCart();
        assertTrue(Screens.top(detail) instanceof ShoppingTrolleyFragment);
        View cart = app.screen(detail);

        // Ticking the tee line alone prices it at 2 × 59 = 118.00, with a settle count of 1.
        Screens.row(cart, "纯棉T恤").findViewById(R.id.iv_check).performClick();
        app.idle();
        assertTrue(Screens.texts(cart).containsAll(Arrays.asList("结算(1)", "￥118.00")));
        // Check-all adds the 39 line: 118 + 39 = 157.00, count 2, and the toggle now reads 全不选.
        app.click(cart, R.id.iv_check_all);
        assertTrue(Screens.texts(cart).containsAll(Arrays.asList("全不选", "结算(2)", "￥157.00")));

        // 管理 switches to manage mode, where the delete control outside the lists removes the
        // ticked lines; both lines are ticked, so the cart empties.
        Screens.clickText(app, cart, "管理");
        Screens.outsideLists(cart, R.id.tv_delete).performClick();
        app.idle();
        assertTrue(shop.cart.isEmpty());
        assertFalse(Screens.texts(cart).contains("纯棉T恤"));
    }

    @Test
    public void deletedTickedGoodsAreNotSettled() {
        Activity detail = detailCart();
        View cart = app.screen(detail);
        Screens.row(cart, "印花T恤").findViewById(R.id.iv_check).performClick();
        app.idle();

        Screens.clickText(app, cart, "管理");
        Screens.outsideLists(cart, R.id.tv_delete).performClick();
        app.idle();
        assertFalse(Screens.texts(cart).contains("印花T恤"));
        // With the ticked line deleted, the count label no longer shows 1.
        assertFalse(Screens.texts(cart).contains("结算(1)"));
        // Nothing is ticked any more, so tv_send must leave the cart fragment on top instead of
        // opening settle.
        app.click(cart, R.id.tv_send);
        assertTrue(Screens.top(detail) instanceof ShoppingTrolleyFragment);
    }

    @Test
    public void detailCartSettlesTheTickedGoods() {
        Activity detail = detailCart();
        View cart = app.screen(detail);
        Screens.row(cart, "印花T恤").findViewById(R.id.iv_check).performClick();
        app.idle();

        // Only the ticked 39 line is carried to settle: X1 and ￥39.00, and no tee row.
        app.click(cart, R.id.tv_send);
        Fragment settle = Screens.top(detail);
        assertTrue(settle instanceof SettleAccountsFragment);
        List<String> shown = Screens.texts(settle.getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("印花T恤", "X1", "￥39.00")));
        assertFalse(shown.contains("纯棉T恤"));
    }

    /** The goods detail screen of the tee, with its cart opened by the cart button. */
    private Activity detailCart() {
        // Opens the tee's detail from its shop-tab row; iv_cart then puts the detail's cart
        // fragment on top.
        Screens.clickRow(app, app.screen(Screens.shopTab(app)), "纯棉T恤");
        Activity detail = Screens.follow(app, CommodityDetailActivity.class);
        app.click(app.screen(detail), R.id.iv_cart);
        return detail;
    }
}
