package com.wellera.lvzhou.shop;

import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertTrue;

/** The shop tab from the start: subsidy and voucher cards, category tabs with their goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopTabTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User merchant;

    @Before
    public void seed() {
        app.signIn("13800000001", "secret1");
        merchant = app.server.createUser("13900000009", "secret9");
        shop = app.server.routes(ShopRoutes.class);
        ShopRoutes.Category clothes = shop.category("服饰", 0);
        ShopRoutes.Category tee = shop.category("T恤", clothes.id);
        shop.goods(merchant, "纯棉T恤", 1, tee.id, 59);
        shop.goods(merchant, "补贴耳机", 2, tee.id, 99);
        shop.goods(merchant, "一元牙刷", 3, tee.id, 1);
    }

    @Test
    public void shopTabShowsCardsCategoriesAndGoods() {
        MainActivity main = Screens.shopTab(app);
        View tab = app.screen(main);

        java.util.List<String> shown = Screens.texts(tab);
        assertTrue(shown.toString(), shown.contains("补贴耳机"));
        assertTrue(shown.toString(), shown.contains("¥99.00"));
        assertTrue(shown.toString(), shown.contains("¥1.00"));
        assertTrue(shown.toString(), shown.contains("服饰"));
        assertTrue(shown.toString(), shown.contains("纯棉T恤"));
    }
}
