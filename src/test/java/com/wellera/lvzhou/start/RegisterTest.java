/*
 * Tests registration from the login screen's register link. The register helper asks for an SMS
 * code and then types either the code given to it or, when that is null, the code the server last
 * sent to the phone. It then types both passwords and confirms. The tests check the toast, whether
 * the server holds a user for the phone, and that the terms open from the register screen.
 */
package com.wellera.lvzhou.start;

import android.app.Activity;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.AgreementHtmlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Login screen → 注册 → phone typed, code asked for, code and passwords typed, confirmed. */
    private void register(String phone, String code, String password, String again) {
        Activity a = LoginTest.loginScreen(app);
        app.click(app.screen(a), R.id.tv_sign_in);
        View signIn = app.screen(a);
        app.type(signIn, R.id.et_phone, phone);
        app.click(signIn, R.id.tv_verify_code);
        // With null, the real code is used. With "000000" the typed code lies outside the range
        // the server sends, so it can never match.
        app.type(signIn, R.id.et_verification_code, code != null ? code : app.server.lastSmsCode(phone));
        app.type(signIn, R.id.et_pwd, password);
        app.type(signIn, R.id.et_re_pwd, again);
        app.click(signIn, R.id.tv_confirm);
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndCanLogIn() {
        register("13800000007", null, "secret7", "secret7");
        assertEquals("注册成功，请登录", app.lastToast());
        assertEquals("secret7", app.server.userByPhone("13800000007").password);
    }

    @Test
    public void aWrongCodeOrMismatchedPasswordsRegisterNobody() {
        register("13800000008", "000000", "secret8", "secret8"); // codes sent are 100000..999999
        assertEquals("验证码错误", app.lastToast());
        // The code is correct this time, so only the differing second password can refuse it.
        register("13800000008", null, "secret8", "other8");
        assertEquals("两次输入的密码不一致", app.lastToast());
        // Neither refused attempt may leave an account for this phone.
        assertNull(app.server.userByPhone("13800000008"));
    }

    @Test
    public void theTermsOpenFromTheRegisterScreen() {
        Activity a = LoginTest.loginScreen(app);
        app.click(app.screen(a), R.id.tv_sign_in);
        // The terms link on the register screen must start AgreementHtmlActivity.
        app.click(app.screen(a), R.id.tv_agreement);
        assertEquals(AgreementHtmlActivity.class.getName(), app.nextStarted());
    }
}
