/*
 * Checks the moment feed's rules against the stub server. Each test seeds moments, comments, likes
 * or follows through MomentRoutes and FriendRoutes, or posts as another user through
 * MomentScreens.post. It then opens MomentsActivity by intent and reads both what the shown page
 * lists and what the server stored. setUp seeds only me and friend as friends in LocalIMStore, so
 * stranger reaches me only through an explicit follow. The row, text and tab lookups throw an
 * AssertionError when nothing matches.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.MyMessageListActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.FriendRoutes;
import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.page;
import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.text;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules of the feed: what each tab shows, who sees a private moment, likes, forwards, comments, notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FeedRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MomentScreens screens;
    private MomentRoutes moments;
    private User me;
    private User friend;
    private User stranger;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        me = app.signIn("13800000501", "pw");
        friend = app.server.createUser("13800000502", "pw");
        stranger = app.server.createUser("13800000503", "pw");
        // Only this pair is seeded, so the friend-based tabs take friend's moments and leave out
        // stranger's.
        LocalIMStore.seedFriends(me.imIdentifier, friend.imIdentifier);
    }

    /**
     * Opens the feed by intent rather than through MainActivity, and returns the window's decor
     * view so that page, row and texts search everything the activity shows.
     */
    private View openFeed() {
        return screens.open(MomentsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MomentsActivity.class)).getWindow().getDecorView();
    }

    @Test
    public void eachTabShowsWhatItNames() throws Exception {
        // isPrivate is set on the stored object after addMoment returns. The friend's private
        // moment must show on the first tab and on "好友", and the stranger's must stay off "关注".
        moments.addMoment(friend, "好友私密", null).isPrivate = "1";
        moments.addMoment(stranger, "陌生人私密", null).isPrivate = "1";
        // Two likes here, against none on "一般般", decide the order that the "热门" tab is checked
        // for.
        MomentRoutes.Moment popular = moments.addMoment(stranger, "很多人赞", null);
        popular.likes.add(friend.id);
        popular.likes.add(stranger.id);
        moments.addMoment(friend, "一般般", null);
        // me follows exactly stranger, which is how the stranger's public moment reaches "关注".
        app.server.routes(FriendRoutes.class).follows.put(me.id, Collections.singleton(stranger.id));
        // The appointed-user JSON names me's id, which places this moment under "@我".
        screens.post(stranger, "v1/moments/addmoment", "moment_content", "@你看看",
                "moment_appoint_user", "[{\"user_id\":" + me.id + ",\"nickname\":\"我\"}]");
        // Only this moment carries coordinates and a location, so "北京" is expected on "附近" and the
        // friend's plain "一般般" is not.
        screens.post(stranger, "v1/moments/addmoment", "moment_content", "就在这里",
                "moment_latitude", "39.9", "moment_longitude", "116.4", "moment_location", "北京");

        View feed = openFeed();
        // page reads only the page the pager shows now, so moments on tabs that are loaded but not
        // selected do not count.
        assertTrue(texts(page(feed)).contains("好友私密"));
        assertFalse(texts(page(feed)).contains("很多人赞"));
        screens.tab(feed, "关注");
        assertTrue(texts(page(feed)).contains("很多人赞"));
        assertFalse(texts(page(feed)).contains("陌生人私密"));
        screens.tab(feed, "附近");
        assertTrue(texts(page(feed)).contains("北京"));
        assertFalse(texts(page(feed)).contains("一般般"));
        screens.tab(feed, "@我");
        assertTrue(texts(page(feed)).contains("@你看看"));
        assertFalse(texts(page(feed)).contains("很多人赞"));
        screens.tab(feed, "热门");
        // Order is taken from positions in texts, which follows view-tree order, so the more-liked
        // moment has to sit above.
        assertTrue(texts(page(feed)).indexOf("很多人赞") < texts(page(feed)).indexOf("一般般"));
        screens.tab(feed, "好友");
        assertTrue(texts(page(feed)).contains("好友私密"));
    }

    @Test
    public void aSecondLikeTakesTheLikeBack() {
        MomentRoutes.Moment m = moments.addMoment(friend, "点两下", null);
        View feed = openFeed();
        // The first click likes. The row is found again after idling, so the second click and the
        // check act on the view bound now.
        row(feed, "点两下").findViewById(R.id.tv_moment_like).performClick();
        app.idle();
        row(feed, "点两下").findViewById(R.id.tv_moment_like).performClick();
        app.idle();
        assertFalse(m.likes.contains(me.id));
        // A like followed by an unlike leaves the server's like set without me and the count back
        // at "0".
        assertEquals("0", ((TextView) row(feed, "点两下").findViewById(R.id.tv_moment_like)).getText().toString());
    }

    @Test
    public void forwardingAForwardPointsAtTheOriginal() throws Exception {
        MomentRoutes.Moment original = moments.addMoment(friend, "原创内容", null);
        // "2" in moment_is_forward, together with moment_forward_id, makes "转一下" a forward of
        // original.
        screens.post(friend, "v1/moments/addmoment", "moment_content", "转一下", "moment_is_forward", "2",
                "moment_forward_id", String.valueOf(original.id));
        View feed = openFeed();
        row(feed, "转一下").findViewById(R.id.tv_moment_tweet).performClick();
        ReleaseMomentActivity release = screens.started(ReleaseMomentActivity.class);
        View screen = release.getWindow().getDecorView();
        assertTrue(texts(screen).contains("原创内容"));
        app.type(screen, R.id.et_intro, "我也转");
        app.click(screen, R.id.tv_confirm);
        assertEquals("转发成功", app.lastToast());
        // Stored order is original, "转一下", then this forward, so index 2 is the new one. It must
        // point at original itself, not at the forward it was started from, and transfers counts
        // both forwards.
        assertSame(original, moments.moments.get(2).forward);
        assertEquals(2, original.transfers);
    }

    @Test
    public void onlyTheAuthorDeletesACommentAndItsReplies() throws Exception {
        MomentRoutes.Moment m = moments.addMoment(friend, "来评论", null);
        screens.post(friend, "v1/moments/momentcomment", "moment_id", String.valueOf(m.id), "content", "楼主沙发");
        screens.post(me, "v1/moments/momentcomment", "moment_id", String.valueOf(m.id), "content", "我的评论");
        // p_id takes the id at comments index 1, which is my comment, so this is a reply to it.
        screens.post(friend, "v1/moments/momentcomment", "moment_id", String.valueOf(m.id), "content", "回你",
                "p_id", String.valueOf(moments.comments.get(1).id));
        // The feed is opened directly, so the profile that MainActivity would fetch is loaded here
        // by hand.
        screens.loadProfile(me);
        View feed = openFeed();
        row(feed, "来评论").findViewById(R.id.tv_moment_comment).performClick();
        View detail = screens.started(MomentDetailActivity.class).getWindow().getDecorView();
        assertTrue(row(detail, "楼主沙发").findViewById(R.id.iv_comment_delete).getVisibility() != View.VISIBLE);
        // The count inside my comment's row is its one reply.
        assertTrue(texts(row(detail, "我的评论")).contains("共1条评论 >"));

        app.click(row(detail, "我的评论"), R.id.iv_comment_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        app.idle();
        // Of the three comments, deleting mine takes its reply with it, leaving only the friend's
        // first one.
        assertEquals(1, moments.comments.size());
        assertFalse(texts(detail).contains("我的评论"));
    }

    @Test
    public void readNoticesLeaveTheFeedAndOwnActionsMakeNone() throws Exception {
        MomentRoutes.Moment mine = moments.addMoment(me, "我的", null);
        // Liking one's own moment must create no notice; this is checked before the friend's like
        // adds one.
        screens.post(me, "v1/moments/fabulous", "moment_id", String.valueOf(mine.id));
        assertTrue(moments.notices.isEmpty());
        screens.post(friend, "v1/moments/fabulous", "moment_id", String.valueOf(mine.id));
        screens.tap(text(openFeed(), "1条新消息"));
        screens.started(MyMessageListActivity.class);
        // The feed is opened a second time, and after the list screen has shown, the notice bar is
        // gone.
        assertFalse(texts(openFeed()).contains("1条新消息"));
    }
}
