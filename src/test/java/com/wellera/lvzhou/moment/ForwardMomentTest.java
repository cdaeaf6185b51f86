/*
 * Follows a forward from the feed. The share menu's rl_groups entry opens AddMomentActivity, a
 * typed text is confirmed, and the stub server's stored moments are checked for the new forward's
 * content, location and link to the original.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static org.junit.Assert.assertEquals;

/** Forwarding a moment: its share menu → "转发" (AddMomentActivity), a word → 确定, at the device's position. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ForwardMomentTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void forwardTakesThePositionAndPointsAtTheMoment() {
        MomentScreens screens = new MomentScreens(app);
        MomentRoutes moments = app.server.routes(MomentRoutes.class);
        User me = app.signIn("13800000421", "pw");
        // The original is the only stored moment, so the forward lands at index 1.
        MomentRoutes.Moment original = moments.addMoment(me, "值得一看", null);

        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        row(feed.getWindow().getDecorView(), "值得一看").findViewById(R.id.tv_moment_share).performClick();
        // started throws unless AddMomentActivity was the last activity started.
        app.click(screens.popup(), R.id.rl_groups);
        AddMomentActivity forward = screens.started(AddMomentActivity.class);
        View screen = forward.getWindow().getDecorView();
        // The typed text is what the stored forward's content must equal.
        app.type(screen, R.id.et_intro, "推荐给大家");

        // the place is the device's position, found when the screen opens
        app.click(screen, R.id.tv_confirm);

        assertEquals("转发成功", app.lastToast());
        MomentRoutes.Moment made = moments.moments.get(1);
        assertEquals("浙江省杭州市西湖区文三路90号", made.address.get("moment_location"));
        assertEquals("推荐给大家", made.content);
        // forwardId holds the original's id as a string, and the original's transfers count must
        // end at one.
        assertEquals(String.valueOf(original.id), made.forwardId);
        assertEquals(1, original.transfers);
    }
}
