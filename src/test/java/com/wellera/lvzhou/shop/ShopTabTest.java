/*
 * Robolectric tests of the shop tab from its first screen: cards, category tabs, listings by goods
 * type, the category tree and search. Seeding builds a three-level category tree and six goods of
 * types 1, 2 and 3. It sets sales counts to drive the sorting checks and takes one goods off the
 * shelf. Each test opens the tab, then follows fragments with Screens.top and started activities
 * with Screens.follow, and reads titles back with Screens.column.
 */
package com.wellera.lvzhou.shop;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.ShopFollowerActivity;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.fragment.home.goods.GoodsCategoryFragment;
import com.wellera.lvzhou.ui.fragment.home.goods.GoodsSearchFragment;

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

/** The shop tab from the start: cards, category tabs, listings by type, the category tree and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopTabTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private ShopRoutes.Category tee;

    @Before
    public void seed() {
        Screens.fresh();
        app.signIn("13800000001", "secret1");
        User merchant = app.server.createUser("13900000009", "secret9");
        shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Category clothes = shop.category("服饰", 0);
        tee = shop.category("T恤", clothes.id);
        // The tree is three levels deep: 服饰, then T恤, then 短袖. Only 亚麻短袖T恤 sits in the deepest
        // category, and the other goods sit in T恤.
        ShopRoutes.Category shortSleeve = shop.category("短袖", tee.id);
        // The sales counts 5, 30 and 12 are set on the stub goods so that the sales sort has a
        // fixed order.
        shop.goods(merchant, "纯棉T恤", 1, tee.id, 59).sales = 5;
        shop.goods(merchant, "亚麻短袖T恤", 1, shortSleeve.id, 79).sales = 30;
        shop.goods(merchant, "印花T恤", 1, tee.id, 39).sales = 12;
        // The third argument is the type: the type 2 and type 3 goods appear on the cards and on
        // the voucher page, not in the type 1 lists.
        shop.goods(merchant, "补贴耳机", 2, tee.id, 99);
        shop.goods(merchant, "一元牙刷", 3, tee.id, 1);
        // Status "-1" takes this goods off the shelf, so no list shows it.
        shop.goods(merchant, "下架T恤", 1, tee.id, 9).status = "-1";
    }

    @Test
    public void shopTabShowsCardsCategoriesAndGoods() {
        View tab = app.screen(Screens.shopTab(app));

        List<String> shown = Screens.texts(tab);
        // The card prices are formatted as "¥99.00", while the goods list uses "¥ 59.00", with a
        // space.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("补贴耳机", "¥99.00", "¥1.00", "服饰", "纯棉T恤", "¥ 59.00")));
        assertFalse(shown.contains("下架T恤"));
    }

    @Test
    public void voucherHeaderListsVoucherGoodsByCategory() {
        // The tv_oneyuan header opens ShopFollowerActivity, which is followed below.
        app.click(app.screen(Screens.shopTab(app)), R.id.tv_oneyuan);

        Activity list = Screens.follow(app, ShopFollowerActivity.class);
        List<String> shown = Screens.texts(list.getWindow().getDecorView());
        // The voucher page lists the type 3 goods under the category names; 已售: 0件 shows because
        // no sales were set on it.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("代金券抵扣·全球购", "服饰", "T恤", "一元牙刷", "已售: 0件")));
        assertFalse(shown.contains("纯棉T恤"));
    }

    @Test
    public void categoryTreeLeadsToTheGoodsOfACategory() {
        MainActivity main = Screens.shopTab(app);
        app.click(app.screen(main), R.id.img_shop_classify);
        assertTrue(Screens.top(main) instanceof GoodsCategoryFragment);
        View tree = app.screen(main);
        assertTrue(Screens.texts(tree).toString(), Screens.texts(tree).containsAll(Arrays.asList("服饰", "T恤", "短袖")));

        // Clicking the leaf category 短袖 starts the goods list activity for that category only.
        Screens.clickRow(app, tree, "短袖");

        Activity list = Screens.follow(app, GoodsSearchListActivity.class);
        assertEquals(Arrays.asList("亚麻短袖T恤"), Screens.column(app.screen(list), R.id.tv_title));
    }

    @Test
    public void searchFindsGoodsAndSortsThemBySalesAndPrice() {
        app.click(app.screen(Screens.shopTab(app)), R.id.img_shopping_search);
        View search = app.screen(Screens.follow(app, GoodsSearchListActivity.class));
        // Before any search, the three on-sale type 1 goods are listed; the off-shelf goods and
        // types 2 and 3 are not.
        assertEquals(3, Screens.column(search, R.id.tv_title).size());

        EditText field = search.findViewById(R.id.et_search);
        field.setText("T恤");
        // An Enter key-down on the field runs the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();
        assertEquals(Arrays.asList("纯棉T恤", "亚麻短袖T恤", "印花T恤"), Screens.column(search, R.id.tv_title));

        app.click(search, R.id.ll_sales);
        // Sorting by sales orders the goods by sales, descending: 30, 12, 5.
        assertEquals(Arrays.asList("亚麻短袖T恤", "印花T恤", "纯棉T恤"), Screens.column(search, R.id.tv_title));
        app.click(search, R.id.ll_price);
        // The first price click sorts by price, descending (79, 59, 39), and the second click
        // reverses this to ascending (39, 59, 79).
        assertEquals(Arrays.asList("亚麻短袖T恤", "纯棉T恤", "印花T恤"), Screens.column(search, R.id.tv_title));
        app.click(search, R.id.ll_price);
        assertEquals(Arrays.asList("印花T恤", "纯棉T恤", "亚麻短袖T恤"), Screens.column(search, R.id.tv_title));
    }

    @Test
    public void searchPageKeepsHistoryAndSearchesFromIt() {
        MainActivity main = Screens.shopTab(app);
        // nothing in the app opens this page yet; it takes a category and its activity flag
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GoodsSearchFragment.newInstance(tee.id, 0))));
        app.idle();
        // Opening the search page for a category adds one visit to that category in the stub.
        assertEquals(1, tee.visits);
        EditText field = app.screen(main).findViewById(R.id.et_search);
        field.setText("短袖");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();
        // Only the start of the list activity is checked here; its content is checked in the next
        // test.
        Screens.follow(app, GoodsSearchListActivity.class);

        // The page is reopened so that it shows the history saved by the search above.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GoodsSearchFragment.newInstance(tee.id, 0))));
        app.idle();
        View history = app.screen(main).findViewById(R.id.ll_history_content);
        assertTrue(Screens.texts(history).contains("短袖"));
        // Clicking the saved keyword runs the search again and starts the list once more.
        Screens.withText(history, "短袖").performClick();
        app.idle();
        Screens.follow(app, GoodsSearchListActivity.class);
    }

    @Test
    public void searchPageButtonListsOnlyTheGoodsOfItsKeyword() {
        MainActivity main = Screens.shopTab(app);
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GoodsSearchFragment.newInstance(tee.id, 0))));
        app.idle();
        View page = app.screen(main);
        // Here the tv_search button runs the search instead of the Enter key.
        app.type(page, R.id.et_search, "短袖");
        app.click(page, R.id.tv_search);

        View list = app.screen(Screens.follow(app, GoodsSearchListActivity.class));
        assertEquals(Arrays.asList("亚麻短袖T恤"), Screens.column(list, R.id.tv_title));
        // The list page shows only the goods matching the keyword, and shows the keyword itself.
        assertTrue(Screens.texts(list).contains("短袖"));
    }
}
