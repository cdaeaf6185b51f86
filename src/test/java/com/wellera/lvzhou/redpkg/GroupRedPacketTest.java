/*
 * Sends a group red packet and grabs a share of it, using the RedPacketScreens helpers. The first
 * user creates the group and opens its chat. Tapping "红包" leads first to setting a pay password,
 * with an SMS code read from the server, and only then to the send screen, which the password
 * confirms. A second user then signs in, opens the same group chat and taps the packet. The
 * grabbed amount and the packet's detail line are checked in the dialog and on the receive screen.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.redpkg.ReceiveGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SendGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SettingPayPwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.model.Conversation;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A red packet sent into a group chat (the pay password set on the way) and grabbed by a member. */
@RunWith(RobolectricTestRunner.class)
public class GroupRedPacketTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void memberGrabsAShareOfTheGroupRedPacket() {
        User me = start(app, "13800000001");
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(me, "跑步群", 3, "310100", false);
        Activity chat = openChat(app, Conversation.ConversationType.GROUP, group.id, "跑步群");
        // Because the user has no pay password yet, tapping "红包" opens the password-setting screen
        // before the send screen.
        clickText(app, root(chat), "红包");
        Activity setting = started(app, SettingPayPwdActivity.class);
        app.click(root(setting), R.id.btn_get_code);
        app.type(root(setting), R.id.et_pwd_new, "135790");
        app.type(root(setting), R.id.et_pwd_confirm, "135790");
        // The verification code is taken from the last SMS the server recorded for this user's
        // phone.
        app.type(root(setting), R.id.et_code, app.server.lastSmsCode(me.phone));
        app.click(root(setting), R.id.btn_commit);

        Activity send = started(app, SendGroupRedPkgActivity.class);
        // Three shares with a total of 1 mean each share is below 1, so the amount shown must
        // match "¥ 0.dd".
        app.type(root(send), R.id.et_red_pkg_num, "3");
        app.type(root(send), R.id.et_money, "1");
        app.click(root(send), R.id.btn_send_red_pkg);
        typePassword(app, "135790");
        // Entering the pay password sends the packet and finishes the send screen.
        assertTrue(send.isFinishing());

        signIn(app, "13800000002");
        chat = openChat(app, Conversation.ConversationType.GROUP, group.id, "跑步群");
        // The chat's message item for the packet is tapped. The idle call lets the receive screen
        // start.
        chat.findViewById(R.id.item_tv_poke_message).performClick();
        app.idle();
        Activity opened = started(app, ReceiveGroupRedPkgActivity.class);

        Dialog got = ShadowDialog.getLatestDialog();
        String amount = ((TextView) got.findViewById(R.id.tv_money)).getText().toString();
        assertTrue(amount, amount.matches("¥ 0\\.\\d\\d"));
        assertEquals("拥抱星河，热爱生活！", text(opened, R.id.tv_content));
        // The detail line must begin "已领取1/3个，共", meaning one of the three shares has been taken.
        assertTrue(text(opened, R.id.tv_red_pkg_detail), text(opened, R.id.tv_red_pkg_detail).startsWith("已领取1/3个，共"));
    }
}
