/*
 * Runs the send and open flows of red packets through a private chat. Tapping the chat's 红包 item
 * leads to the pay password setup when none is set, then to the send screen, and tapping the sent
 * message opens the receive screen with its voucher and picture links. Each screen is built from
 * the intent the app actually started, through RedPacketScreens.started, which fails if another
 * class was started. The stub server keeps the sent packets, SMS codes and pay passwords the
 * asserts read.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.redpkg.ReceiveRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SendOneRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SettingPayPwdActivity;
import com.wellera.lvzhou.ui.activity.redpkg.VoucherListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.wellera.lvzhou.api.RedPkgAPpi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.ui.activity.redpkg.PreviewAdActivity;

import com.wellera.lvzhou.rongim.IMManager;

import io.rong.imlib.model.Conversation;
import stubserver.RedPacketRoutes;
import stubserver.User;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sending a red packet from the chat's plug-in, and opening it. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void firstRedPacketSetsThePayPasswordThenSendsIntoTheChat() {
        User me = start(app, "13800000001");
        User friend = app.server.createUser("13800000002", "secret");
        Activity chat = openChat(app, Conversation.ConversationType.PRIVATE, friend.imIdentifier, "老王");

        clickText(app, root(chat), "红包");
        // With no pay password set for this user, the 红包 item opens the settings page before the
        // send screen.
        Activity setting = started(app, SettingPayPwdActivity.class);
        app.click(root(setting), R.id.btn_get_code);
        app.type(root(setting), R.id.et_pwd_new, "135790");
        app.type(root(setting), R.id.et_pwd_confirm, "135790");
        app.type(root(setting), R.id.et_code, app.server.lastSmsCode(me.phone));
        app.click(root(setting), R.id.btn_commit);
        assertEquals("支付密码设置成功", app.lastToast());

        // After the password is set, the app goes on to the send screen without another tap.
        Activity send = started(app, SendOneRedPkgActivity.class);
        app.type(root(send), R.id.et_money, "8.8");
        // The preview pads the amount to two decimals: "8.8" shows as "¥ 8.80".
        assertEquals("¥ 8.80", text(send, R.id.tv_money));
        app.type(root(send), R.id.et_input_content, "生日快乐");
        app.click(root(send), R.id.btn_send_red_pkg);
        // Typing the password into the dialog is what sends the packet.
        typePassword(app, "135790");

        Map<String, Object> sent = app.server.routes(RedPacketRoutes.class).redPackets.get(0);
        assertEquals("生日快乐", sent.get("note"));
        // The server stores the total with two decimals, and the note typed on the screen.
        assertEquals("8.80", sent.get("total_amount").toString());
        assertTrue(send.isFinishing());
        // Reopening the same conversation shows the red packet message item.
        assertNotNull(openChat(app, Conversation.ConversationType.PRIVATE, friend.imIdentifier, "老王")
                .findViewById(R.id.item_tv_poke_message));
    }

    @Test
    public void friendOpensTheRedPacketAndFindsTheVoucher() {
        User me = start(app, "13800000001");
        payPassword(app, me, "135790");
        User friend = app.server.createUser("13800000002", "secret");
        Activity chat = openChat(app, Conversation.ConversationType.PRIVATE, friend.imIdentifier, "老王");
        clickText(app, root(chat), "红包");
        Activity send = started(app, SendOneRedPkgActivity.class);
        app.type(root(send), R.id.et_money, "5");
        app.click(root(send), R.id.btn_send_red_pkg);
        typePassword(app, "135790");

        // the friend, on this device, taps the message in the chat
        signIn(app, "13800000003");
        chat = openChat(app, Conversation.ConversationType.PRIVATE, friend.imIdentifier, "老王");
        chat.findViewById(R.id.item_tv_poke_message).performClick();
        Activity opened = started(app, ReceiveRedPkgActivity.class);
        // The receive screen shows the amount with one decimal here, "¥ 5.0", unlike the send
        // preview.
        assertEquals("¥ 5.0", text(opened, R.id.tv_money));

        app.click(root(opened), R.id.btn_look);
        Activity vouchers = started(app, VoucherListActivity.class);
        // The look button leads to the voucher list, which lists the received 5.00.
        assertTrue(texts(app.screen(vouchers)).toString(), texts(app.screen(vouchers)).contains("5.00"));
    }

    @Test
    public void picturesOfARedPacketOpenInThePreview() {
        User me = start(app, "13800000001");
        payPassword(app, me, "135790");
        Map<String, Object> params = new HashMap<>();
        params.put("total_amount", "1");
        params.put("total_packet", "1");
        params.put("note", "看看新店");
        params.put("genre", "1");
        params.put("images", "[\"shop/1.jpg\",\"shop/2.jpg\"]");
        params.put("pay_password", "135790");
        params.put("type", 1);
        // Sends straight through the app's API with two images, waiting on blockingFirst for the
        // response; the returned id ties the hand-built message to this packet.
        String id = RxHttpUtils.createApi(RedPkgAPpi.class).sendRedPkg(MyApplication.getAccessToken(), params)
                .blockingFirst().getData().getId();

        // the message the send screen puts into the chat
        IMManager.getInstance().sendRedMessage(Conversation.ConversationType.PRIVATE, "[{\"redpacket_id\":\"" + id
                + "\",\"total_amount\":\"1\",\"total_packet\":\"1\",\"genre\":\"1\",\"video_url\":\"\",\"images\":\"\","
                + "\"redpacket_type\":\"1\",\"group_id\":\"\",\"content\":\"看看新店\",\"im_identifier\":\"u9\"}]", null);
        app.idle();

        signIn(app, "13800000002");
        // The message's images field is empty, yet the receive screen shows two covers, matching
        // the two images sent to the API.
        openChat(app, Conversation.ConversationType.PRIVATE, "u9", "老王").findViewById(R.id.item_tv_poke_message).performClick();
        Activity opened = started(app, ReceiveRedPkgActivity.class);
        RecyclerView covers = opened.findViewById(R.id.recycler_AD);
        // Measures and lays out the list at 1080 by up to 1920 so the adapter binds rows as child
        // views, which getChildAt needs.
        covers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        covers.layout(0, 0, 1080, 1920);
        assertEquals(2, covers.getAdapter().getItemCount());
        covers.getChildAt(1).performClick();
        Activity preview = started(app, PreviewAdActivity.class);
        // Tapping the second cover opens the preview on page 2 of 2.
        assertEquals("2/2", text(preview, R.id.tv_pager));
    }
}
