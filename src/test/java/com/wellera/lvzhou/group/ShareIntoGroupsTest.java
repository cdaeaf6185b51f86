/*
 * A single Robolectric test follows the invitation-sharing path across several activities. It
 * enters a group chat from Home, opens the chat's right-hand menu, taps the menu's last tile,
 * picks 社群 in contacts, ticks two owned groups and confirms the send dialog. Each activity is
 * built from the intent the previous one started. The outcome is read back from the RongIM
 * client's history for each ticked group and from the chat's own group list.
 */
package com.wellera.lvzhou.group;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.CategoryListsActivity;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.im.SendGroupInvitDialog;
import com.wellera.lvzhou.im.activity.ConversationActivity;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;

import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a group's invitation into several of my groups: the chat menu's add tile → contacts → 社群. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoGroupsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void theInvitationIsSentToEveryTickedGroup() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        User owner = app.server.createUser("13800001301", "pw");
        User me = app.signIn("13800001300", "pw");
        GroupRoutes.Group hike = groups.create(owner, "周末徒步", 1, "110100", false);
        // Membership in this group gives the user a chat to enter; the two groups created next are
        // owned by the user and are the ones ticked.
        groups.addMember(hike, me);
        GroupRoutes.Group food = groups.create(me, "胡同美食", 1, "110100", false);
        GroupRoutes.Group books = groups.create(me, "读书会", 1, "110100", false);

        GroupScreens screens = new GroupScreens(app);
        View home = screens.openHomeTab();
        app.click(row(GroupScreens.homePage(home), "周末徒步"), R.id.btn_enter_community);
        Intent chat = shadowOf(screens.main).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the ConversationActivity
        // is built and set up from that intent here.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        app.idle();
        app.click(conversation.getWindow().getDecorView(), R.id.iv_im_setting);
        // The menu dialog is looked up by a tag equal to RightDialogFragment's simple name.
        DialogFragment menu = (DialogFragment) conversation.getSupportFragmentManager()
                .findFragmentByTag(RightDialogFragment.class.getSimpleName());
        androidx.recyclerview.widget.RecyclerView tiles = menu.getView().findViewById(R.id.recyclerView);
        // Clicks the last tile in the menu's grid, the add tile that leads to contacts.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        app.idle();

        ContactsSearchActivity contacts = screens.startedActivity(conversation, ContactsSearchActivity.class);
        // The contacts row is matched by the text of the association string resource.
        row(app.screen(contacts), RuntimeEnvironment.getApplication().getString(R.string.association)).performClick();
        app.idle();
        CategoryListsActivity lists = screens.startedActivity(contacts, CategoryListsActivity.class);
        View v = lists.getWindow().getDecorView();
        // Ticks each target group through its selectable item before tv_determine opens the
        // SendGroupInvitDialog found by tag below.
        row(v, "胡同美食的简介").findViewById(R.id.selectable_contact_item).performClick();
        row(v, "读书会的简介").findViewById(R.id.selectable_contact_item).performClick();
        app.click(v, R.id.tv_determine);
        DialogFragment confirm = (DialogFragment) lists.getSupportFragmentManager()
                .findFragmentByTag(SendGroupInvitDialog.class.getSimpleName());
        app.click(confirm.getView(), R.id.tv_send);

        for (GroupRoutes.Group g : new GroupRoutes.Group[]{food, books}) {
            List<Message> sent = new ArrayList<>();
            // Passes -1 as the oldest message id and asks for up to 20 messages. onError fails the
            // test, and idling lets the callback fill the list.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, g.imId, -1, 20,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            sent.addAll(messages);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode code) {
                            throw new AssertionError(code);
                        }
                    });
            app.idle();
            // The group name is the assertion message, so a failure names the group that did not
            // receive exactly one message.
            assertEquals(g.data.get("groupname") + "", 1, sent.size());
        }
        // The group-picking screen finishes once the invitations are sent.
        assertTrue(lists.isFinishing());
        // the chat's group list names the groups
        app.click(conversation.getWindow().getDecorView(), R.id.iv_switch);
        List<String> listed = GroupScreens.texts(conversation.findViewById(R.id.framelayout_contact_group));
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("胡同美食", "读书会")));
    }
}
