/*
 * Exercises the message tab from a fresh activity. It covers which conversations are listed,
 * opening and replying in a chat, the notice entry, the "+" popup and every kind of scanned code.
 * Setup seeds friend1 as a friend and stranger1 only as a known user. The scan helper follows the
 * real path: it grants the camera, opens the popup, taps scan, builds the capture activity from
 * the intent MainActivity started, feeds it text and hands its result back. The static helpers
 * texts, find and buttonWithText are shared with the other test classes in this package.
 */
package com.wellera.lvzhou.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.MainFragment;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchFriendsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.ui.fragment.message.MessageFragment;
import com.wellera.lvzhou.ui.fragment.message.SystemMessageHtmlFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import device.scan.QrScanner;
import stubserver.GroupRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab from the start: the conversation list, its entries, the "+" popup and scan results. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private User me;
    private MainActivity main;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        LocalIMStore.seedUser("friend1", "小明", "");
        LocalIMStore.seedUser("stranger1", "推销员", "");
        LocalIMStore.seedFriends(me.imIdentifier, "friend1");
    }

    @Test
    public void listsGroupChatsAndFriendChatsOnly() {
        // The group's member arguments list friend1 and me, so the group message below is a normal
        // member post.
        LocalIMStore.seedGroup("@TGS#g1", "读书会", "", "friend1", me.imIdentifier);
        arrive(TIMConversationType.C2C, me.imIdentifier, "friend1", "你好");
        // The stranger is not a friend, so this chat must not be listed. The sets ignore row
        // order.
        arrive(TIMConversationType.C2C, me.imIdentifier, "stranger1", "买保险吗");
        arrive(TIMConversationType.Group, "@TGS#g1", "friend1", "今晚读书");

        View tab = openMessageTab();

        assertEquals(new HashSet<>(Arrays.asList("读书会", "小明")), new HashSet<>(rowTexts(tab, R.id.conversation_title)));
        assertTrue(rowTexts(tab, R.id.conversation_last_msg).contains("你好"));
        // Some row must show an unread count of "1".
        assertTrue(rowTexts(tab, R.id.conversation_unread).contains("1"));
    }

    @Test
    public void tappingAFriendChatOpensItAndAReplyIsSent() {
        arrive(TIMConversationType.C2C, me.imIdentifier, "friend1", "你好");
        View tab = openMessageTab();

        rowWithText(tab, "小明").performClick();
        app.idle();
        Fragment chat = top();
        assertTrue(chat instanceof ChatFragment);
        assertTrue(texts(chat.getView()).contains("你好"));

        // Takes the first EditText found depth-first in the chat view as the input box.
        EditText input = find(chat.getView(), EditText.class);
        input.setText("晚上见");
        buttonWithText(chat.getView(), "发送").performClick();
        app.idle();
        assertTrue(texts(chat.getView()).contains("晚上见"));
        // Opening the chat and replying must leave friend1's conversation with no unread messages.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "friend1").getUnreadMessageNum());
    }

    @Test
    public void systemNoticesEntryOpensTheNoticePage() {
        View tab = openMessageTab();

        app.click(tab, R.id.tv_system);
        Fragment notices = top();
        assertTrue(notices instanceof SystemMessageHtmlFragment);
        ShadowWebView web = shadowOf((android.webkit.WebView) notices.getView().findViewById(R.id.web_view));
        assertEquals(ApiUrl.MESSAGE_SYSTEM_URL + "?token=" + MyApplication.getToken(), web.getLastLoadedUrl());
    }

    @Test
    public void plusPopupOpensAddFriendsAndTheScanner() {
        View tab = openMessageTab();

        app.click(tab, R.id.iv_add);
        // The "+" button opens a popup window, not a view in the tab, so it is taken from the
        // shadow application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        app.click(popup, R.id.tv_add_friends);
        assertTrue(top() instanceof SearchFriendsFragment);

        // Empty text only taps scan. The start of the scanner is then checked with peek, which
        // does not consume the started intent.
        scan("");
        assertEquals(CaptureCustomActivity.class.getName(),
                shadowOf(main).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void scannedFriendCodeOpensTheProfile() {
        openMessageTab();
        scan("{\"action\":\"FRIEND\",\"id\":\"stranger1\",\"name\":\"推销员\"}");
        assertTrue(top() instanceof FriendProfileFragment);
    }

    @Test
    public void scannedGroupCodeAsksThenOpensTheGroup() {
        User owner = app.server.createUser("13800000002", "secret2");
        // The group exists only on the stub server; its id and IM id go into the scanned code.
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(owner, "跑步群", 3, "310100", false);
        openMessageTab();

        scan("{\"action\":\"GROUP\",\"id\":\"" + group.id + "\",\"imGroupId\":\"" + group.imId + "\",\"name\":\"跑步群\"}");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Scanning a group asks for confirmation first; only the positive button leads into the
        // group.
        assertEquals("确定进入群组吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();

        assertTrue(top() instanceof LiveFragment);
    }

    @Test
    public void scannedMerchantCodeOpensShopOpening() {
        openMessageTab();
        // A merchant code carrying my own id leads to the shop-opening page.
        scan("{\"action\":\"MERCHANT\",\"id\":\"" + me.id + "\"}");
        assertTrue(top() instanceof CreateShopFragment);
    }

    @Test
    public void scanRulesForFriendsAndBadCodes() {
        openMessageTab();
        scan("{\"action\":\"FRIEND\",\"id\":\"friend1\",\"name\":\"小明\"}");
        assertEquals("你们已经是好友了", app.lastToast());
        // Both a code for an existing friend and plain text show a toast and leave the main page
        // on top.
        assertTrue(top() instanceof MainFragment);

        scan("这不是二维码");
        assertEquals("无效的二维码", app.lastToast());
        assertTrue(top() instanceof MainFragment);
    }

    // ---- helpers ----

    private View openMessageTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_message);
        // Looks up the shell by its class-name tag, and otherwise falls back to casting top(). The
        // tab is then found among the shell's child fragments.
        MainFragment shell = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        for (Fragment f : (shell != null ? shell : (MainFragment) top()).getChildFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** The scan as a person does it: "+", "扫一扫", the camera sees text, the result comes back. */
    private void scan(String text) {
        // The camera is granted before scanning, so tapping scan starts the capture activity
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View tab = main.findViewById(R.id.conversation_layout);
        app.click(tab, R.id.iv_add);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        app.click(popup, R.id.tv_scan);
        // An empty text returns here and leaves the started intent unconsumed, for the caller to
        // inspect.
        if (text.isEmpty()) {
            return;
        }
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // This consumes the started intent; building the scanner from it gives the scanner the
        // same extras MainActivity sent.
        CaptureCustomActivity scanner = Robolectric.buildActivity(CaptureCustomActivity.class, started).setup().get();
        QrScanner.show(text);
        app.idle();
        // Delivers the scanner's result code and intent to MainActivity, as returning from the
        // capture screen would.
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        app.idle();
    }

    private Fragment top() {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (fs.get(i).isAdded() && !fs.get(i).isHidden() && fs.get(i).getView() != null) {
                return fs.get(i);
            }
        }
        return null;
    }

    private static void arrive(TIMConversationType type, String to, String from, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // deliver must return 0, so a rejected delivery fails here and not in a later assertion.
        assertEquals(0, LocalIMStore.deliver(type, to, from, msg));
    }

    private static List<String> rowTexts(View tab, int id) {
        RecyclerView list = tab.findViewById(R.id.conversation_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Only visible labels count, so a hidden unread badge adds nothing. Only attached rows
            // are read.
            if (t.getVisibility() == View.VISIBLE) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static View rowWithText(View tab, String text) {
        RecyclerView list = tab.findViewById(R.id.conversation_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the text of every shown TextView in depth-first order; hidden views and their
     * children add nothing.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns v itself if it matches, otherwise the first match depth-first, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches Button views by exact text only. Unlike viewWithText it neither checks that the
     * button is shown nor climbs to a clickable parent.
     */
    static Button buttonWithText(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = buttonWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
