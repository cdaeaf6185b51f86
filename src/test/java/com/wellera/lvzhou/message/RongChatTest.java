/*
 * Drives the IM kit's conversation screen under Robolectric against the stub server held by the
 * app rule. Each test starts signed in as one user, with a second user already created and given a
 * nickname, and with the IM client logged in as the first user. Chats are opened through open,
 * which turns the kit's start request into a set-up ConversationActivity. Assertions read both the
 * screen and the state of the stub server or the IM client. The started helper pops the intents
 * the screen launches, and the conversation and history helpers turn the client's callbacks into
 * return values.
 */
package com.wellera.lvzhou.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.immodule.IMinit;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ContactsShareActivity;
import com.wellera.lvzhou.im.activity.ConversationActivity;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.message.MessageTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM kit's conversation screen: group chats, the private chat menu, the app's own messages. */
@RunWith(RobolectricTestRunner.class)
public class RongChatTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private User me;
    private User other;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        other = app.server.createUser("13800000002", "secret2");
        other.info.put("nickname", "老王");
        // The IM login uses the signed-in user's IM identifier, so it has to follow signIn and
        // come before any test sends a message or opens a conversation.
        IMinit.loginIM(RuntimeEnvironment.getApplication(), me.imIdentifier);
        app.idle();
    }

    @Test
    public void groupChatJoinsShowsTheGroupFollowsAndLeaves() {
        // The other user creates the group, so the signed-in user starts outside it; the next
        // assertion shows that opening the chat is enough to add them to the group's roles.
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(other, "跑步群", 3, "310100", false);

        ActivityController<ConversationActivity> chat = open(Conversation.ConversationType.GROUP, group.id, "跑步群");
        assertTrue(group.roles.containsKey(me.id));
        assertTrue(texts(chat.get().findViewById(R.id.rl_im_title2)).contains("跑步群"));

        app.click(chat.get().getWindow().getDecorView(), R.id.tv_followe);
        assertEquals("已关", ((TextView) chat.get().findViewById(R.id.tv_followe)).getText().toString());

        // The activity is taken through pause, stop and destroy, and after idling the signed-in
        // user must no longer appear in the group's roles.
        chat.pause().stop().destroy();
        app.idle();
        assertFalse(group.roles.containsKey(me.id));
    }

    @Test
    public void groupChatOpensItsShopWindowsGoodsAndSharesTheGroup() {
        GroupRoutes.Group group = app.server.routes(GroupRoutes.class).create(other, "跑步群", 3, "310100", false);
        // One goods entry is put into the stub group before the chat opens; its id is the value
        // the goods launch must carry in its arg_tag extra.
        Map<String, Object> shoes = new HashMap<>();
        shoes.put("id", "88");
        shoes.put("name", "跑鞋");
        shoes.put("price", "199.00");
        shoes.put("type", 1);
        group.goods.add(shoes);
        ActivityController<ConversationActivity> chat = open(Conversation.ConversationType.GROUP, group.id, "跑步群");

        MessageTabTest.buttonWithText(chat.get().getWindow().getDecorView(), "商家").performClick();
        app.idle();
        // The shop list lives in a popup window rather than in the activity's own views, so it is
        // reached through the application shadow's latest popup.
        RecyclerView goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        assertTrue(texts(goods).contains("跑鞋"));
        goods.getChildAt(0).performClick();
        app.idle();
        assertEquals("88", started(chat.get()).getStringExtra("arg_tag"));

        // Sharing goes through a second popup; its friend row launches the contact search with the
        // group serialized into the Json extra, so the group name appears there as a JSON field.
        app.click(chat.get().getWindow().getDecorView(), R.id.iv_share);
        app.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rl_friend);
        Intent share = started(chat.get());
        assertEquals(ContactsSearchActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("Json").contains("\"groupName\":\"跑步群\""));
    }

    /** The activity the app started last (the app starts from its top activity). */
    private static Intent started(ConversationActivity from) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one launch.
        // The activity's own queue is checked first and the application's queue is the fallback,
        // and the result is null when both are empty.
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void privateChatMenuPinsBlocksAndClears() {
        // A blog message is sent first so the private conversation and its history exist; the
        // final check expects the clear action to have removed it.
        IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.PRIVATE, blog(other), null);
        app.idle();
        ActivityController<ConversationActivity> chat = open(Conversation.ConversationType.PRIVATE, other.imIdentifier, "老王");

        app.click(chat.get().getWindow().getDecorView(), R.id.iv_choice);
        // The menu icon shows a DialogFragment rather than a view in the activity's layout, so its
        // switches are reached through the fragment's view.
        DialogFragment menu = dialog(chat.get());
        press(menu.getView().findViewById(R.id.st_to_top));
        press(menu.getView().findViewById(R.id.st_profile_black));
        // Both switches are toggled before either result is checked: pinning is read back from the
        // IM client's conversation, and blocking only from the toast.
        assertTrue(conversation(other.imIdentifier).isTop());
        assertEquals("已加入黑名单", app.lastToast());

        menu.getView().findViewById(R.id.rl_empty_content).performClick();
        app.idle();
        // Clearing asks for confirmation in a platform AlertDialog, and the history query has to
        // come back empty only after its positive button is pressed.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertTrue(history(other.imIdentifier).isEmpty());
    }

    @Test
    public void privateChatsCallEntryWaitsForTheCallPermission() {
        ActivityController<ConversationActivity> chat = open(Conversation.ConversationType.PRIVATE, other.imIdentifier, "老王");
        app.click(chat.get().getWindow().getDecorView(), R.id.img_phone);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Pops every launch queued so far, so the null check below sees only what the friend row
        // starts; the loop ends at the first null from started.
        while (started(chat.get()) != null) {
            // the permission request made when the chat opened, still unanswered
        }

        app.click(pop, R.id.rl_friend);
        // Without CALL_PHONE granted, the tap starts nothing.
        assertNull(started(chat.get()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same popup view is tapped again after the grant, and this time it starts a direct
        // call to the other user's number.
        app.click(pop, R.id.rl_friend);
        Intent call = started(chat.get());
        assertEquals(Intent.ACTION_CALL + " tel:13800000002", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void appMessagesSentThroughIMManagerAreDrawnByTheirProviders() {
        IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.PRIVATE, blog(other), null);
        // The contact card payload is a JSON array naming one person. The later check finds both
        // the blog title and the card text in a single chat, so the card ends up in the same
        // conversation as the blog.
        IMManager.getInstance().sendContactMessage(null, "[{\"targetId\":\"" + other.imIdentifier
                + "\",\"id\":\"u1\",\"name\":\"名片上的人\",\"imgUrl\":\"\",\"type\":1}]", null);
        app.idle();

        ActivityController<ConversationActivity> chat = open(Conversation.ConversationType.PRIVATE, other.imIdentifier, "老王");
        List<String> shown = texts(chat.get().findViewById(R.id.container));
        // The list of texts is passed as the failure message, so a failing run shows what the
        // message providers actually drew.
        assertTrue(shown.toString(), shown.contains("跑步的十个好处") && shown.contains("[个人名片] 名片上的人"));
    }

    @Test
    public void shareListNamesAConversationWithALongTitle() {
        // The long display name goes into the kit's user cache before the message creates the
        // conversation. The share list has to show the whole string, because contains on the text
        // list compares entries in full.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(other.imIdentifier, "老王的跑步装备与服饰专卖小店", null));
        IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.PRIVATE, blog(other), null);
        app.idle();

        ContactsShareActivity share = Robolectric.buildActivity(ContactsShareActivity.class).setup().get();
        app.idle();
        assertTrue(texts(share.findViewById(R.id.recyclerView)).contains("老王的跑步装备与服饰专卖小店"));
    }

    // ---- helpers ----

    /** Opens the conversation the way the app's screens do, through the IM kit. */
    private ActivityController<ConversationActivity> open(Conversation.ConversationType type, String id, String title) {
        // The conversation is started from the application context, so the kit's intent lands in
        // the application shadow's queue rather than any activity's. That intent, carrying the
        // type, target and title, is then used to build and set up the activity.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, id, title);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ConversationActivity> c = Robolectric.buildActivity(ConversationActivity.class, started).setup();
        app.idle();
        return c;
    }

    private static String blog(User to) {
        // Builds a one-element JSON array for a blog message addressed to the given user; the blog
        // title is the text the provider test looks for in the chat.
        return "[{\"im_identifier\":\"" + to.imIdentifier + "\",\"blogId\":\"7\",\"blogtitle\":\"跑步的十个好处\","
                + "\"blogauthor\":\"编辑部\",\"blogtime\":\"2020-05-01\",\"blogimageurl\":\"\",\"tips\":\"\"}]";
    }

    private void press(Switch s) {
        // Wrapping the click in setPressed(true) and setPressed(false) makes isPressed() report
        // true only while the click's listeners run.
        s.setPressed(true);
        s.performClick();
        s.setPressed(false);
        app.idle();
    }

    private static DialogFragment dialog(ConversationActivity a) {
        // Returns the first DialogFragment held by the activity's support fragment manager, and
        // fails the test with an AssertionError when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no menu");
    }

    private Conversation conversation(String id) {
        // A one-element array carries the result out of the anonymous callback, because a captured
        // local must be effectively final. The method returns null if onError runs, or if
        // onSuccess has not run by the time app.idle() returns.
        Conversation[] out = new Conversation[1];
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                out[0] = c;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        app.idle();
        return out[0];
    }

    private List<Message> history(String id) {
        Object[] out = new Object[1];
        // Asks for up to 20 messages of the private conversation. As with conversation, the list
        // is null unless onSuccess ran before the read.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                out[0] = list;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        app.idle();
        @SuppressWarnings("unchecked")
        List<Message> list = (List<Message>) out[0];
        return list;
    }
}
