/*
 * Robolectric tests drive the app's delivery-address screens against the stub server and check
 * both what the screens show and what ShopRoutes recorded. seed signs in and puts one cart line in
 * place. addressList then walks from the shop tab to the cart, the settle page and the address
 * list, and stores the settle activity in a field that every later step reads its screens from.
 * The region-picker tests poll for the picker dialog because its data loads off the main thread.
 * One of them rebuilds the activity from a parcelled state to check that the open picker still
 * works.
 */
package com.wellera.lvzhou.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.dialog.CityDialogFragment;
import com.wellera.lvzhou.ui.activity.SettleAccountsActivity;
import com.wellera.lvzhou.ui.activity.ShoppingCartActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.AddressListsFragment;
import com.wellera.lvzhou.ui.fragment.home.shop.SettleAccountsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Delivery addresses, reached from the settle page: add with the region picker, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddressTest {
    /**
     * Supplies the signed-in app, the stub server and the click, type, idle and screen helpers
     * that every step goes through.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    /**
     * Set only by addressList, so each test must call addressList before reading any screen from
     * it.
     */
    private SettleAccountsActivity settle;

    @Before
    public void seed() {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        shop = app.server.routes(ShopRoutes.class);
        // The goods belong to a second user, not the signed-in one, and sit in a category created
        // on the spot.
        ShopRoutes.Goods tee = shop.goods(app.server.createUser("13900000009", "secret9"), "纯棉T恤", 1,
                shop.category("服饰", 0).id, 59);
        // One cart line of quantity 1 with no SKU (null); it is the row the cart screen offers to
        // settle.
        shop.cartLine(me, tee, null, 1);
    }

    /** Shop tab → cart → settle → the address list. */
    private View addressList() {
        app.click(app.screen(Screens.shopTab(app)), R.id.img_shop_car);
        View cart = Screens.follow(app, ShoppingCartActivity.class).getWindow().getDecorView();
        // In this flow, tv_add on the cart row is what leads on to settling; idle lets the
        // activity start be processed before follow looks for it.
        Screens.row(cart, "纯棉T恤").findViewById(R.id.tv_add).performClick();
        app.idle();
        settle = Screens.follow(app, SettleAccountsActivity.class);
        app.click(app.screen(settle), R.id.ll_address);
        // Fails early if the address bar opened anything other than the list fragment.
        assertTrue(Screens.top(settle) instanceof AddressListsFragment);
        return app.screen(settle);
    }

    @Test
    public void newAddressWithTheRegionPickerIsSavedListedAndPicked() throws InterruptedException {
        View list = addressList();
        assertTrue(Screens.texts(list).contains("还没有收货地址"));
        // On the empty list, rv_confirm opens the new-address form, which becomes the settle
        // activity's current screen.
        app.click(list, R.id.rv_confirm);

        View form = app.screen(settle);
        app.type(form, R.id.et_name, "张三");
        app.type(form, R.id.et_phone, "13800000001");
        app.type(form, R.id.et_address, "科技园1号");
        // the region list loads on the screen's own thread, and a tap before it has loaded is ignored
        DialogFragment picker = null;
        // Up to 500 tries, 10 ms apart (about 5 s of real time), each tapping the field and then
        // looking the dialog up by the tag it is shown with, its class's simple name; if it never
        // appears, picker stays null and the next loop throws.
        for (int i = 0; i < 500 && picker == null; i++) {
            Thread.sleep(10);
            app.click(form, R.id.tv_region);
            picker = (DialogFragment) settle.getSupportFragmentManager()
                    .findFragmentByTag(CityDialogFragment.class.getSimpleName());
        }
        // One tap per level, from the top level down, each matched by its visible text inside the
        // dialog's own window.
        for (String region : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            Screens.clickText(app, picker.getDialog().getWindow().getDecorView(), region);
        }
        // The field joins the four picked names, each followed by two spaces, including a trailing
        // pair.
        assertEquals("广东省  深圳市  南山区  粤海街道  ", ((android.widget.TextView) form.findViewById(R.id.tv_region)).getText().toString());
        ((Switch) form.findViewById(R.id.st_no_disturbing)).setChecked(true);
        app.click(form, R.id.rv_confirm);

        // The list started empty, so the stub's first address is the one just saved.
        ShopRoutes.Address saved = shop.addresses.get(0);
        // One code per picked level, four in all, in the order they were picked.
        assertEquals(Arrays.asList("440000", "440300", "440305", "440305001"), Arrays.asList(saved.codes));
        assertEquals("1", saved.state);
        View again = app.screen(settle);
        // In the list, the four region names run together with no spaces, followed by the street
        // line.
        assertTrue(Screens.texts(again).containsAll(Arrays.asList("张三", "广东省深圳市南山区粤海街道科技园1号", "默认地址")));

        // Tapping a row picks that address and returns to the settle fragment, which then shows
        // it.
        Screens.clickRow(app, again, "张三");
        assertTrue(Screens.top(settle) instanceof SettleAccountsFragment);
        assertTrue(Screens.texts(app.screen(settle)).contains("广东省深圳市南山区粤海街道科技园1号"));
    }

    @Test
    public void theRegionPickerComesBackWithItsRegionsWhenTheScreenIsRestored() throws InterruptedException {
        app.click(addressList(), R.id.rv_confirm);
        View form = app.screen(settle);
        // Same polling as in the first test, but only the dialog's presence matters here, since it
        // has to exist before the state is saved.
        for (int i = 0; i < 500 && settle.getSupportFragmentManager().findFragmentByTag(CityDialogFragment.class.getSimpleName()) == null; i++) {
            Thread.sleep(10);
            app.click(form, R.id.tv_region);
        }
        Bundle saved = app.savedThroughParcel(settle);

        // A new activity from the same intent; setup with the bundle creates it with that state,
        // restores it and resumes it.
        SettleAccountsActivity again = Robolectric.buildActivity(SettleAccountsActivity.class, settle.getIntent()).setup(saved).get();
        // Lets the restored fragments and the dialog finish their pending work before the dialog
        // is looked up.
        app.idle();
        // The picker is found on the restored manager under the same tag, without a new tap on
        // tv_region.
        DialogFragment picker = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(CityDialogFragment.class.getSimpleName());
        for (String region : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            Screens.clickText(app, picker.getDialog().getWindow().getDecorView(), region);
        }
        // The picks land in the restored activity's own region field.
        assertEquals("广东省  深圳市  南山区  粤海街道  ", ((android.widget.TextView) again.findViewById(R.id.tv_region)).getText().toString());
    }

    @Test
    public void addressesAreEditedMadeDefaultAndDeleted() {
        shop.address(me, "张三", "13800000001", "科技园1号");
        // The second address is kept so the edit and the default change can be checked on the
        // stub's own record.
        ShopRoutes.Address li = shop.address(me, "李四", "13800000002", "科技园2号");
        View list = addressList();

        // In an address row, tv_price is the control that opens that address in the edit form.
        Screens.row(list, "李四").findViewById(R.id.tv_price).performClick();
        app.idle();
        View form = app.screen(settle);
        app.type(form, R.id.et_name, "李四四");
        app.click(form, R.id.rv_confirm);
        // The stub's record is changed in place, so it is read through the reference kept above.
        assertEquals("李四四", li.username);

        list = app.screen(settle);
        // im_check on the row makes that address the default, which the stub records as state "1".
        Screens.row(list, "李四四").findViewById(R.id.im_check).performClick();
        app.idle();
        assertEquals("1", li.state);

        // Reopens the list from the settle screen's address bar.
        app.click(app.screen(settle), R.id.ll_address);
        // tv_count on a row deletes that address; afterwards only the edited one is left, both on
        // the stub and in the name column.
        Screens.row(app.screen(settle), "张三").findViewById(R.id.tv_count).performClick();
        app.idle();
        assertEquals(1, shop.addresses.size());
        assertEquals(Arrays.asList("李四四"), Screens.column(app.screen(settle), R.id.tv_name));
    }
}
