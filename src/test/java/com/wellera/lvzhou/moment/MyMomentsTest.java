package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.MyMomentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My moments (the feed's "我的动态"): drafts released, mine deleted, what I collected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyMomentsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void releaseADraftDeleteAMomentSeeCollected() {
        MomentScreens screens = new MomentScreens(app);
        MomentRoutes moments = app.server.routes(MomentRoutes.class);
        User me = app.signIn("13800000441", "pw");
        User other = app.server.createUser("13800000442", "pw");
        MomentRoutes.Moment draft = moments.addMoment(me, "还没想好", null);
        // The state is overwritten after the moment is added, which turns it into a draft. The
        // screen first shows this draft, and releasing it must change the state to "1".
        draft.state = "0";
        MomentRoutes.Moment old = moments.addMoment(me, "旧的动态", null);
        // Adding my id to the collectors is the only link between me and this moment, so it should
        // appear only under the collect tab.
        moments.addMoment(other, "别人的好文", null).collectors.add(me.id);

        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        app.click(feed.getWindow().getDecorView(), R.id.iv_my_moment);
        MyMomentActivity mine = screens.started(MyMomentActivity.class);
        View screen = mine.getWindow().getDecorView();

        // Each moment row has its own option icon, and the release and delete items sit in the
        // popup it opens. That is why the popup is looked up after the icon is tapped.
        row(screen, "还没想好").findViewById(R.id.iv_option).performClick();
        app.click(screens.popup(), R.id.tv_moment_list_pop_release);
        assertEquals("1", draft.state);
        assertFalse(texts(screen).contains("还没想好"));

        // After the tab switch, the released draft should be listed with my published moments,
        // which the last check in this block confirms.
        screens.tab(screen, "发布");
        row(screen, "旧的动态").findViewById(R.id.iv_option).performClick();
        app.click(screens.popup(), R.id.tv_moment_list_pop_delete);
        // The deletion is checked on the server's own list, by identity, as well as on screen.
        assertFalse(moments.moments.contains(old));
        assertFalse(texts(screen).contains("旧的动态"));
        assertTrue(texts(screen).contains("还没想好"));

        screens.tab(screen, "收藏");
        assertTrue(texts(screen).contains("别人的好文"));
    }
}
