/*
 * Drives the whole main activity under Robolectric against the local IM store and the stub server.
 * Before each test it signs in, seeds two friends and gives each of them one incoming text, then
 * builds MainActivity. The tests tap through the chat screens and check two things: the last C2C
 * message stored for a friend, and the texts on screen. The helpers find the topmost non-dialog
 * fragment, the open dialog fragment, and the clickable ancestor of a text label. Each click is
 * followed by app.idle(), so posted work and fragment transactions finish before anything is
 * asserted.
 */
package com.wellera.lvzhou.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.ConversationChooseFragment;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.contacts.ChatInfoFragment;
import com.wellera.lvzhou.ui.fragment.me.ChatSettingFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.User;

import static com.wellera.lvzhou.message.MessageTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One-to-one chat (red envelope, chat info) and sharing a card or an assistance into a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndShareTest {
    /**
     * The rule gives sign-in, the stub server, idling, view clicks and the last toast, all used
     * below.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private User me;
    private MainActivity main;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        LocalIMStore.seedUser("friend1", "小明", "");
        LocalIMStore.seedUser("friend2", "小红", "");
        LocalIMStore.seedFriends(me.imIdentifier, "friend1");
        LocalIMStore.seedFriends(me.imIdentifier, "friend2");
        // The messages arrive before the activity is built, so the conversation list already has a
        // row per friend for openChatWith to find by name.
        arrive("friend1", "在吗");
        arrive("friend2", "明天见");
        // setup() takes the activity to resumed; idling then lets the conversation list load.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
    }

    @Test
    public void redEnvelopeButtonSendsAnEnvelopeDrawnInTheChat() {
        Fragment chat = openChatWith("friend1", "小明");

        // "+" opens the chat's extra actions, where the labels below are found.
        MessageTabTest.buttonWithText(chat.getView(), "+").performClick();
        viewWithText(chat.getView(), "红包").performClick();
        app.idle();

        // The envelope is stored as a custom element, and its data bytes hold the payload text
        // that is searched here.
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "friend1").getLastMsg();
        assertTrue(new String(((TIMCustomElem) last.getElement(0)).getData()).contains("欢迎加入云通信IM大家庭"));
        assertTrue(texts(chat.getView()).contains("恭喜发财，大吉大利"));
    }

    @Test
    public void chatInfoOpensFromTheTitleBar() {
        Fragment chat = openChatWith("friend1", "小明");
        viewWithText(chat.getView(), "资料").performClick();
        app.idle();
        assertTrue(top() instanceof ChatInfoFragment);
    }

    @Test
    public void chatSettingsClearButtonAnswers() {
        // Opens the settings page directly by posting a StartBrotherEvent with code A on the event
        // bus, instead of navigating there.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(ChatSettingFragment.newInstance())));
        app.idle();
        app.click(top().getView(), R.id.btn_clear_data);
        assertEquals("清空本地所有聊天记录", app.lastToast());
    }

    @Test
    public void cardActionSharesAFriendsCardIntoTheChat() {
        Fragment chat = openChatWith("friend1", "小明");

        MessageTabTest.buttonWithText(chat.getView(), "+").performClick();
        viewWithText(chat.getView(), "名片").performClick();
        app.idle();
        // The card action first shows the conversation chooser. Picking 小红 there opens a confirm
        // dialog fragment.
        assertTrue(top() instanceof ConversationChooseFragment);
        viewWithText(top().getView(), "小红").performClick();
        app.idle();

        DialogFragment confirm = dialog();
        assertTrue(texts(confirm.getView()).contains("[个人名片]小红"));
        ((EditText) confirm.getView().findViewById(R.id.et_remark)).setText("推荐给你");
        confirm.getView().findViewById(R.id.tv_send).performClick();
        app.idle();

        assertTrue(top() instanceof ChatFragment);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "friend1").getLastMsg();
        String card = new String(((TIMCustomElem) last.getElement(0)).getData());
        // The whole payload is the failure message, so a failing run shows exactly what was sent.
        assertTrue(card, card.contains("\"type\":\"shareCard\"") && card.contains("\"userId\":\"friend2\"")
                && card.contains("推荐给你"));
        // drawn as the card, not as a red envelope
        assertTrue(texts(chat.getView()).contains("小红") && !texts(chat.getView()).contains("恭喜发财，大吉大利"));
    }

    @Test
    public void cardOfAFriendPickedFromTheContactListGoesIntoTheChat() {
        // This user is a friend but has no conversation. It can only be reached through the
        // chooser's new-conversation entry, which lists contacts.
        User friend = app.server.createUser("13800000005", "secret5");
        friend.info.put("nickname", "老李");
        LocalIMStore.seedUser(friend.imIdentifier, "老李", "");
        LocalIMStore.seedFriends(me.imIdentifier, friend.imIdentifier);
        Fragment chat = openChatWith("friend1", "小明");
        MessageTabTest.buttonWithText(chat.getView(), "+").performClick();
        viewWithText(chat.getView(), "名片").performClick();
        app.idle();

        app.click(top().getView(), R.id.im_conversation_new_layout);
        viewWithText(top().getView(), "老李").performClick();
        app.idle();
        // Sent without a remark; only the card's userId is checked.
        dialog().getView().findViewById(R.id.tv_send).performClick();
        app.idle();

        assertTrue(top() instanceof ChatFragment);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "friend1").getLastMsg();
        assertTrue(new String(((TIMCustomElem) last.getElement(0)).getData()).contains("\"userId\":\"" + friend.imIdentifier + "\""));
    }

    @Test
    public void assistanceIsSharedToTheChosenChat() {
        String share = "{\"type\":\"shareAssistance\",\"data\":{\"title\":\"帮我助力\",\"url\":\"https://h5.example/assist\"}}";
        // The share JSON goes straight into the chooser, so whatever is picked receives this
        // payload.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(ConversationChooseFragment.newInstance(share))));
        app.idle();

        viewWithText(top().getView(), "小红").performClick();
        app.idle();
        // In this flow the chooser confirms with a platform AlertDialog, not a dialog fragment,
        // and its positive button sends.
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();

        assertEquals("助力邀请发送成功", app.lastToast());
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "friend2").getLastMsg();
        // Parsing into ShareModel checks that the type field comes through, not just that the text
        // contains it.
        ShareModel sent = GsonUtils.fromJson(new String(((TIMCustomElem) last.getElement(0)).getData()), ShareModel.class);
        assertEquals("shareAssistance", sent.getType());
    }

    // ---- helpers ----

    private Fragment openChatWith(String id, String name) {
        // Only rows that are laid out are searched: getChildCount counts attached views, not
        // adapter items. A chat scrolled off screen is not found.
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_message);
        RecyclerView list = main.findViewById(R.id.conversation_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                app.idle();
                return top();
            }
        }
        // id is used only in this message; rows are matched by display name.
        throw new AssertionError("no chat with " + id);
    }

    private void arrive(String from, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // The message lands in the C2C conversation between the signed-in user and from, as an
        // incoming text.
        LocalIMStore.deliver(TIMConversationType.C2C, me.imIdentifier, from, msg);
    }

    private Fragment top() {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        // Scans from the end of the manager's list. Dialog fragments are skipped, so an open
        // confirm dialog does not hide the page behind it. Returns null when nothing matches.
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null && !(f instanceof DialogFragment)) {
                return f;
            }
        }
        return null;
    }

    private DialogFragment dialog() {
        // Returns the first added dialog fragment in list order, unlike top(), which scans
        // backwards.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static View viewWithText(View v, String text) {
        // The text must match exactly and be shown. The climb then returns the nearest clickable
        // ancestor. For example, a "红包" label inside a clickable row gives the row. If no ancestor
        // is clickable, it gives the highest View reached.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            View clickable = v;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order, so the first matching label wins.
                View found = viewWithText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
