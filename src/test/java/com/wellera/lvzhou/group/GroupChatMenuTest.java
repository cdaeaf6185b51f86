/*
 * Drives the group chat's menu dialog under Robolectric against the stub server. Each test seeds
 * groups and users through GroupRoutes, goes from the Home tab's group card into the chat
 * activity, opens its menu, and then checks both the screen's feedback and the state held by the
 * server or the IM client. setUp signs a user in and logs that user into the IM module before any
 * screen is built, so every test acts as this account. openMenu finds the card by group name, so
 * the group must exist before it is called. The tests cover an owner promoting a member and
 * deleting the group, muting through the switch, and a visitor tapping the add tile of a
 * members-only group.
 */
package com.wellera.lvzhou.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.app.immodule.IMinit;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.im.activity.ConversationActivity;
import com.wellera.lvzhou.ui.activity.AdministratorManagerActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group menu of the group chat (IMGroupRightDialogFragment), entered from the Home tab's group card. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatMenuTest {
    /**
     * The tests reach the stub server, sign-in, clicks, toasts and idling only through this rule.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupScreens screens;
    private GroupRoutes groups;
    private User me;

    @Before
    public void setUp() {
        screens = new GroupScreens(app);
        groups = app.server.routes(GroupRoutes.class);
        // Whether this user is owner or visitor depends on each test: the first two tests create
        // the group with this user as owner, while the third has another account create it.
        me = app.signIn("13800001100", "pw");
        // The IM login uses the server user's IM identifier, so the chat activity and the Rong
        // client call in the mute test act as the same account.
        IMinit.loginIM(RuntimeEnvironment.getApplication(), me.imIdentifier);
        app.idle();
    }

    /** Home → the group's card → 进入社群 → the chat → its menu. */
    private DialogFragment openMenu(String group) {
        View home = screens.openHomeTab();
        app.click(row(home, group), R.id.btn_enter_community);
        // Robolectric records the chat intent started by MainActivity but does not launch it, so
        // the test reads the intent from the shadow and builds the conversation activity itself.
        Intent chat = shadowOf(screens.main).getNextStartedActivity();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        app.idle();
        // After the settings icon is clicked, the menu is looked up by the RightDialogFragment
        // simple-name tag; if no fragment has that tag, the lookup gives null.
        app.click(conversation.getWindow().getDecorView(), R.id.iv_im_setting);
        return (DialogFragment) conversation.getSupportFragmentManager()
                .findFragmentByTag(RightDialogFragment.class.getSimpleName());
    }

    @Test
    public void theOwnerMakesAMemberAnAdministratorThenDeletesTheGroup() {
        // The last argument is false here; the other tests pass true for a members-only group.
        GroupRoutes.Group g = groups.create(me, "周末徒步", 1, "110100", false);
        User member = app.server.createUser("13800001101", "pw");
        member.info.put("nickname", "小李");
        groups.addMember(g, member);

        DialogFragment menu = openMenu("周末徒步");
        // Only an owner sees the ll_set entry; the visitor test asserts that it is hidden.
        assertTrue(menu.getView().findViewById(R.id.ll_set).isShown());
        app.click(menu.getView(), R.id.ll_set);
        // startedActivity reads the intent started by the menu's host activity and fails unless
        // that intent targets the administrator screen.
        AdministratorManagerActivity admins = screens.startedActivity(menu.requireActivity(), AdministratorManagerActivity.class);
        // Tapping the member's avatar on the administrator list promotes the member; the test
        // checks both the toast and the role the stub server stores.
        app.click(row(admins.getWindow().getDecorView(), "小李"), R.id.iv_avatar);
        assertEquals("设置管理员成功", app.lastToast());
        assertEquals(GroupRoutes.MANAGER, g.role(member));

        // The menu built earlier is still held, so the delete entry is clicked on that same view.
        app.click(menu.getView(), R.id.tv_delete);
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete runs only after the confirmation's positive button, and the idle that follows
        // is needed before the toast and the server's group map are read.
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals("已删除社区", app.lastToast());
        assertFalse(groups.groups.containsKey(g.id));
    }

    @Test
    public void theMenusSwitchMutesTheGroupChat() {
        GroupRoutes.Group g = groups.create(me, "晨跑群", 1, "110100", false);

        DialogFragment menu = openMenu("晨跑群");
        Switch mute = menu.getView().findViewById(R.id.st_no_disturbing);
        // The switch is marked pressed, as a finger down would leave it, before the click toggles
        // it.
        mute.setPressed(true);
        mute.performClick();
        app.idle();
        // A one-element array lets the anonymous callback hand back the status, because captured
        // locals must be effectively final; it stays null if onError runs instead.
        Conversation.ConversationNotificationStatus[] status = {null};
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                g.imId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        status[0] = s;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // The idle lets the callback deliver before status[0] is read; DO_NOT_DISTURB shows the
        // switch reached the IM client for the group's IM id.
        app.idle();
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status[0]);
    }

    @Test
    public void aVisitorOfAMembersOnlyGroupIsAskedToApply() {
        // Another account owns the group and the signed-in user is never added, so the user views
        // it as a visitor.
        User owner = app.server.createUser("13800001101", "pw");
        groups.create(owner, "读书会", 1, "110100", true);

        DialogFragment menu = openMenu("读书会");
        assertFalse(menu.getView().findViewById(R.id.ll_set).isShown());
        // the add tile after the members: a visitor without an approved request is asked to apply
        androidx.recyclerview.widget.RecyclerView tiles = menu.getView().findViewById(R.id.recyclerView);
        // The add tile is taken to be the last laid-out child of the member grid.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        app.idle();
        // The match is on the dialog's whole message, including its line break.
        assertTrue(GroupScreens.texts(GroupScreens.dialog()).contains("抱歉,本群开启了免打扰权限\n需申请才能进入."));
    }
}
