/*
 * Robolectric tests that drive the merchant's goods management list and a group's shop window
 * against the stub server. Each test first resets the click filter and seeds goods through
 * ShopRoutes, then opens the screen from the shop tab by posting an event-bus event. It then
 * clicks rows that Screens finds by their text, calling app.idle() after each step. Every test
 * checks both the visible texts and the stub objects that the clicks changed: status, share and
 * group.goods.
 */
package com.wellera.lvzhou.shop;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import android.app.AlertDialog;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.me.GroupShopListFragment;
import com.wellera.lvzhou.ui.fragment.me.UserShopFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.MerchandiseManagementFragment;
import com.wellera.lvzhou.widget.FairySearchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.GroupRoutes;
import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The merchant's goods: shelves and share red packets; a group's shop window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MerchantTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private MainActivity main;
    private ShopRoutes.Goods tee;
    private ShopRoutes.Goods old;

    @Before
    public void seed() {
        // The click filter has to be reset before the first click of the test, so this stays the
        // first step of seeding.
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Category c = shop.category("服饰", 0);
        tee = shop.goods(me, "纯棉T恤", 1, c.id, 59);
        old = shop.goods(me, "旧款T恤", 1, c.id, 19);
        // The status is set on the stub object after creation; "-1" is the off-shelf state, so the
        // list shows this item as 下架中 and the group picker leaves it out.
        old.status = "-1";
    }

    /** The main screen, then a screen started from inside a tab as the app does. */
    private View open(androidx.fragment.app.Fragment screen) {
        main = Screens.shopTab(app);
        // The cast is needed because the helper takes a plain Fragment, but StartBrotherEvent is
        // built from the app's base fragment type.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent((com.wellera.lvzhou.base.BaseSupportFragment) screen)));
        app.idle();
        return app.screen(main);
    }

    @Test
    public void goodsAreTakenOffTheShelfSharedAndDeleted() {
        View goods = open(MerchandiseManagementFragment.newInstance());
        assertTrue(Screens.texts(goods).containsAll(Arrays.asList("纯棉T恤", "上架中", "旧款T恤", "下架中")));

        // On an on-sale row, tv_operation takes the goods off the shelf, and the stub records this
        // as status "-1".
        Screens.row(goods, "纯棉T恤").findViewById(R.id.tv_operation).performClick();
        app.idle();
        assertEquals("-1", tee.status);
        Screens.row(goods, "纯棉T恤").findViewById(R.id.tv_share_red_pkg).performClick();
        app.idle();
        assertEquals(1, tee.share);
        // The row is looked up again after the clicks instead of reusing the earlier view, so the
        // check reads whichever view holds the title once the list has updated.
        assertTrue(Screens.texts(Screens.row(goods, "纯棉T恤")).containsAll(Arrays.asList("下架中", "关闭圈粉")));

        // Deleting the off-shelf item leaves its stub status at "1" and removes its row from the
        // list.
        Screens.row(goods, "旧款T恤").findViewById(R.id.tv_delete).performClick();
        app.idle();
        assertEquals("1", old.status);
        assertFalse(Screens.texts(goods).contains("旧款T恤"));
    }

    @Test
    public void groupShopWindowGetsGoodsAddedAndRemoved() {
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(me, "跑步群", 3, "310100", false);
        View window = open(GroupShopListFragment.newInstance(group.id));
        ((ActionBarCommon) window.findViewById(R.id.toolbar)).getRightIconView().performClick();
        app.idle();
        assertTrue(Screens.top(main) instanceof UserShopFragment);

        View mine = app.screen(main);
        // Only the on-sale T恤 is offered, because the seeded off-shelf item has status "-1".
        assertEquals(Arrays.asList("纯棉T恤"), Screens.column(mine, R.id.tv_title));
        // A row is first checked with iv_check, and tv_operation then submits the checked goods to
        // the group.
        Screens.row(mine, "纯棉T恤").findViewById(R.id.iv_check).performClick();
        app.idle();
        app.click(mine, R.id.tv_operation);

        // The group stores each added goods as a map; its "id" entry must equal the goods' id.
        assertEquals(tee.id, group.goods.get(0).get("id"));
        assertTrue(Screens.top(main) instanceof GroupShopListFragment);
        Screens.row(app.screen(main), "纯棉T恤").findViewById(R.id.tv_operation).performClick();
        app.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertTrue(group.goods.isEmpty());
    }

    @Test
    @Config(qualifiers = "w400dp-h500dp")
    public void goodsPickerShowsTheNextPageOnceAfterASearchIsCleared() {
        ShopRoutes.Category c = shop.category("杂货", 0);
        // Ten cups plus the on-sale T恤 make 11 goods that can be picked, so the first page holds
        // 10 and the second page adds 1.
        for (int i = 1; i <= 10; i++) {
            shop.goods(me, "杯子" + i, 1, c.id, 10 + i);
        }
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(me, "跑步群", 3, "310100", false);
        View window = open(GroupShopListFragment.newInstance(group.id));
        ((ActionBarCommon) window.findViewById(R.id.toolbar)).getRightIconView().performClick();
        app.idle();
        View mine = app.screen(main);
        app.click(mine, R.id.iv_search);
        // The FairySearchView's first child is the EditText that takes the query.
        EditText search = (EditText) ((FairySearchView) mine.findViewById(R.id.et_search)).getChildAt(0);
        search.setText("杯子");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.idle();
        // Clearing the text brings back the unfiltered list without another search action.
        search.setText("");
        app.idle();

        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // A large scroll brings the list's end into view, which makes the picker load the next
        // page.
        list.scrollBy(0, 100000);
        app.idle();
        // 11 means the second page was added exactly once, with no duplicates after the cleared
        // search.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
