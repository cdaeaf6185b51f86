/*
 * Checks friendship, the blacklist, the block switches, user search and the remark-phone screen,
 * through UserApi against the stub server and through FriendsActivity. Before each test, signIn
 * signs in as me, creates ming, and builds the api that token and friendInfo use. friendInfo
 * fetches ming's ImUserModel again on every call, so each assertion sees the server's current
 * state. When a test needs an existing friendship, it seeds LocalIMStore directly rather than
 * going through requests.
 */
package com.wellera.lvzhou.friend;

import android.view.View;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.User;

import static com.wellera.lvzhou.friend.FriendScreens.popup;
import static com.wellera.lvzhou.friend.FriendScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Friendship, blocking, search and remark rules the profile and contact screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FriendRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private final FriendScreens screens = new FriendScreens(app);
    private User me;
    private User ming;
    private UserApi api;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
        ming = screens.user("13800000002", "小明");
        api = RxHttpUtils.createApi(UserApi.class);
    }

    private String token() {
        return MyApplication.getAccessToken();
    }

    private ImUserModel friendInfo() {
        return api.getUserFriendsInfo(token(), ming.imIdentifier).blockingFirst().getData();
    }

    @Test
    public void friendStatusFollowsFriendshipAndBlacklist() {
        // Without a friendship the status is 0, and deleting ming is refused with the message
        // asserted below.
        assertEquals(0, friendInfo().getStatus());
        BaseResponse<?> refused = api.getDeleteFriends(token(), String.valueOf(ming.id)).blockingFirst();
        assertFalse(refused.isSuccess());
        assertEquals("对方不是您的好友", refused.getMessage());

        // Seeding the friendship only in LocalIMStore is enough to move the status to 20, and
        // addBlack then moves it to 31.
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        assertEquals(20, friendInfo().getStatus());
        api.addBlack(token(), Collections.singletonList(String.valueOf(ming.id)), "friend").blockingFirst();
        assertEquals(31, friendInfo().getStatus());
        // Once removeBlack is done the delete succeeds, and it also drops me from ming's own
        // friend ids in LocalIMStore.
        api.removeBlack(token(), Collections.singletonList(String.valueOf(ming.id))).blockingFirst();
        assertTrue(api.getDeleteFriends(token(), String.valueOf(ming.id)).blockingFirst().isSuccess());
        assertFalse(LocalIMStore.friendIds(ming.imIdentifier).contains(me.imIdentifier));
    }

    @Test
    public void blockSwitchesToggleEachSide() {
        // Each call toggles one flag. Type 1 sets blockMe to 1. Then 2 sets blockTa and a second 1
        // clears blockMe, which gives blockMe 0 and blockTa 1.
        api.addUsersBlack(token(), String.valueOf(ming.id), 1).blockingFirst();
        assertEquals(1, friendInfo().getBlockMe());
        assertEquals(0, friendInfo().getBlockTa());
        api.addUsersBlack(token(), String.valueOf(ming.id), 2).blockingFirst();
        api.addUsersBlack(token(), String.valueOf(ming.id), 1).blockingFirst();
        assertEquals(0, friendInfo().getBlockMe());
        assertEquals(1, friendInfo().getBlockTa());
    }

    @Test
    public void searchFindsByNameOrAllowedPhoneButNotOneself() {
        // The name query and ming's phone each return exactly one item.
        assertEquals(1, api.searchUserByName(token(), "小", 1).blockingFirst().getData().getItems().size());
        assertEquals(1, api.searchUserByName(token(), ming.phone, 1).blockingFirst().getData().getItems().size());
        // This edits ming's info held by the stub server directly; afterwards the phone query
        // returns nothing, and searching my own phone returns nothing either.
        ming.info.put("allowPhoneSearch", 0);
        assertTrue(api.searchUserByName(token(), ming.phone, 1).blockingFirst().getData().getItems().isEmpty());
        assertTrue(api.searchUserByName(token(), me.phone, 1).blockingFirst().getData().getItems().isEmpty());
    }

    @Test
    public void remarkScreensCheckWhatIsTyped() {
        // Opens ming's profile through the app's own startActivity call, whose intent
        // FriendScreens.start captures.
        FriendsActivity a = screens.start(FriendsActivity.class,
                () -> FriendsActivity.startActivity(RuntimeEnvironment.getApplication(), 3, null, ming.imIdentifier));
        // The settings icon opens a popup, and its tv_phone row opens the remark-phone fragment,
        // which is then read as the top fragment.
        app.click(app.screen(a), R.id.iv_setting);
        screens.tap(popup().findViewById(R.id.tv_phone));
        View phone = top(a).getView();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("1380000");
        screens.tap(FriendScreens.withText(phone, "保存"));
        assertEquals("备注手机长度不对", app.lastToast());

        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        screens.tap(FriendScreens.withText(phone, "保存"));
        assertEquals("13900000009", friendInfo().getRemarkphone());
        assertEquals("13900000009", FriendScreens.text(popup(), R.id.tv_phone));
    }

    @Test
    public void ownProfileHidesFriendAndFollowButtons() {
        // My own user info is stored in MyApplication before my profile opens. The profile then
        // hides the delete, follow and settings controls.
        MyApplication.setUserInfo(api.getUserInfo(token()).blockingFirst().getData());
        FriendsActivity a = screens.start(FriendsActivity.class,
                () -> FriendsActivity.startActivity(RuntimeEnvironment.getApplication(), 3, null, me.imIdentifier));
        View v = app.screen(a);
        assertEquals(View.GONE, v.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_follow).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_setting).getVisibility());
    }
}
