/*
 * Opens each row of the settings panel from the Me tab with MeScreens.settingsRow and checks the
 * screen it shows, along with any values written back. Those values are read from the stub user's
 * info map, the blacklist held by MeRoutes, or the remind status held by IMManager. Seeds go into
 * info or MeRoutes before openMineTab, because the screens read them when first shown. The
 * do-not-disturb check leaves the screen and enters it again, so it sees the kept value rather
 * than only the switch's own toggle.
 */
package com.wellera.lvzhou.me;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.app.immodule.IMManager;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.BuildConfig;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.me.AccountPasswordFragment;
import com.wellera.lvzhou.ui.fragment.me.MessageDonotDisturbSettingFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.MeRoutes;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static com.wellera.lvzhou.me.MeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings panel of the Me tab: general, privacy, notifications and do-not-disturb, blacklist, account, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MeScreens screens;
    private User me;

    @Before
    public void signIn() {
        me = app.signIn("13800000083", "secret83");
        screens = new MeScreens(app);
    }

    @Test
    public void generalSettingsDecideWhetherOthersFindMeByPhone() {
        // allowUidSearch is seeded as 0, so the uid switch is expected off while the phone switch
        // is expected on.
        me.info.put("allowUidSearch", 0);
        screens.openMineTab();
        View general = screens.settingsRow(R.id.tv_generalsettings);
        assertTrue(((Switch) general.findViewById(R.id.phone_switch)).isChecked());
        assertFalse(((Switch) general.findViewById(R.id.uid_switch)).isChecked());

        app.click(general, R.id.phone_switch);
        // Tapping the checked phone switch stores 0 as an int.
        assertEquals(0, me.info.get("allowPhoneSearch"));
    }

    @Test
    public void privacySettingsDecideWhetherOthersFindMeById() {
        screens.openMineTab();
        View privacy = screens.settingsRow(R.id.tv_privacysettings);
        app.click(privacy, R.id.uid_switch);
        // Each tap writes at once: 0 after the first tap, 1 after the second.
        assertEquals(0, me.info.get("allowUidSearch"));
        app.click(privacy, R.id.uid_switch);
        assertEquals(1, me.info.get("allowUidSearch"));
    }

    @Test
    public void notificationsAndDoNotDisturbAreKept() {
        screens.openMineTab();
        View notifications = screens.settingsRow(R.id.tv_notificationsettings);
        assertTrue(((Switch) notifications.findViewById(R.id.notification_switch)).isChecked());
        app.click(notifications, R.id.notification_switch);
        // Turning notifications off is read back through IMManager's remind status.
        assertFalse(IMManager.getInstance().getRemindStatus());

        app.click(notifications, R.id.do_not_disturb_layout);
        assertTrue(screens.top() instanceof MessageDonotDisturbSettingFragment);
        app.click(screens.top().getView(), R.id.do_not_disturb_switch);
        screens.back();
        app.click(notifications, R.id.do_not_disturb_layout);
        // After back() and a fresh visit, the switch is still on, so the tap was stored.
        assertTrue(((Switch) screens.top().getView().findViewById(R.id.do_not_disturb_switch)).isChecked());
    }

    @Test
    public void blacklistRemovesTheCheckedUsers() {
        User a = app.server.createUser("13800000084", "x");
        a.info.put("nickname", "甲");
        User b = app.server.createUser("13800000085", "x");
        b.info.put("nickname", "乙");
        // The list is wrapped in an ArrayList so it can shrink; the list from Arrays.asList alone
        // has a fixed size.
        app.server.routes(MeRoutes.class).blacklists.put(me.id, new ArrayList<>(Arrays.asList(a.id, b.id)));
        screens.openMineTab();

        View list = screens.settingsRow(R.id.tv_blacklist);
        assertTrue(texts(list).containsAll(Arrays.asList("甲", "乙")));
        ActionBarCommon bar = list.findViewById(R.id.toolbar);
        bar.getRightTextView().performClick();
        app.idle();
        // With no row checked, the remove action only shows a toast.
        assertEquals("请先选择一位需要移出黑名单的用户", app.lastToast());

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first row is 甲, following the seeded order, so only a.id is removed and b.id
        // remains.
        rows.getChildAt(0).findViewById(R.id.iv_check).performClick();
        bar.getRightTextView().performClick();
        app.idle();

        assertEquals(Collections.singletonList(b.id), app.server.routes(MeRoutes.class).blacklists.get(me.id));
        assertEquals("已移出黑名单", app.lastToast());
        // The open list drops 甲 without being reopened.
        assertFalse(texts(list).contains("甲"));
        assertTrue(texts(list).contains("乙"));
    }

    @Test
    public void accountAndSecurityShowsThePhoneAndLeadsToThePassword() {
        screens.openMineTab();
        View account = screens.settingsRow(R.id.tv_accountsecurity);
        // The account screen shows the phone number used to sign in.
        assertEquals("13800000083", text(account, R.id.tv_phone));
        app.click(account, R.id.tv_modify_password);
        assertTrue(screens.top() instanceof AccountPasswordFragment);
    }

    @Test
    public void aboutShowsTheVersion() {
        screens.openMineTab();
        View about = screens.settingsRow(R.id.tv_detailsabout);
        assertTrue(texts(about).contains("绿洲"));
        // The version row is "版本 " followed by the build's VERSION_NAME.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, text(about, R.id.tv_version));
    }
}
