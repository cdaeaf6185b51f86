/*
 * Robolectric tests cover the goods detail screen opened from a shop-tab row. seed builds a tee
 * with two attributes of two values each and two SKUs: white M at 59 with 10 in stock, and black L
 * at 69 with 5. It also adds one guarantee, a 75.4-second video and an HTML description. The tests
 * check the texts shown, the page the detail web view loads, the guarantee and spec popups, the
 * stub's cart and comments, how the review list comes back after a state restore, and the buy-now
 * page, whose JavaScript bridge is driven through Bridge.
 */
package com.wellera.lvzhou.shop;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.ConfirmOrderHtmlFragment;
import com.wellera.lvzhou.ui.fragment.home.commint.CommentDetailFragment;
import com.wellera.lvzhou.ui.fragment.home.commint.CommentListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import stubserver.ShopRoutes;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail reached from the shop tab: specs, guarantees, cart, reviews and buying now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GoodsDetailTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private User buyer;
    private ShopRoutes.Goods tee;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        User merchant = app.server.createUser("13900000009", "secret9");
        buyer = app.server.createUser("13700000007", "secret7");
        shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Category clothes = shop.category("服饰", 0);
        tee = shop.goods(merchant, "纯棉T恤", 1, clothes.id, 59);
        shop.attr(tee, "颜色", "白", "黑");
        shop.attr(tee, "尺码", "M", "L");
        shop.sku(tee, 59, 10, "白", "M");
        shop.sku(tee, 69, 5, "黑", "L");
        tee.guarantees.add(StubServer.map("name", "七天无理由", "desc", "签收后七天内可退"));
        tee.video = "http://resource.shop.example/video/tee.mp4";
        // Shown as "01:15": 75 whole seconds make 1 minute 15, and the fraction is dropped.
        tee.videoLength = 75.4;
        // The detail web view's page is expected to carry this text; the first test reads it back
        // from the loaded URL.
        tee.description = "<p>新疆长绒棉</p>";
    }

    /** The shop tab, then a tap on the goods. */
    private CommodityDetailActivity openDetail() {
        Screens.clickRow(app, app.screen(Screens.shopTab(app)), "纯棉T恤");
        return Screens.follow(app, CommodityDetailActivity.class);
    }

    @Test
    public void detailShowsGoodsAndPutsTheChosenSpecIntoTheCart() throws Exception {
        View detail = app.screen(openDetail());
        // 59.00 matches both the goods price and the lower of the two SKU prices.
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).containsAll(Arrays.asList("纯棉T恤", "¥59.00 起")));
        assertEquals("01:15", ((TextView) detail.findViewById(R.id.tv_play)).getText().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.commodity_detail_web_view)).getLastLoadedUrl();
        // The "\A" delimiter makes the scanner return the whole body as one token; the URL is
        // really opened, so the page must be served.
        assertTrue(page, new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next().contains("新疆长绒棉"));

        // The guarantee line lists a fixed entry followed by the seeded guarantee's name; tapping
        // it opens a popup with the name and description.
        Screens.clickText(app, detail, "保障：正品保证 · 七天无理由 ›");
        assertTrue(Screens.texts(Screens.popup()).containsAll(Arrays.asList("七天无理由", "签收后七天内可退")));

        Screens.clickText(app, detail, "选择 规格 ›");
        View spec = Screens.popup();
        // Later taps replace earlier ones for the same attribute, so the choice ends as black L,
        // the SKU priced 69.0 with 5 in stock.
        for (String value : new String[]{"M", "白", "黑", "L"}) {
            Screens.clickText(app, spec, value);
        }
        assertTrue(Screens.texts(spec).containsAll(Arrays.asList("￥69.0", "库存5件", "黑 L")));
        app.click(spec, R.id.tv_shopping_trolley);

        // The cart line holds that SKU's name and the signed-in user.
        assertEquals("添加购物车成功", app.lastToast());
        assertEquals(1, shop.cart.size());
        assertEquals("黑 L", shop.cart.get(0).sku.name);
        assertEquals(me.id, shop.cart.get(0).user.id);
    }

    @Test
    public void goodsWithoutSpecsGoIntoTheCart() {
        // Goods with no attributes or SKUs; the detail's cart button still opens a popup, and its
        // own tv_shopping_trolley adds the goods.
        ShopRoutes.Goods cup = shop.goods(tee.merchant, "陶瓷杯", 1, tee.categoryId, 25);
        Screens.clickRow(app, app.screen(Screens.shopTab(app)), "陶瓷杯");
        app.click(app.screen(Screens.follow(app, CommodityDetailActivity.class)), R.id.tv_shopping_trolley);
        app.click(Screens.popup(), R.id.tv_shopping_trolley);

        assertEquals("添加购物车成功", app.lastToast());
        assertEquals(1, shop.cart.size());
        assertEquals(cup.id, shop.cart.get(0).goods.id);
    }

    @Test
    public void reviewsAreListedAndAReplyIsPosted() {
        // A review by another user, so the reply below comes from the signed-in user on someone
        // else's comment.
        shop.comment(buyer, tee, "面料很舒服");
        CommodityDetailActivity activity = openDetail();
        View detail = app.screen(activity);
        assertTrue(Screens.texts(detail).contains("面料很舒服"));

        // 查看全部 opens the review list; tapping a review opens its detail, where the reply is typed.
        Screens.clickText(app, detail, "查看全部 ›");
        assertTrue(Screens.top(activity) instanceof CommentListFragment);
        Screens.clickRow(app, app.screen(activity), "面料很舒服");
        assertTrue(Screens.top(activity) instanceof CommentDetailFragment);

        View comment = app.screen(activity);
        app.type(comment, R.id.tv_comment, "谢谢推荐");
        app.click(comment, R.id.rv_send);

        assertEquals("评论成功", app.lastToast());
        // The reply is the stub's second comment, and its parent is the original review.
        ShopRoutes.Comment reply = shop.comments.get(1);
        assertEquals("谢谢推荐", reply.content);
        assertEquals(shop.comments.get(0), reply.parent);
    }

    @Test
    public void reviewsComeBackWhenTheScreenIsRestored() {
        shop.comment(buyer, tee, "面料很舒服");
        CommodityDetailActivity activity = openDetail();
        Screens.clickText(app, app.screen(activity), "查看全部 ›");
        // Saved while the review list is on top; the rebuilt activity must bring that fragment
        // back with its review reloaded.
        Bundle saved = app.savedThroughParcel(activity);

        CommodityDetailActivity again = Robolectric.buildActivity(CommodityDetailActivity.class, activity.getIntent()).setup(saved).get();
        app.idle();
        assertTrue(Screens.top(again) instanceof CommentListFragment);
        assertTrue(Screens.texts(app.screen(again)).contains("面料很舒服"));
    }

    @Test
    public void buyingNowOpensTheConfirmPageWhichStartsThePayment() {
        CommodityDetailActivity activity = openDetail();
        // tv_purchase on the detail, then the popup's own tv_purchase, opens the confirm page.
        app.click(app.screen(activity), R.id.tv_purchase);
        app.click(Screens.popup(), R.id.tv_purchase);

        Fragment confirm = Screens.top(activity);
        assertTrue(confirm instanceof ConfirmOrderHtmlFragment);
        String url = shadowOf((WebView) confirm.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The query starts with the token, then a data parameter whose value begins with an
        // encoded JSON array of objects; decoded, it carries the goods id as a string.
        assertTrue(url, url.contains("?token=" + MyApplication.getToken() + "&data=" + Uri.encode("[{")));
        assertTrue(url, Uri.decode(url).contains("\"goods_id\":\"" + tee.id + "\""));

        // the page has placed the order and hands its number to the app's pay bridge
        ShopRoutes.Order order = shop.order(me, tee, 1, "1");
        // startPay gets type 0 and the order number; the app then makes exactly one pay check for
        // it, recorded in payChecks.
        Bridge.call(confirm, "startPay", "{\"type\":0,\"param_id\":\"" + order.orderNo + "\"}");
        app.idle();

        assertEquals(Arrays.asList(order.orderNo), shop.payChecks);
    }
}
