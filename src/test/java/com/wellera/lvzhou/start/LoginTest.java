/*
 * Tests the login screen and provides two helpers that the other start-up tests reuse. loginScreen
 * builds LoginActivity and agrees to the privacy dialog if it is showing. login then types the
 * phone and password and taps login. The tests check a successful login (MainActivity started,
 * stored token and wallet uhid, screen finishing), the server's message for a wrong password, and
 * the screen's own checks for empty fields.
 */
package com.wellera.lvzhou.start;

import android.app.Activity;
import android.app.Dialog;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** LoginActivity as a person finds it: the privacy dialog agreed to if it shows. */
    static Activity loginScreen(AppTestSupport app) {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        app.idle();
        // getLatestDialog can return null, or a dialog that was dismissed earlier. When consent
        // was already given, for example by a second loginScreen call in the same test, a new
        // LoginActivity shows no new dialog. The latest dialog is then the old one, no longer
        // showing, and is skipped.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.dialog_btn_agree).performClick();
            app.idle();
        }
        return a;
    }

    /** Types phone and password into the login screen and taps 登录. */
    public static Activity login(AppTestSupport app, String phone, String password) {
        Activity a = loginScreen(app);
        app.type(app.screen(a), R.id.et_phone, phone);
        app.type(app.screen(a), R.id.et_pwd, password);
        app.click(app.screen(a), R.id.tv_login);
        return a;
    }

    @Test
    public void aRegisteredUserLogsInWithPhoneAndPassword() {
        User u = app.server.createUser("13800000002", "secret2");
        // The wallet account is opened before login, so that the login can store its uhid under
        // "userUhid".
        WalletRoutes.Account wallet = app.server.routes(WalletRoutes.class).openAccount(u);
        Activity a = login(app, "13800000002", "secret2");
        assertEquals(MainActivity.class.getName(), app.nextStarted());
        // assertSame requires the token saved in SharedPreferences to resolve to this very user on
        // the server.
        assertSame(u, app.server.userByToken(SPUtils.getStrSharePre(a, "token")));
        assertEquals(wallet.uhid, SPUtils.getStrSharePre(a, "userUhid"));
        // A successful login also finishes the login screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        app.server.createUser("13800000003", "secret3");
        Activity a = login(app, "13800000003", "wrong");
        assertEquals("手机号或密码错误", app.lastToast());
        // A refused login starts no activity at all.
        assertNull(app.nextStarted());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefused() {
        Activity a = loginScreen(app);
        // With both fields empty, the phone is checked first; filling only the phone then brings
        // up the password message.
        app.click(app.screen(a), R.id.tv_login);
        assertEquals("手机号不能为空", app.lastToast());
        app.type(app.screen(a), R.id.et_phone, "13800000004");
        app.click(app.screen(a), R.id.tv_login);
        assertEquals("密码不能为空", app.lastToast());
        assertNull(app.nextStarted());
    }
}
