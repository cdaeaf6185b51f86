/*
 * Tests the contact screens for a signed-in user, me, with a second user, 小明, made before each
 * test. Screens are reached in two ways. openFromTab builds MainActivity and posts a
 * StartBrotherEvent carrying the fragment, then reads the fragment on top. screens.start opens
 * ContactsSearchActivity or ReleaseSearchUserActivity through their static starters. Sharing tests
 * first sign me into chat, then read the sent messages back with sentTo. Friend requests are
 * staged by logging into TIMManager as the sender and then back in as me. The address book test
 * registers the AddressBook provider defined below.
 */
package com.wellera.lvzhou.friend;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.immodule.IMinit;
import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.fragment.ContactsChoiceFragment;
import com.wellera.lvzhou.im.message.InviteMessage;
import com.wellera.lvzhou.model.im.SortModel;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.fragment.association.AddressListFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchFriendsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.ui.fragment.contacts.NewFriendFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarSearch;
import stubserver.FriendRoutes;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.friend.FriendScreens.dialog;
import static com.wellera.lvzhou.friend.FriendScreens.row;
import static com.wellera.lvzhou.friend.FriendScreens.texts;
import static com.wellera.lvzhou.friend.FriendScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact screens reached from tabs (StartBrotherEvent) and from the share and mention pickers (intents). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * This initialiser uses app, so it works only because app is declared above it and is set
     * first.
     */
    private final FriendScreens screens = new FriendScreens(app);
    private User me;
    private User ming;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        ming = screens.user("13800000002", "小明");
    }

    /**
     * Set only by openFromTab. Tests that use screens.start leave it null, so top(main) is used
     * only after openFromTab.
     */
    private MainActivity main;

    /** The main screen, then what a tab's button posts to open a screen over it. */
    private Fragment openFromTab(Fragment screen) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        // The fragment is cast to BaseSupportFragment, so any other Fragment fails here with a
        // ClassCastException.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent((com.wellera.lvzhou.base.BaseSupportFragment) screen)));
        // The screen is pushed and loads only once the main looper runs, so top() must come after
        // this idle.
        app.idle();
        return top(main);
    }

    @Test
    public void searchUsersByNameLeadsToAddFriend() {
        Fragment search = openFromTab(SearchFriendsFragment.newInstance());
        screens.search(((ActionBarSearch) search.getView().findViewById(R.id.toolbar)).getEditTextView(), "小明");
        screens.tap(row(search.getView(), "小明"));
        assertTrue(top(main) instanceof AddFriendFragment);
    }

    @Test
    public void imProfileShowsGroupsAndFollows() {
        // The group is created on the server by 小明. Its desc is then written straight into its
        // data, and the profile is expected to show it.
        GroupRoutes.Group g = app.server.routes(GroupRoutes.class).create(ming, "跑步群", 3, "310100", false);
        g.data.put("desc", "每周跑步");
        ContactItemBean bean = new ContactItemBean();
        bean.setId(ming.imIdentifier);
        bean.setNickname("小明");
        Fragment profile = openFromTab(FriendProfileFragment.newInstance(bean));
        View v = profile.getView();
        assertTrue(texts(v).contains("每周跑步"));
        assertEquals("未关注", FriendScreens.text(v, R.id.tv_attention));

        // One tap follows 小明. The label changes, the chat entry shows, and the server records the
        // follow.
        app.click(v, R.id.tv_attention);
        assertEquals("已关注", FriendScreens.text(v, R.id.tv_attention));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_chat).getVisibility());
        assertTrue(app.server.routes(FriendRoutes.class).following(me, ming));
        app.click(v, R.id.ll_chat);
        assertTrue(top(main) instanceof ChatFragment);
    }

    @Test
    public void fansListFollowsAFanBack() {
        // The server's follows set for 小明 now holds me, so 小明 follows me and shows as my single
        // fan, "粉丝 1".
        app.server.routes(FriendRoutes.class).follows.computeIfAbsent(ming.id, k -> new LinkedHashSet<>()).add(me.id);
        Fragment fans = openFromTab(FansFragment.newInstance(1));
        View row = row(fans.getView(), "小明");
        assertTrue(texts(fans.getView()).contains("粉丝 1"));

        // Tapping the row's confirm button follows the fan back. The server then reports that me
        // follows 小明, and the row's label becomes 互相关注.
        screens.tap(row.findViewById(R.id.tv_confirm));
        assertTrue(app.server.routes(FriendRoutes.class).following(me, ming));
        assertEquals("互相关注", FriendScreens.text(row(fans.getView(), "小明"), R.id.tv_confirm));
    }

    /**
     * Messages can be sent and read back only once me is signed into chat, so sharing tests call
     * this first.
     */
    private void signInToChat() {
        IMinit.loginIM(RuntimeEnvironment.getApplication(), me.imIdentifier);
        app.idle();
    }

    /**
     * The group card handed to the share picker as the item to send. After sending, it arrives as
     * an InviteMessage.
     */
    private static final String GROUP = "{\"groupId\":\"1\",\"groupAVChatRoom\":\"@TGS#1\",\"groupAvatar\":\"\","
            + "\"groupName\":\"跑步群\",\"groupEnterType\":\"1\",\"tips\":\"邀请你加入跑步群\"}";

    /**
     * Reads the latest history of the private conversation with u, passing -1 and 10 as they
     * stand. Results arrive through the callback during idle and are collected into out. onError
     * adds nothing, so a failed read shows up as an empty list.
     */
    private List<Message> sentTo(User u) {
        List<Message> out = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, u.imIdentifier, -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        app.idle();
        return out;
    }

    @Test
    public void shareAGroupWithAPickedFriend() {
        signInToChat();
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        // Opens the share picker with the group card. 3 and 4 are passed as they stand.
        ContactsSearchActivity a = screens.start(ContactsSearchActivity.class,
                () -> ContactsSearchActivity.startActivity(RuntimeEnvironment.getApplication(), 3, GROUP, 4));
        View list = top(a).getView();
        // The check box is clicked directly, which selects 小明 without tapping the whole row.
        row(list, "小明").findViewById(R.id.contact_check_box).performClick();
        app.click(list, R.id.tv_sure);
        // Confirming the choice opens a dialog, and its send button does the sending.
        app.click(dialog(a).getView(), R.id.tv_send);

        List<Message> sent = sentTo(ming);
        // Exactly one message reaches 小明: the invite. Sending also finishes the picker activity.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent() instanceof InviteMessage);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFriendsPhoneIconFirstAsksForTheCallPermission() {
        signInToChat();
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        ContactsSearchActivity a = screens.start(ContactsSearchActivity.class,
                () -> ContactsSearchActivity.startActivity(RuntimeEnvironment.getApplication(), 3, GROUP, 4));
        screens.tap(row(top(a).getView(), "小明").findViewById(R.id.iv_phone));

        // Tapping the phone icon must first request CALL_PHONE, as the first permission of the
        // last request.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void shareAGroupWithAFanFromTheFansRow() {
        signInToChat();
        app.server.routes(FriendRoutes.class).follows.computeIfAbsent(ming.id, k -> new LinkedHashSet<>()).add(me.id);
        ContactsSearchActivity a = screens.start(ContactsSearchActivity.class,
                () -> ContactsSearchActivity.startActivity(RuntimeEnvironment.getApplication(), 3, GROUP, 4));
        // In this picker, the row labelled with R.string.attention opens FansFragment.
        screens.tap(row(top(a).getView(), RuntimeEnvironment.getApplication().getString(R.string.attention)));
        Fragment fans = top(a);
        assertTrue(fans instanceof FansFragment);
        ((com.google.android.material.tabs.TabLayout) fans.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After switching to the second tab, idle lets its list load before 小明's row is looked up.
        app.idle();
        row(fans.getView(), "小明").findViewById(R.id.selectable_contact_item).performClick();
        app.idle();
        app.click(fans.getView(), R.id.tv_sure);
        app.click(dialog(a).getView(), R.id.tv_send);

        assertTrue(sentTo(ming).get(0).getContent() instanceof InviteMessage);
    }

    @Test
    public void aGroupIsStillSharedAfterALookIntoTheNestedPicker() {
        signInToChat();
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        ContactsSearchActivity a = screens.start(ContactsSearchActivity.class,
                () -> ContactsSearchActivity.startActivity(RuntimeEnvironment.getApplication(), 3, GROUP, 4));
        String newFriends = RuntimeEnvironment.getApplication().getString(R.string.new_friend);
        // The new-friend row in the share picker opens a nested ContactsChoiceFragment.
        screens.tap(row(top(a).getView(), newFriends));
        Fragment picker = top(a);
        assertTrue(picker instanceof ContactsChoiceFragment);
        // its own first row opens a second picker; the user backs out of it
        screens.tap(row(picker.getView(), newFriends));
        // view_search on the second picker backs out of it, which leaves the first picker on top
        // again.
        app.click(top(a).getView(), R.id.view_search);
        assertEquals(picker, top(a));

        // Picking from the first picker after that round trip must still send the invite to 小明.
        row(picker.getView(), "小明").findViewById(R.id.contact_check_box).performClick();
        app.click(picker.getView(), R.id.tv_sure);
        app.click(dialog(a).getView(), R.id.tv_send);
        assertTrue(sentTo(ming).get(0).getContent() instanceof InviteMessage);
    }

    @Test
    public void newFriendRequestIsAcceptedFromTheMentionPicker() {
        // Logs in as 小明, sends me a friend request with an add wording, then logs back in as me.
        // The idle lets the request arrive. Null callbacks are passed as they stand.
        TIMManager.getInstance().login(ming.imIdentifier, ming.userSig, null);
        TIMFriendRequest request = new TIMFriendRequest(me.imIdentifier);
        request.setAddWording("我是小明");
        TIMFriendshipManager.getInstance().addFriend(request, null);
        TIMManager.getInstance().login(me.imIdentifier, me.userSig, null);
        app.idle();

        ReleaseSearchUserActivity a = screens.start(ReleaseSearchUserActivity.class,
                () -> ReleaseSearchUserActivity.startActivity(RuntimeEnvironment.getApplication()));
        screens.tap(row(top(a).getView(), RuntimeEnvironment.getApplication().getString(R.string.new_friend)));
        assertTrue(top(a) instanceof NewFriendFragment);
        // Request rows are found by their add wording.
        View request1 = row(top(a).getView(), "我是小明");
        screens.tap(request1.findViewById(R.id.tv_confirm));

        // Accepting makes 小明 a friend of me in LocalIMStore and shows the row's state label.
        assertTrue(LocalIMStore.friendIds(me.imIdentifier).contains(ming.imIdentifier));
        assertEquals(View.VISIBLE, request1.findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void rejectingOneOfTwoRequestsMarksThatRowOnly() {
        User hong = screens.user("13800000003", "小红");
        for (User from : new User[]{ming, hong}) {
            TIMManager.getInstance().login(from.imIdentifier, from.userSig, null);
            TIMFriendRequest request = new TIMFriendRequest(me.imIdentifier);
            // Each wording is "我是" followed by the sender's nickname, which gives one distinct row
            // per request.
            request.setAddWording("我是" + from.info.get("nickname"));
            TIMFriendshipManager.getInstance().addFriend(request, null);
        }
        TIMManager.getInstance().login(me.imIdentifier, me.userSig, null);
        app.idle();

        ReleaseSearchUserActivity a = screens.start(ReleaseSearchUserActivity.class,
                () -> ReleaseSearchUserActivity.startActivity(RuntimeEnvironment.getApplication()));
        screens.tap(row(top(a).getView(), RuntimeEnvironment.getApplication().getString(R.string.new_friend)));
        View fromMing = row(top(a).getView(), "我是小明");
        View fromHong = row(top(a).getView(), "我是小红");
        // Only 小明's request is rejected. His row reads 已拒绝 and loses its reject button, while 小红's
        // row keeps its confirm button.
        screens.tap(fromMing.findViewById(R.id.tv_reject));

        assertEquals("已拒绝", ((TextView) fromMing.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, fromMing.findViewById(R.id.tv_reject).getVisibility());
        assertEquals(View.VISIBLE, fromHong.findViewById(R.id.tv_confirm).getVisibility());
    }

    /** The phone's address book, as the contacts provider gives it. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri and selection and always returns the same three rows. Each row fills
            // the caller's projection in order, name then number. MatrixCursor.addRow throws
            // unless the projection has exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            // The spaced number is stored here and is expected back as 13800000003 at index 2 of
            // the address list.
            c.addRow(new Object[]{"张三", "138 0000 0003"});
            c.addRow(new Object[]{"Bob", "13800000004"});
            c.addRow(new Object[]{"阿强", "13800000005"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only: writes change nothing and report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addressBookListsPhoneContactsByPinyin() {
        // Registered under the contacts authority, so the address list's contact queries reach
        // AddressBook.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        Fragment book = openFromTab(AddressListFragment.newInstance());
        ListView list = book.getView().findViewById(R.id.country_lvcountry);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((SortModel) list.getAdapter().getItem(i)).getName());
        }
        // Names are ordered by pinyin: 阿强 (A), then Bob, then 张三 (Z), not in the provider's order.
        assertEquals("[阿强, Bob, 张三]", names.toString());
        assertEquals("13800000003", ((SortModel) list.getAdapter().getItem(2)).getPhone());

        EditText search = ((ActionBarSearch) book.getView().findViewById(R.id.abs_search)).getEditTextView();
        // "张" leaves 张三 alone, and "王" matches no one, so the list becomes empty.
        screens.search(search, "张");
        assertEquals(1, list.getAdapter().getCount());
        screens.search(search, "王");
        assertEquals(0, list.getAdapter().getCount());
    }
}
