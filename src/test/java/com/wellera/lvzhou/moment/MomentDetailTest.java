/*
 * Walks one moment's detail screen end to end. After the feed's row opens MomentDetailActivity,
 * the test comments, replies to that comment through CommentReplyDialogFragment, likes, collects
 * and reports. After each step it checks what the stub server stored or which screen was started.
 * The steps run in order on one screen, since the reply needs the first comment to exist.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.dialog.CommentReplyDialogFragment;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.ReportActivity;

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
import static org.junit.Assert.assertTrue;

/** A moment's detail (a tap on it in the feed): comment, reply, like, collect, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MomentDetailTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void commentReplyLikeCollectAndReport() {
        MomentScreens screens = new MomentScreens(app);
        MomentRoutes moments = app.server.routes(MomentRoutes.class);
        User me = app.signIn("13800000431", "pw");
        MomentRoutes.Moment m = moments.addMoment(me, "新店开业", null);

        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        row(feed.getWindow().getDecorView(), "新店开业").performClick();
        MomentDetailActivity detail = screens.started(MomentDetailActivity.class);
        View screen = detail.getWindow().getDecorView();

        // Comment rows are looked for only after the "评论" tab is selected.
        screens.tab(screen, "评论");
        app.click(screen, R.id.tv_moment_bottom_comment);
        app.type(screen, R.id.et_moment_detail_comment, "恭喜恭喜");
        app.click(screen, R.id.tv_moment_detail_comment_send);
        assertEquals("恭喜恭喜", moments.comments.get(0).content);
        View comment = row(screen, "恭喜恭喜");

        comment.performClick();
        app.idle();
        // The reply dialog is found by a tag equal to its simple class name.
        DialogFragment reply = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(CommentReplyDialogFragment.class.getSimpleName());
        app.click(reply.getView(), R.id.tv_reply);
        app.type(reply.getView(), R.id.et_moment_detail_comment, "谢谢");
        app.click(reply.getView(), R.id.tv_moment_detail_comment_send);
        assertEquals("回复成功", app.lastToast());
        MomentRoutes.Comment answer = moments.comments.get(1);
        // The reply is stored second, and its pId points at the first comment.
        assertEquals(moments.comments.get(0).id, answer.pId);

        app.click(screen, R.id.tv_moment_bottom_like);
        assertTrue(m.likes.contains(me.id));
        // iv_camera opens a popup each time, and screens.popup returns the latest one, so collect
        // and report each reopen it.
        app.click(screen, R.id.iv_camera);
        app.click(screens.popup(), R.id.tv_collect);
        assertTrue(m.collectors.contains(me.id));
        app.click(screen, R.id.iv_camera);
        app.click(screens.popup(), R.id.tv_report);
        // Only the started intent is checked; the report screen itself is never created.
        assertEquals(ReportActivity.class.getName(), screens.startedIntent().getComponent().getClassName());
    }
}
