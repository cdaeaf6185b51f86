/*
 * Covers resetting a forgotten password from the login screen. askForCode opens the forget screen,
 * types the phone and asks for a code. Each test then types a code, either the one the server
 * recorded for that phone or a wrong one, sets a new password and confirms, checking both the
 * toast and the user's stored password.
 */
package com.wellera.lvzhou.start;

import android.app.Activity;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Login screen → 忘记密码 → phone typed, code asked for; returns the forget screen. */
    private View askForCode(User u) {
        // loginScreen first agrees to the privacy dialog, if it shows, so the taps reach the
        // screen underneath.
        Activity a = LoginTest.loginScreen(app);
        app.click(app.screen(a), R.id.tv_forget);
        // Read after the click, since the forget screen replaces the login content within the same
        // activity.
        View forget = app.screen(a);
        app.type(forget, R.id.et_phone, u.phone);
        app.click(forget, R.id.tv_verify_code);
        return forget;
    }

    @Test
    public void theCodeFromTheSmsSetsANewPassword() {
        User u = app.server.createUser("13800000005", "old-pass");
        View forget = askForCode(u);
        // The code comes from the server's record of the last SMS sent to this phone, just as a
        // user would read it from the message.
        app.type(forget, R.id.et_verification_code, app.server.lastSmsCode(u.phone));
        app.type(forget, R.id.et_pwd, "new-pass");
        app.click(forget, R.id.tv_confirm);
        assertEquals("新密码设置成功", app.lastToast());
        assertEquals("new-pass", u.password);
    }

    @Test
    public void aWrongCodeIsRefused() {
        User u = app.server.createUser("13800000006", "old-pass");
        View forget = askForCode(u);
        app.type(forget, R.id.et_verification_code, "000000"); // codes sent are 100000..999999
        app.type(forget, R.id.et_pwd, "new-pass");
        app.click(forget, R.id.tv_confirm);
        assertEquals("验证码错误", app.lastToast());
        // A refused code must leave the password as it was.
        assertEquals("old-pass", u.password);
    }
}
