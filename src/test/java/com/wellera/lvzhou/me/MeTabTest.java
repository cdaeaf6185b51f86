/*
 * Drives the Me tab from a signed-in start: the before-hook signs in a stub-server user and seeds
 * its info map, and each test opens the main screen through MeScreens and checks what the tab
 * shows or what a tap leads to. Server-side changes are made by writing into the user's info map
 * and then sending an EventCode.K event followed by app.idle(), as merchant() does, so the tab
 * reloads before the next tap. Started activities are read from the application's shadow or
 * app.nextStarted(), pushed screens from MeScreens.top(), and dialogs from the latest dialog
 * shown.
 */
package com.wellera.lvzhou.me;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ActivationActivity;
import com.wellera.lvzhou.activity.ShowImageActivity;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.activity.MyCollectionActivity;
import com.wellera.lvzhou.ui.fragment.MerchantFragment;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.dialogMessage;
import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab from the start: the user's info, its entries, the merchant button, logout; the avatar viewer. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * AppTestSupport and stub server.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MeScreens screens;
    private User me;

    @Before
    public void signIn() {
        // signIn returns the stub User whose info map the app reads. Values put here before
        // openMineTab are what the tab first shows.
        me = app.signIn("13800000081", "secret81");
        me.info.put("nickname", "小绿");
        me.info.put("personalized", "今天也要开心");
        me.info.put("province_name", "浙江");
        // MeScreens is built after sign-in, once per test, because its constructor re-points the
        // blankj utils at the current Application.
        screens = new MeScreens(app);
    }

    @Test
    public void showsTheUserAndOpensTheEntries() {
        View tab = screens.openMineTab();
        assertEquals("小绿", text(tab, R.id.tv_name));
        assertEquals("今天也要开心", text(tab, R.id.tv_personalized));
        assertEquals("浙江", text(tab, R.id.tv_city));
        // No fans are seeded, so the counter is expected as "0". The uid label prefixes the
        // server-assigned id.
        assertEquals("0", text(tab, R.id.tv_fans));
        assertEquals("泛圈号：" + me.id, text(tab, R.id.tv_fq_uid));

        // The collection and wallet entries start activities, which are checked by class name. The
        // order entry pushes a fragment onto the main stack instead, so it is found with top().
        app.click(tab, R.id.ll_collection);
        assertEquals(MyCollectionActivity.class.getName(), app.nextStarted());
        app.click(tab, R.id.ll_wallet);
        assertEquals(ActivationActivity.class.getName(), app.nextStarted());
        app.click(tab, R.id.ll_order);
        assertTrue(screens.top() instanceof OrderFragment);
    }

    @Test
    public void ageCountsTheBirthdayItself() {
        // born on this day in 2000, a leap year, whose days after February number one more than a common year's
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1, and %02d pads each part. For example,
        // March 5 becomes "2000-03-05", a birthday that falls on today.
        me.info.put("birthday", String.format(Locale.US, "2000-%02d-%02d",
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
        // The expected age is the current year minus 2000 with 岁 appended. The birthday itself
        // counts, so an age computed as not yet reached on the day would be one less.
        assertEquals((today.get(Calendar.YEAR) - 2000) + "岁", text(screens.openMineTab(), R.id.tv_year));
    }

    @Test
    public void avatarOpensTheViewerAndATapClosesIt() {
        me.info.put("avatar", "avatar/13800000081.jpg");
        app.click(screens.openMineTab(), R.id.iv_avatar);
        // getNextStartedActivity removes the recorded intent and returns it. The viewer below is
        // built from the very intent the tab sent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("avatar/13800000081.jpg", started.getStringExtra("avatar"));

        // Starting an activity under Robolectric only records the intent, so the viewer is created
        // here with that intent as its launch intent.
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, started).setup().get();
        app.click(viewer.getWindow().getDecorView(), R.id.iv_avatar);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void merchantButtonFollowsTheReviewState() {
        View tab = screens.openMineTab();
        // Each isMerchant/nature pair is written and the tab refreshed before the tap, so the
        // button acts on the new pair.
        merchant("-1", 1);
        app.click(tab, R.id.btn_merchant);
        assertEquals("您还未实名认证，前去认证？", dialogMessage());
        screens.confirmDialog();
        // Confirming the "-1" prompt pushes CreateShopFragment. back() pops it so the later taps
        // reach the tab again.
        assertTrue(screens.top() instanceof CreateShopFragment);
        screens.back();

        merchant("0", 1);
        app.click(tab, R.id.btn_merchant);
        assertEquals("您提交的商户资料正在审核，请您耐心等待", dialogMessage());

        // State "9" is reported by a toast rather than a dialog, so it is read with lastToast.
        merchant("9", 1);
        app.click(tab, R.id.btn_merchant);
        assertEquals("您的商户号违规已封号，如有疑问请联系客服处理!", app.lastToast());

        // Once the state is "1", nature decides the target: 2 opens MerchantFragment, and 3
        // (below) opens CreateShopFragment.
        merchant("1", 2);
        app.click(tab, R.id.btn_merchant);
        assertTrue(screens.top() instanceof MerchantFragment);
        screens.back();

        merchant("1", 3);
        app.click(tab, R.id.btn_merchant);
        assertTrue(screens.top() instanceof CreateShopFragment);
    }

    @Test
    public void myCustomersRowOnlyForAgents() {
        screens.openMineTab();
        app.click(screens.mine().getView(), R.id.iv_setting);
        // Without agent_qrcode the row is GONE. The panel is dismissed so that the tag lookup
        // finds the panel opened by the next tap.
        assertEquals(View.GONE, panelRow(R.id.tv_my_coustormer).getVisibility());
        panel().dismiss();

        me.info.put("agent_qrcode", "https://qr.example/agent.png");
        // The K event reloads the user info, now with agent_qrcode set, before the panel is opened
        // again.
        EventBusUtil.sendEvent(new Event(EventCode.K));
        app.click(screens.mine().getView(), R.id.iv_setting);
        assertEquals(View.VISIBLE, panelRow(R.id.tv_my_coustormer).getVisibility());
    }

    @Test
    public void logoutAsksThenSignsOut() {
        screens.openMineTab();
        screens.settingsRow(R.id.tv_logout);
        assertEquals("是否确认退出？", dialogMessage());
        screens.confirmDialog();

        // After the confirm, the stored user info is null and the next started activity is
        // LoginActivity.
        assertNull(MyApplication.getUserInfo());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void cleanupCacheAsksFirst() {
        screens.openMineTab();
        screens.settingsRow(R.id.tv_cleanupcache);
        assertEquals("是否确认清理缓存？", dialogMessage());
        screens.confirmDialog();
        assertEquals("清除成功", app.lastToast());
    }

    /** The server's review state of my merchant data, and the tab refreshed the way the code refreshes it. */
    private void merchant(String state, int nature) {
        // isMerchant is stored as a string and nature as an int; the app reads both back from the
        // stub.
        me.info.put("isMerchant", state);
        me.info.put("nature", nature);
        EventBusUtil.sendEvent(new Event(EventCode.K));
        app.idle();
    }

    private DialogFragment panel() {
        // The tag string equals RightDialogFragment's simple name, the same tag
        // MeScreens.settingsRow looks up.
        return (DialogFragment) screens.main.getSupportFragmentManager().findFragmentByTag("RightDialogFragment");
    }

    private View panelRow(int id) {
        // The rows belong to the dialog fragment's own view, not to the tab, so they are searched
        // under the panel.
        return panel().getView().findViewById(id);
    }
}
