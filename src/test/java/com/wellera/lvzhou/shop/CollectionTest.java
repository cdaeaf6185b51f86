/*
 * A collection record for the signed-in user is put in the stub before MyCollectionActivity
 * starts, and the activity's list must show that goods' name. The goods belong to another user.
 */
package com.wellera.lvzhou.shop;

import android.app.Activity;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MyCollectionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;

/** Collected goods, the first page of My collection (the Me tab's 收藏). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CollectionTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private ShopRoutes.Goods tee;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        shop = app.server.routes(ShopRoutes.class);
        tee = shop.goods(app.server.createUser("13900000009", "secret9"), "纯棉T恤", 1, shop.category("服饰", 0).id, 59);
    }

    @Test
    public void collectedGoodsAreListed() {
        // Recorded before the activity starts, so its first load already includes it.
        shop.collect(me, tee);
        // Started with the main activity returned by Screens.shopTab; follow then takes the
        // activity that was launched.
        MyCollectionActivity.startActivity(Screens.shopTab(app));
        Activity collection = Screens.follow(app, MyCollectionActivity.class);

        assertEquals(Arrays.asList("纯棉T恤"), Screens.column(collection.getWindow().getDecorView(), R.id.tv_name));
    }
}
