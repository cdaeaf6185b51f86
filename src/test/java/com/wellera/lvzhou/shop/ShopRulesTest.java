/*
 * Robolectric tests of what the shop screens refuse and how their lists page and filter. Each test
 * seeds a shopper, a merchant and one category through ShopRoutes. It then drives the screens from
 * the shop tab, following started activities and popups through Screens. Refusals are checked by
 * the last toast and by stub collections that stay empty (cart, addresses, orders, raisingStatus).
 * Paging and filtering are checked through list texts and the tab pages that page() finds.
 */
package com.wellera.lvzhou.shop;

import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.SettleAccountsActivity;
import com.wellera.lvzhou.ui.activity.ShoppingCartActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.NewAddressFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.MerchandiseManagementFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsOrderDetailActivity;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsQrCodeInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the shop screens rest on: what is refused and why, paging, which rows stay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private User merchant;
    private ShopRoutes.Category clothes;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        merchant = app.server.createUser("13900000009", "secret9");
        shop = app.server.routes(ShopRoutes.class);
        // Every test in this class puts its goods under this single top-level category.
        clothes = shop.category("服饰", 0);
    }

    @Test
    public void cartNeedsAChosenSpecAndEnoughStock() {
        ShopRoutes.Goods tee = shop.goods(merchant, "纯棉T恤", 1, clothes.id, 59);
        // The goods get two attributes and one SKU for white, size M, priced 59, whose stock of 2
        // is what the second attempt exceeds.
        shop.attr(tee, "颜色", "白");
        shop.attr(tee, "尺码", "M");
        shop.sku(tee, 59, 2, "白", "M");
        Screens.clickRow(app, app.screen(Screens.shopTab(app)), "纯棉T恤");
        View detail = app.screen(Screens.follow(app, CommodityDetailActivity.class));
        Screens.clickText(app, detail, "选择 规格 ›");
        // The spec chooser is a popup window; its content view is used for all the clicks that
        // follow.
        View spec = Screens.popup();

        // Only the size is chosen and no colour, so adding to the cart is refused with 请先选择商品规格.
        Screens.clickText(app, spec, "M");
        app.click(spec, R.id.tv_shopping_trolley);
        assertEquals("请先选择商品规格", app.lastToast());

        // The popup is reopened, but the content view captured earlier is clicked again rather
        // than fetched anew.
        Screens.clickText(app, detail, "选择 规格 ›");
        Screens.clickText(app, spec, "M");
        // Two presses of + raise the count past the SKU's stock of 2, so the add is refused with
        // 库存不足.
        Screens.clickText(app, spec, "+");
        Screens.clickText(app, spec, "+");
        app.click(spec, R.id.tv_shopping_trolley);
        assertEquals("库存不足", app.lastToast());
        // Neither refusal reaches the stub cart.
        assertTrue(shop.cart.isEmpty());
    }

    @Test
    public void addressFormAsksForEachFieldInTurn() {
        MainActivity main = Screens.shopTab(app);
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(NewAddressFragment.newInstance(null))));
        app.idle();
        View form = app.screen(main);
        // Each step fills one field by its resource name (none on the first step) and then presses
        // confirm; the toast must name the next field still missing, in the order name, phone,
        // address, region.
        String[][] steps = {{null, "请填写收货人信息"}, {"et_name", "请填写收货人手机号码"},
                {"et_phone", "请填写详细地址"}, {"et_address", "请填写所在地区"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                // The steps keep ids as names, so each one is resolved to its resource id at run
                // time in the app's package.
                app.type(form, RuntimeEnvironment.getApplication().getResources()
                        .getIdentifier(step[0], "id", RuntimeEnvironment.getApplication().getPackageName()), "x");
            }
            app.click(form, R.id.rv_confirm);
            assertEquals(step[1], app.lastToast());
        }
        // After four refused confirms, no address has reached the stub.
        assertTrue(shop.addresses.isEmpty());
    }

    @Test
    public void settlingNeedsAnAddress() {
        // The cart line is seeded directly, with no spec and a count of 1.
        shop.cartLine(me, shop.goods(merchant, "纯棉T恤", 1, clothes.id, 59), null, 1);
        app.click(app.screen(Screens.shopTab(app)), R.id.img_shop_car);
        View cart = Screens.follow(app, ShoppingCartActivity.class).getWindow().getDecorView();
        // tv_add on the cart row starts the settle activity, which is followed on the next line.
        Screens.row(cart, "纯棉T恤").findViewById(R.id.tv_add).performClick();
        app.idle();
        View settle = app.screen(Screens.follow(app, SettleAccountsActivity.class));

        assertTrue(Screens.texts(settle).contains("请选择收货地址"));
        // Submitting without an address is refused with the same text that the page shows, and no
        // order is created.
        app.click(settle, R.id.tv_submit);
        assertEquals("请选择收货地址", app.lastToast());
        assertTrue(shop.orders.isEmpty());
    }

    @Test
    public void goodsListsLoadTheNextPageOfTenAtTheEnd() {
        // Twelve goods priced 1 to 12 are enough for one full page of ten plus a second page of
        // two.
        for (int i = 1; i <= 12; i++) {
            shop.goods(merchant, "T恤" + i, 1, clothes.id, i);
        }
        View tab = app.screen(Screens.shopTab(app));

        // page 1 (ten) came with the tab; the end of the list came into view and page 2 was appended
        List<String> names = Screens.column(tab, R.id.tv_name);
        assertEquals(12, names.size());
        // subList(9, 12) holds the 10th to 12th rows, which are the last of page 1 and the two of
        // page 2, in creation order.
        assertEquals(Arrays.asList("T恤10", "T恤11", "T恤12"), names.subList(9, 12));
    }

    @Test
    public void aWrongPickupCodeIsRefused() {
        ShopRoutes.Goods tee = shop.goods(me, "纯棉T恤", 1, clothes.id, 59);
        // Here the signed-in user owns the goods and the other user is the buyer, with the order
        // at status "2".
        ShopRoutes.Order order = shop.order(merchant, tee, 1, "2");
        shop.selfPickup(order, "南山店", "075512345678", "科技园1号");
        // what the console's scan hands on (MerchantConsoleTest), with a code that is not the order's
        PickGoodsOrderDetailActivity.start(Screens.shopTab(app), new PickGoodsQrCodeInfo("000000", "SelfExtraction", order.orderNo));
        PickGoodsOrderDetailActivity detail = Screens.follow(app, PickGoodsOrderDetailActivity.class);

        app.click(detail.getWindow().getDecorView(), R.id.btn_submit);
        // Submitting opens a confirmation dialog, and its btn_confirm sends the code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        app.idle();
        assertEquals("提货码不正确", app.lastToast());
        // The refused code leaves raisingStatus at 0, and the detail activity is finishing.
        assertEquals(0, order.raisingStatus);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void onSaleTabDropsGoodsTakenOffWhileTheAllTabKeepsThem() {
        ShopRoutes.Goods tee = shop.goods(me, "纯棉T恤", 1, clothes.id, 59);
        MainActivity main = Screens.shopTab(app);
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(MerchandiseManagementFragment.newInstance())));
        app.idle();
        View goods = app.screen(main);
        ((View) Screens.withText(goods, "上架中").getParent()).performClick();
        app.idle();

        // Page 1 is the on-sale tab and page 0 is the all tab, as page() matches them by their
        // arg_tag.
        View onSale = page(Screens.top(main), 1);
        Screens.row(onSale, "纯棉T恤").findViewById(R.id.tv_operation).performClick();
        app.idle();
        assertEquals("-1", tee.status);
        // The taken-off item leaves the on-sale page, while the all page still lists it.
        assertFalse(Screens.texts(onSale).contains("纯棉T恤"));
        assertEquals(Arrays.asList("纯棉T恤"), Screens.column(page(Screens.top(main), 0), R.id.tv_title));
    }

    /** The view of a tab page (its position is its "arg_tag"). */
    private static View page(androidx.fragment.app.Fragment tabs, int position) {
        for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // The default of -1 never equals a tab position, so a page without the argument is
            // skipped.
            if (f.getArguments() != null && f.getArguments().getInt("arg_tag", -1) == position) {
                return f.getView();
            }
        }
        // No child page carries this position.
        throw new AssertionError("no page " + position);
    }
}
