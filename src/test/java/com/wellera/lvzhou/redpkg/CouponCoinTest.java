/*
 * Walks the coupon coin flow from the main screen's "mine" tab into the ticket list. A prize first
 * sends the user to the e-signing form and the signing web page; only on a second try is it paid.
 * The list is measured and laid out by hand before its get button is tapped. top() finds whichever
 * fragment is currently on screen, and both the form and the list are located through it. The coin
 * is a live server row, so its status can be checked after payment.
 */
package com.wellera.lvzhou.redpkg;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.me.DianqianUrlFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.RedPacketRoutes;
import stubserver.User;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.root;
import static com.wellera.lvzhou.redpkg.RedPacketScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon coins: the list, the prize that needs the e-signing form first. */
@RunWith(RobolectricTestRunner.class)
public class CouponCoinTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Walks the fragments from the last one added back to the first, and returns the first one
     * that is added, not hidden and has a view. If none qualifies, the test fails with "no
     * screen".
     */
    private static Fragment top(MainActivity main) {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (fs.get(i).isAdded() && !fs.get(i).isHidden() && fs.get(i).getView() != null) {
                return fs.get(i);
            }
        }
        throw new AssertionError("no screen");
    }

    private void tapGet(MainActivity main) {
        RecyclerView list = top(main).getView().findViewById(R.id.recyclerView);
        // The list is measured and laid out at a fixed 1080×1920, so its rows are bound as
        // children before one is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The tap goes to the second child's get button, which is the seeded coin's row in this
        // list.
        list.getChildAt(1).findViewById(R.id.tv_get).performClick();
        app.idle();
    }

    @Test
    public void prizeAsksForTheSigningFormFirstThenIsPaid() {
        User me = app.signIn("13800000001", "secret");
        // The user's ID-card name is set in advance, and the same name is then typed into the
        // form.
        me.info.put("idcard_name", "张三");
        RedPacketRoutes coupons = app.server.routes(RedPacketRoutes.class);
        Map<String, Object> coin = StubRows.coupon(me, "1", "8.80", 1);
        coupons.coupons.add(coin);

        Utils.init(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        app.click(root(main), R.id.tv_tab_mine);
        app.click(root(main), R.id.ll_ticket);
        // The assertion message is the screen's full text, so a failure shows what the list
        // actually rendered.
        assertTrue(texts(top(main).getView()).toString(), texts(top(main).getView()).contains("￥8.80"));

        // The first tap does not pay. It opens the signing form, which leads to the web page
        // checked next.
        tapGet(main);
        View form = top(main).getView();
        app.type(form, R.id.et_real_name, "张三");
        app.type(form, R.id.et_identity_card, "11010119900307123X");
        app.type(form, R.id.et_bank_card_num, "6222020000000000");
        app.type(form, R.id.et_bank_phone, "13800000001");
        app.click(form, R.id.btn_next);
        Fragment signing = top(main);
        assertTrue(signing instanceof DianqianUrlFragment);
        String url = shadowOf((WebView) signing.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The signing page's URL must name this user's id after "evisa/".
        assertTrue(url, url.contains("evisa/" + me.id));

        main.onBackPressed();
        app.idle();
        // Back on the list, a second tap pays out. The toast confirms it, and the server row's
        // status becomes 2.
        tapGet(main);
        assertEquals("领取奖金成功", app.lastToast());
        assertEquals(2, coin.get("status"));
    }
}
