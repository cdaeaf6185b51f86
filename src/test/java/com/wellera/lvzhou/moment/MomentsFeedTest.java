/*
 * Reaches the feed the way the app does, from MainActivity's home tab, then likes, collects and
 * shares the signed-in user's own moment there. Setup gives me one friend and one stranger, with
 * one moment each, and has the friend like me's moment before the feed opens. Each action is then
 * checked on the stub server and on the row or popup it changed.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The moments feed (HomeFragment's "朋友圈" opens MomentsActivity): its tabs, like, collect, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MomentsFeedTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MomentScreens screens;
    private MomentRoutes moments;
    private User me;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        me = app.signIn("13800000401", "pw");
    }

    /** From the start: the home tab's "朋友圈" tab opens the feed. */
    private View openFeed() {
        // MainActivity is built without an intent, as at app start, and is idled before its tab is
        // selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        ((TabLayout) main.findViewById(R.id.tl_home_title)).getTabAt(0).select();
        app.idle();
        // Selecting tab 0 starts MomentsActivity, which started then creates and shows; it throws
        // if another activity was started.
        return screens.started(MomentsActivity.class).getWindow().getDecorView();
    }

    @Test
    public void friendsTabListsLikesCollectsAndShares() throws Exception {
        User friend = app.server.createUser("13800000402", "pw");
        User stranger = app.server.createUser("13800000403", "pw");
        // Only the friend is seeded, so the stranger's moment stays off the feed.
        LocalIMStore.seedFriends(me.imIdentifier, friend.imIdentifier);
        MomentRoutes.Moment mine = moments.addMoment(me, "今天天气真好", null);
        moments.addMoment(friend, "朋友的动态", null);
        moments.addMoment(stranger, "陌生人的动态", null);
        // the friend's like puts "1条新消息" above the rows, and the liked moment is the second row
        screens.post(friend, "v1/moments/fabulous", "moment_id", String.valueOf(mine.id));

        View feed = openFeed();
        assertTrue(MomentScreens.texts(feed).contains("1条新消息"));
        assertTrue(MomentScreens.texts(feed).contains("朋友的动态"));
        assertFalse(MomentScreens.texts(feed).contains("陌生人的动态"));

        // The row is found by its text, so the notice bar above the rows does not shift it.
        row(feed, "今天天气真好").findViewById(R.id.tv_moment_like).performClick();
        app.idle();
        assertTrue(mine.likes.contains(me.id));
        // The count is 2: the friend's like from setup plus this one.
        assertEquals("2", ((TextView) row(feed, "今天天气真好").findViewById(R.id.tv_moment_like)).getText().toString());

        row(feed, "今天天气真好").findViewById(R.id.iv_option).performClick();
        // Collect sits in the iv_option popup, which is read through screens.popup.
        app.click(screens.popup(), R.id.tv_moment_list_pop_collect);
        assertTrue(mine.collectors.contains(me.id));
        assertEquals("收藏成功", app.lastToast());

        row(feed, "今天天气真好").findViewById(R.id.tv_moment_share).performClick();
        app.click(screens.popup(), R.id.rl_groups);
        Intent forward = screens.startedIntent();
        assertEquals(AddMomentActivity.class.getName(), forward.getComponent().getClassName());
        // Share's rl_groups entry starts AddMomentActivity with the moment's id as the string
        // extra arg_id; the activity itself is not opened.
        assertEquals(String.valueOf(mine.id), forward.getStringExtra("arg_id"));
    }
}
