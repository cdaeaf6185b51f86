/*
 * Follows moment notices from the feed's new-message bar to MyMessageListActivity and on to a
 * moment. Another user likes and comments on me's moment, and the bar is tapped. The test then
 * checks the list's texts, the stored notices' read flags and the started detail intent.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.MyMessageListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.text;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Moment notices: the feed's "新消息" bar → MyMessageListActivity (list, marked read) → the moment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MomentNoticesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void likesAndCommentsOfOthersAreListedAndRead() throws Exception {
        MomentScreens screens = new MomentScreens(app);
        MomentRoutes moments = app.server.routes(MomentRoutes.class);
        User me = app.signIn("13800000451", "pw");
        User fan = app.server.createUser("13800000452", "pw");
        // The nickname set here is what the notice text "小李赞了你的动态" starts with.
        fan.info.put("nickname", "小李");
        MomentRoutes.Moment m = moments.addMoment(me, "我的新作品", null);
        screens.post(fan, "v1/moments/fabulous", "moment_id", String.valueOf(m.id));
        // One like and one comment make the two notices behind "2条新消息".
        screens.post(fan, "v1/moments/momentcomment", "moment_id", String.valueOf(m.id), "content", "太棒了");

        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        // text finds the bar's label, and tap climbs to its first clickable ancestor.
        screens.tap(text(feed.getWindow().getDecorView(), "2条新消息"));
        MyMessageListActivity notices = screens.started(MyMessageListActivity.class);
        View screen = notices.getWindow().getDecorView();
        assertTrue(texts(screen).contains("小李赞了你的动态"));
        assertTrue(texts(screen).contains("太棒了"));
        // Every stored notice must be marked read once the list has shown.
        assertTrue(moments.notices.stream().allMatch(n -> n.read));

        row(screen, "小李赞了你的动态").performClick();
        app.idle();
        // Only the intent for the detail is read; no detail screen is created.
        Intent detail = screens.startedIntent();
        assertEquals(MomentDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
