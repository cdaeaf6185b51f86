/*
 * Exercises following and unfollowing, both through UserApi calls to the stub server and through
 * the contact screens MainActivity opens. Before each test, signIn signs in as me, creates ming
 * and hong through FriendScreens, and builds the UserApi that follow and the tests share. Screen
 * tests start MainActivity, push a fragment with a StartBrotherEvent on the event bus, and call
 * app.idle after each step so queued work finishes before anything is asserted. The last test
 * replaces the RxAndroid main-thread scheduler with a TestScheduler, so replies are held until the
 * test triggers them at a chosen point in the lifecycle.
 */
package com.wellera.lvzhou.friend;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.contacts.AttentionFansFragment;
import com.wellera.lvzhou.ui.fragment.contacts.AttentionListFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import io.rong.imkit.fragment.ConversationListFragment;
import per.goweii.actionbarex.common.ActionBarSearch;
import stubserver.User;

import static com.wellera.lvzhou.friend.FriendScreens.row;
import static com.wellera.lvzhou.friend.FriendScreens.texts;
import static com.wellera.lvzhou.friend.FriendScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The follow states the fans and follow lists show and act on. */
@RunWith(RobolectricTestRunner.class)
public class FollowRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * app is declared above, so it is already assigned when this initializer runs; FriendScreens
     * only stores the reference.
     */
    private final FriendScreens screens = new FriendScreens(app);
    private User me;
    private User ming;
    private User hong;
    private UserApi api;

    @Before
    public void signIn() {
        // The two other users have different number prefixes so the phone filter can tell them
        // apart: "1390" matches hong's 13900000003 but not ming's 13800000002.
        me = app.signIn("13800000001", "secret1");
        ming = screens.user("13800000002", "小明");
        hong = screens.user("13900000003", "小红");
        api = RxHttpUtils.createApi(UserApi.class);
    }

    /**
     * Toggles my follow of u with putFans and returns the follow state from the reply;
     * blockingFirst makes the test wait for the server before continuing.
     */
    private String follow(UserApi api, User u) {
        return api.putFans(MyApplication.getAccessToken(), u.imIdentifier).blockingFirst().getData().getFollow();
    }

    @Test
    public void followStateTellsAFollowBackApart() {
        // ming follows me first, using a token issued for ming, so my later follow of ming is a
        // follow-back.
        api.putFollowe("Bearer " + app.server.issueToken(ming), me.imIdentifier).blockingFirst();
        // Because ming already follows me, the first putFans returns EachOther and the second
        // returns cancel. hong does not follow me, so following hong gives confirm.
        assertEquals("EachOther", follow(api, ming));
        assertEquals("cancel", follow(api, ming));
        assertEquals("confirm", follow(api, hong));
        assertEquals("confirm", api.putFollowe(MyApplication.getAccessToken(), ming.imIdentifier).blockingFirst().getData().getFollow());
        assertEquals(2, api.getFollowedsIMId(MyApplication.getAccessToken()).blockingFirst().getData().size());

        // A follow of oneself is refused: the reply is not a success and carries the message
        // asserted below.
        BaseResponse<?> self = api.putFollowe(MyApplication.getAccessToken(), me.imIdentifier).blockingFirst();
        assertFalse(self.isSuccess());
        assertEquals("不能关注自己", self.getMessage());
    }

    /**
     * Builds MainActivity and idles so its startup work completes. It then asks the activity,
     * through the event bus, to start FansFragment.newInstance(0), and returns whatever
     * FriendScreens.top finds on top after idling again.
     */
    private Fragment followList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FansFragment.newInstance(0))));
        app.idle();
        return top(main);
    }

    @Test
    public void unfollowingRemovesTheRowAndPhoneFilterNarrowsTheList() {
        // Both follows are made before the list is built, so the first load already shows the
        // count of 2.
        follow(api, ming);
        follow(api, hong);
        Fragment list = followList();
        assertTrue(texts(list.getView()).contains("关注 2"));

        // Pressing Enter with "1390" filters by phone and leaves only hong, so ming's row is gone.
        // Searching empty text restores the full list before the tap below.
        screens.search(((ActionBarSearch) list.getView().findViewById(R.id.abs_search)).getEditTextView(), "1390");
        assertNull(row(list.getView(), "小明"));
        screens.search(((ActionBarSearch) list.getView().findViewById(R.id.abs_search)).getEditTextView(), "");

        // Tapping tv_confirm in ming's row unfollows him. His row is removed and the header count
        // drops from 2 to 1, while hong's row stays visible.
        screens.tap(row(list.getView(), "小明").findViewById(R.id.tv_confirm));
        assertNull(row(list.getView(), "小明"));
        assertTrue(texts(list.getView()).contains("关注 1"));
        assertEquals(View.VISIBLE, row(list.getView(), "小红").getVisibility());
    }

    @Test
    public void theFollowedAndFansTabsKeepTheirChatListsInsideThemselves() {
        // Only a running activity is needed here, so the controller is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        app.idle();
        // The tab fragment is kept so that its child fragment manager can be inspected after the
        // event starts it.
        AttentionFansFragment tabs = AttentionFansFragment.newInstance();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(tabs)));
        app.idle();

        // Each page type must hold a ConversationListFragment in its own child manager under its
        // own container id. Expecting 2 requires two matching pages.
        int lists = 0;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof AttentionListFragment) {
                assertTrue(page.getChildFragmentManager().findFragmentById(R.id.contact_layout_fans) instanceof ConversationListFragment);
                lists++;
            }
            if (page instanceof FansListFragment) {
                assertTrue(page.getChildFragmentManager().findFragmentById(R.id.contact_layout_follows) instanceof ConversationListFragment);
                lists++;
            }
        }
        assertEquals(2, lists);
    }

    @Test
    public void followedAndFansRepliesMayArriveInTheBackgroundOrAfterTheScreenWasLeft() {
        // The controller is kept so the test can drive pause, stop, start and resume itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        app.idle();
        TestScheduler replies = new TestScheduler();
        // From here on, work that the app schedules on the main thread waits in replies and runs
        // only when triggerActions is called.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> replies);
        AttentionFansFragment tabs = AttentionFansFragment.newInstance();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(tabs)));
        app.idle();

        // The queued replies run while the activity is stopped, that is, in the background. After
        // resume and idle, both pages must still hold a ConversationListFragment among their
        // children.
        main.pause().stop();
        replies.triggerActions();
        main.start().resume();
        app.idle();
        int lists = 0;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                lists += child instanceof ConversationListFragment ? 1 : 0;
            }
        }
        assertEquals(2, lists);

        // A second tab fragment is pushed and then left with back, and pending replies are
        // triggered afterwards. No assertion follows, so the test passes as long as delivering
        // them throws nothing.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(AttentionFansFragment.newInstance())));
        app.idle();
        main.get().onBackPressed();
        app.idle();
        replies.triggerActions();
    }
}
