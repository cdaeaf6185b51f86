/*
 * Drives a signed-in user's account jobs through MainActivity under Robolectric: changing the
 * password and logging out. changePassword opens the password screen by posting a
 * StartBrotherEvent on the event bus, fills the three fields and taps the toolbar's right text.
 * The tests then check the toast, the next started activity and the state left behind: the user's
 * password as seen by a later login, or the cleared token.
 */
package com.wellera.lvzhou.start;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.me.AccountPasswordFragment;
import com.wellera.lvzhou.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs of a signed-in user on the main screen: change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * setup() takes MainActivity through its whole start-up; the activity is returned because
     * changePassword and app.screen need it to find the current screen.
     */
    private Activity mainScreen() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        return a;
    }

    /** The change-password screen, opened the way the settings open it; fields typed, 保存 tapped. */
    private void changePassword(Activity main, String old, String password, String again) {
        // If an earlier call in the same test left the password screen open, no second fragment is
        // started; the fields are retyped where they are.
        if (app.screen(main).findViewById(R.id.et_old_password) == null) {
            EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(AccountPasswordFragment.newInstance())));
            app.idle();
        }
        // Read again after idling, because the password fragment is only on screen once the event
        // has been handled.
        View screen = app.screen(main);
        app.type(screen, R.id.et_old_password, old);
        app.type(screen, R.id.et_new_password, password);
        app.type(screen, R.id.et_confirm_password, again);
        ((ActionBarCommon) screen.findViewById(R.id.toolbar)).getRightTextView().performClick();
        app.idle();
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsInNext() {
        User u = app.signIn("13800000009", "old-pass");
        changePassword(mainScreen(), "old-pass", "new-pass", "new-pass");
        assertEquals("密码修改成功，请重新登录", app.lastToast());
        assertEquals(LoginActivity.class.getName(), app.nextStarted());
        // Both logins go through the real login screen: the old password must now get the server's
        // error, and the new one must reach MainActivity.
        LoginTest.login(app, u.phone, "old-pass");
        assertEquals("手机号或密码错误", app.lastToast());
        LoginTest.login(app, u.phone, "new-pass");
        assertEquals(MainActivity.class.getName(), app.nextStarted());
    }

    @Test
    public void changePasswordChecksTheFieldsFirst() {
        User u = app.signIn("13800000010", "old-pass");
        Activity main = mainScreen();
        // The attempts pass the checks one at a time: empty new fields are refused first;
        // ("old-pass", "old-pass", "old-pass") fills every field and stops at the same-password
        // rule; a confirmation that differs stops next; only the wrong old password is left for
        // the server to refuse.
        changePassword(main, "old-pass", "", "");
        assertEquals("请填写完整信息", app.lastToast());
        changePassword(main, "old-pass", "old-pass", "old-pass");
        assertEquals("新旧密码不能相同", app.lastToast());
        changePassword(main, "old-pass", "new-pass", "other");
        assertEquals("新密码与确认密码不相同", app.lastToast());
        changePassword(main, "wrong", "new-pass", "new-pass");
        assertEquals("原密码错误", app.lastToast());
        // None of the four refused attempts may change the stored password.
        assertEquals("old-pass", u.password);
    }

    @Test
    public void logoutFromTheMeTabReturnsToLoginWithoutToken() {
        app.signIn("13800000011", "pass11");
        Activity main = mainScreen();
        // Path a user takes: Me tab, settings icon, logout, then the confirmation dialog.
        app.click(app.screen(main), R.id.tv_tab_mine);
        app.click(app.screen(main), R.id.iv_setting);
        app.click(app.screen(main), R.id.tv_logout);
        // The confirmation is the dialog shown most recently.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();
        app.idle();
        assertEquals(LoginActivity.class.getName(), app.nextStarted());
        // The token must be cleared both in SharedPreferences and in MyApplication's in-memory
        // copy; isEmpty() also needs each to be an empty string, since calling it on null would
        // throw.
        assertTrue(SPUtils.getStrSharePre(main, "token").isEmpty());
        assertTrue(MyApplication.getAccessToken().isEmpty());
    }
}
