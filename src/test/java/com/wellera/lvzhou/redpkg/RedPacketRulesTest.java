/*
 * Checks the input rules of the red packet screens against the stub server. These cover the amount
 * field's filter and upper bound, the group count and per-share minimum, the pay password dialog
 * and its retry notice, the handing out of group shares, and the pay password settings page. Each
 * test signs in through RedPacketScreens and opens a screen directly with an Intent. It then types
 * and clicks through AppTestSupport and checks toasts, dialogs, and the red packets, coupons and
 * pay passwords the server recorded. A test passes only when a refused step leaves the server data
 * unchanged.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.redpkg.ReceiveGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SendGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SendOneRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SettingPayPwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import stubserver.GroupRoutes;
import stubserver.RedPacketRoutes;
import stubserver.User;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The amount, count and pay password rules of sending, the grab rules of opening. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Opens a screen with extras targetId (a friend's IM identifier or a group id) and name, runs
     * it through setup, and idles so its startup requests finish.
     */
    private <T extends Activity> T open(Class<T> c, String targetId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("targetId", targetId).putExtra("name", "老王");
        T a = Robolectric.buildActivity(c, i).setup().get();
        app.idle();
        return a;
    }

    /**
     * Appends one key at a time, so any filter on et_money sees each keystroke as a keyboard would
     * deliver it rather than one whole string; returns what the field kept.
     */
    private static String typed(Activity a, String keys) {
        EditText money = a.findViewById(R.id.et_money);
        money.setText("");
        for (char k : keys.toCharArray()) {
            money.append(String.valueOf(k));
        }
        return money.getText().toString();
    }

    @Test
    public void amountKeepsTwoDecimalsAndTheLimitAndMustBeAboveZero() {
        User me = start(app, "13800000001");
        User friend = app.server.createUser("13800000002", "secret");
        Activity send = open(SendOneRedPkgActivity.class, friend.imIdentifier);

        // A third decimal is dropped: "12.345" keeps "12.34".
        assertEquals("12.34", typed(send, "12.345"));
        // A leading dot gets a zero in front: ".5" becomes "0.5".
        assertEquals("0.5", typed(send, ".5"));
        // A second dot is refused, so the 3 lands as the second decimal: "1.2.3" gives "1.23".
        assertEquals("1.23", typed(send, "1.2.3"));
        typed(send, "2000000");
        // An amount over the limit is replaced by 1000000.00, and the preview shows the same value
        // after a yen sign.
        assertEquals("1000000.00", ((EditText) send.findViewById(R.id.et_money)).getText().toString());
        assertEquals("¥ 1000000.00", text(send, R.id.tv_money));

        Dialog before = ShadowDialog.getLatestDialog();
        typed(send, "0");
        app.click(root(send), R.id.btn_send_red_pkg);
        // An unchanged latest dialog means a zero amount opened no password dialog, and nothing
        // reached the server.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(app.server.routes(RedPacketRoutes.class).redPackets.isEmpty());
    }

    @Test
    public void wrongPayPasswordShowsTheNoticeWhoseRetryAsksAgain() {
        User me = start(app, "13800000001");
        payPassword(app, me, "135790");
        User friend = app.server.createUser("13800000002", "secret");
        Activity send = open(SendOneRedPkgActivity.class, friend.imIdentifier);
        app.type(root(send), R.id.et_money, "3");
        app.click(root(send), R.id.btn_send_red_pkg);
        Dialog pwd = ShadowDialog.getLatestDialog();
        // A wrong password is refused by the server's check against the stored "135790".
        typePassword(app, "111111");

        assertEquals("支付密码错误", app.lastToast());
        assertFalse(pwd.isShowing());
        // After the wrong password, the password dialog is closed and a separate notice dialog is
        // showing.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btn_retry).performClick();
        app.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        // Retry opens a new password dialog rather than reshowing the notice; the right password
        // then sends exactly one packet.
        assertNotSame(notice, again);
        assertTrue(again.isShowing());
        typePassword(app, "135790");
        assertEquals(1, app.server.routes(RedPacketRoutes.class).redPackets.size());
    }

    @Test
    public void groupPacketNeedsACountAndAtLeastACentAShare() {
        User me = start(app, "13800000001");
        payPassword(app, me, "135790");
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(me, "跑步群", 3, "310100", false);
        Activity send = open(SendGroupRedPkgActivity.class, group.id);
        Dialog before = ShadowDialog.getLatestDialog();
        app.type(root(send), R.id.et_money, "0.02");
        app.type(root(send), R.id.et_red_pkg_num, "0");
        app.click(root(send), R.id.btn_send_red_pkg);
        // Count 0 is refused before any password dialog opens.
        assertEquals(before, ShadowDialog.getLatestDialog());

        app.type(root(send), R.id.et_red_pkg_num, "3");
        app.click(root(send), R.id.btn_send_red_pkg);
        typePassword(app, "135790");
        // With count 3, 0.02 splits into about 0.0067 a share, under one cent, so the send is
        // refused, though only after the password is typed.
        assertEquals("单个红包金额不能低于0.01元", app.lastToast());
        assertTrue(app.server.routes(RedPacketRoutes.class).redPackets.isEmpty());
    }

    @Test
    public void sharesAddUpOnceEachAndTheLastOpenerFindsItGone() {
        User me = start(app, "13800000001");
        payPassword(app, me, "135790");
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(me, "跑步群", 3, "310100", false);
        Activity send = open(SendGroupRedPkgActivity.class, group.id);
        app.type(root(send), R.id.et_money, "0.30");
        app.type(root(send), R.id.et_red_pkg_num, "2");
        app.click(root(send), R.id.btn_send_red_pkg);
        typePassword(app, "135790");
        String id = (String) app.server.routes(RedPacketRoutes.class).redPackets.get(0).get("id");

        // Each signIn switches this device's user before the receive page opens, so the two grabs
        // come from different users.
        for (String phone : new String[]{"13800000002", "13800000003"}) {
            signIn(app, phone);
            Activity a = Robolectric.buildActivity(ReceiveGroupRedPkgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ReceiveGroupRedPkgActivity.class).putExtra("pkgId", id)).setup().get();
            app.idle();
        }
        // the second opener emptied it: the page sums it up
        Activity again = Robolectric.buildActivity(ReceiveGroupRedPkgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReceiveGroupRedPkgActivity.class).putExtra("pkgId", id)).setup().get();
        app.idle();
        // Reopened while still signed in as the second grabber, the emptied packet's detail starts
        // with its count 2 and total 0.3.
        assertTrue(text(again, R.id.tv_red_pkg_detail), text(again, R.id.tv_red_pkg_detail).startsWith("共2个，共0.3元,"));

        signIn(app, "13800000004");
        Robolectric.buildActivity(ReceiveGroupRedPkgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReceiveGroupRedPkgActivity.class).putExtra("pkgId", id)).setup();
        app.idle();
        // BigDecimal adds the values without float error. equals also compares scale, so the sum
        // must be exactly "0.30", e.g. "0.10" plus "0.20", not 0.3.
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> coupons = app.server.routes(RedPacketRoutes.class).coupons;
        for (Map<String, Object> c : coupons) {
            sum = sum.add(new BigDecimal((String) c.get("nominal_value")));
        }
        // The fourth user's open adds no coupon: only the two shares exist, and they add up to the
        // total.
        assertEquals(2, coupons.size());
        assertEquals(new BigDecimal("0.30"), sum);
    }

    @Test
    public void payPasswordNeedsSixMatchingDigitsAndTheSmsCode() {
        User me = start(app, "13800000001");
        Activity set = Robolectric.buildActivity(SettingPayPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SettingPayPwdActivity.class).putExtra("flag", 1)).setup().get();
        app.type(root(set), R.id.et_pwd_new, "1357");
        app.click(root(set), R.id.btn_commit);
        // Fewer than six digits is refused first.
        assertEquals("请输入六位数字密码", app.lastToast());
        app.type(root(set), R.id.et_pwd_new, "135790");
        app.type(root(set), R.id.et_pwd_confirm, "135791");
        app.click(root(set), R.id.btn_commit);
        assertEquals("两次密码不一样", app.lastToast());
        app.type(root(set), R.id.et_pwd_confirm, "135790");
        app.click(root(set), R.id.btn_commit);
        // Matching passwords still need the SMS code field filled.
        assertEquals("验证码不能为空", app.lastToast());
        // Asks the server to send a code, which lastSmsCode reads back for this phone.
        app.click(root(set), R.id.btn_get_code);
        // Picks a code that differs from the one sent in either case, so the commit must fail and
        // store nothing.
        app.type(root(set), R.id.et_code, "000000".equals(app.server.lastSmsCode(me.phone)) ? "111111" : "000000");
        app.click(root(set), R.id.btn_commit);
        assertFalse(app.server.routes(RedPacketRoutes.class).payPasswords.containsKey(me.id));
        app.type(root(set), R.id.et_code, app.server.lastSmsCode(me.phone));
        app.click(root(set), R.id.btn_commit);
        assertEquals("135790", app.server.routes(RedPacketRoutes.class).payPasswords.get(me.id));
        // The right code stores the password on the server and closes the page.
        assertTrue(set.isFinishing());

        // changing it (flag 2) asks for the one set before
        Activity change = Robolectric.buildActivity(SettingPayPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SettingPayPwdActivity.class).putExtra("flag", 2)).setup().get();
        app.type(root(change), R.id.et_pwd_new, "246800");
        app.type(root(change), R.id.et_pwd_confirm, "246800");
        app.click(root(change), R.id.btn_commit);
        // Flag 2 needs the original password before anything else.
        assertEquals("请输入原始密码", app.lastToast());
        app.type(root(change), R.id.et_pwd_original, "000000");
        app.click(root(change), R.id.btn_get_code);
        app.type(root(change), R.id.et_code, app.server.lastSmsCode(me.phone));
        app.click(root(change), R.id.btn_commit);
        assertEquals("原支付密码错误", app.lastToast());
        // A wrong original password with a valid code is refused and leaves the stored password as
        // it was.
        assertEquals("135790", app.server.routes(RedPacketRoutes.class).payPasswords.get(me.id));
    }
}
