/*
 * Drives ming's profile screen in FriendsActivity through the follow, blacklist, delete,
 * add-friend and remark flows. After each flow it checks the result in the stub server's
 * FriendRoutes and MeRoutes or in LocalIMStore. profileOf starts the activity through the app's
 * own startActivity call with the user's IM identifier. Each step clicks or taps and then idles,
 * so queued work finishes before views are read. Settings actions go through the popup that
 * iv_setting opens, and sub-screens are reached as the activity's top fragment.
 */
package com.wellera.lvzhou.friend;

import android.view.View;
import android.widget.EditText;

import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.TIMManager;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;
import com.wellera.lvzhou.ui.fragment.friends.RemarkFragment;
import com.wellera.lvzhou.ui.fragment.friends.RemarkNicknameFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.FriendRoutes;
import stubserver.MeRoutes;
import stubserver.User;

import static com.wellera.lvzhou.friend.FriendScreens.popup;
import static com.wellera.lvzhou.friend.FriendScreens.text;
import static com.wellera.lvzhou.friend.FriendScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's profile (FriendsActivity → FriendsFragment), as the feed, chats and lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private final FriendScreens screens = new FriendScreens(app);
    private User me;
    private User ming;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        ming = screens.user("13800000002", "小明");
    }

    /**
     * The 3 and null are passed just as the app's startActivity takes them; FriendScreens.start
     * builds the activity from the intent that results.
     */
    private FriendsActivity profileOf(User u) {
        return screens.start(FriendsActivity.class,
                () -> FriendsActivity.startActivity(RuntimeEnvironment.getApplication(), 3, null, u.imIdentifier));
    }

    @Test
    public void profileFollowsBlacklistsAndDeletesAFriend() {
        // Seeding the friendship before the screen opens makes btn_delete show the delete label
        // rather than the "+好友" label it returns to at the end.
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        FriendsActivity a = profileOf(ming);
        View v = app.screen(a);
        assertEquals("小明", text(v, R.id.tv_name));
        assertEquals("删除", text(v, R.id.btn_delete));

        // Following changes the button label and records me following ming in FriendRoutes.
        app.click(v, R.id.btn_follow);
        assertEquals("已关注", text(v, R.id.btn_follow));
        assertTrue(app.server.routes(FriendRoutes.class).following(me, ming));

        app.click(v, R.id.iv_setting);
        // The blacklist switch in the settings popup adds ming's id to my list in MeRoutes.
        screens.tap(popup().findViewById(R.id.switch_black));
        assertTrue(app.server.routes(MeRoutes.class).blacklists.get(me.id).contains(ming.id));

        // Delete first asks in a dialog. Clicking tv_yes and idling removes ming from my IM friend
        // ids and restores the add label.
        app.click(v, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        app.idle();
        assertEquals("+好友", text(v, R.id.btn_delete));
        assertFalse(LocalIMStore.friendIds(me.imIdentifier).contains(ming.imIdentifier));
    }

    @Test
    public void addFriendSendsARequestTheOtherSees() {
        FriendsActivity a = profileOf(ming);
        // Without a friendship, btn_delete opens AddFriendFragment, and its et_search field holds
        // the request wording sent with "发送".
        app.click(app.screen(a), R.id.btn_delete);
        assertTrue(top(a) instanceof AddFriendFragment);
        View screen = top(a).getView();
        ((EditText) screen.findViewById(R.id.et_search)).setText("我是老同学");
        screens.tap(FriendScreens.withText(screen, "发送"));
        assertEquals("等待好友审核同意", app.lastToast());

        // To see the request from ming's side, the IM SDK logs in as ming and asks for pendency
        // items with get type 1. The callback fills got, and idling lets it run before the first
        // item is read.
        TIMManager.getInstance().login(ming.imIdentifier, ming.userSig, null);
        app.idle();
        List<TIMFriendPendencyItem> got = new ArrayList<>();
        TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
        request.setTimPendencyGetType(1);
        TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse r) {
                got.addAll(r.getItems());
            }
        });
        app.idle();
        assertEquals(me.imIdentifier, got.get(0).getIdentifier());
        assertEquals("我是老同学", got.get(0).getAddWording());
    }

    @Test
    public void remarkNameIsSavedAndShown() {
        // The popup's tv_title row opens RemarkNicknameFragment. After saving, the top fragment
        // shows the new name in tv_name, and FriendRoutes stores it under the key "me.id:ming.id",
        // for ids 1 and 2 "1:2".
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        FriendsActivity a = profileOf(ming);
        app.click(app.screen(a), R.id.iv_setting);
        screens.tap(popup().findViewById(R.id.tv_title));
        assertTrue(top(a) instanceof RemarkNicknameFragment);

        View remark = top(a).getView();
        app.type(remark, R.id.et_nickname, "老同学小明");
        screens.tap(FriendScreens.withText(remark, "保存"));

        assertEquals("老同学小明", text(top(a).getView(), R.id.tv_name));
        assertEquals("老同学小明", app.server.routes(FriendRoutes.class).remarks.get(me.id + ":" + ming.id).get("remarkname"));
    }

    @Test
    public void remarkNoteIsSaved() {
        // The note is saved from the toolbar's right text rather than a button in the layout.
        // Saving leaves RemarkFragment, so it is no longer on top.
        FriendsActivity a = profileOf(ming);
        app.click(app.screen(a), R.id.iv_setting);
        screens.tap(popup().findViewById(R.id.tv_label));
        assertTrue(top(a) instanceof RemarkFragment);

        View note = top(a).getView();
        app.type(note, R.id.et_remark, "大学同学");
        ((ActionBarCommon) note.findViewById(R.id.toolbar)).getRightTextView().performClick();
        app.idle();

        assertFalse(top(a) instanceof RemarkFragment);
        assertEquals("大学同学", app.server.routes(FriendRoutes.class).remarks.get(me.id + ":" + ming.id).get("remark"));
    }
}
