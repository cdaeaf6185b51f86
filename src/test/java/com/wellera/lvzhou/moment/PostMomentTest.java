/*
 * Posts a photo moment, starting from the feed's camera menu. The release screen asks for a
 * picture at once, and the test answers that request with media built from temp files by
 * picture(). A confirm with no text is tried first and must be refused. Then text and a category
 * are added; the category screen is opened from the intent the release screen started, and its
 * result is handed back through screens.answer. Finally the test reads the server's moment list to
 * check the content, image names and label.
 */
package com.wellera.lvzhou.moment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.luck.picture.lib.entity.LocalMedia;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.FlowTagActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.MomentRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a moment: the feed's camera → "照片" → pictures, text, a category → 发布. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PostMomentTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public TemporaryFolder files = new TemporaryFolder();
    private MomentScreens screens;
    private MomentRoutes moments;
    private User me;

    /**
     * A fresh user is signed in before each test, so the server's moment list starts empty and
     * get(0) is this test's post.
     */
    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        me = app.signIn("13800000411", "pw");
    }

    @Test
    public void picturesTextAndCategoryArePosted() throws Exception {
        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        app.click(feed.getWindow().getDecorView(), R.id.iv_camera);
        app.click(screens.popup(), R.id.tv_moment_pop_photo);
        ReleaseMomentActivity release = screens.started(ReleaseMomentActivity.class);
        ShadowActivity shadow = shadowOf(release);
        // the picture picker opened at once: two pictures picked there
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                screens.picked(picture("a.jpg"), picture("b.jpg"), picture("c.jpg"), picture("d.jpg"), picture("e.jpg")));
        app.idle();
        View screen = release.getWindow().getDecorView();

        app.click(screen, R.id.tv_confirm);
        // With an empty intro, confirm stops at the minimum-length toast and nothing is sent, as
        // the next check shows.
        assertEquals("请输入两个字符以上内容!", app.lastToast());
        assertTrue(moments.moments.isEmpty());

        app.type(screen, R.id.et_intro, "周末去爬山");
        app.click(screen, R.id.tv_select_category);
        // The category screen is never really launched, so the test opens it itself with the
        // intent the release screen asked to start.
        Intent categories = shadow.getNextStartedActivityForResult().intent;
        FlowTagActivity flow = screens.open(FlowTagActivity.class, categories);
        GridView grid = flow.findViewById(R.id.flow_layout);
        // Picking position 1 chooses the second category. The release screen shows it as "#旅行 ",
        // with a trailing space.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        app.click(flow.getWindow().getDecorView(), R.id.tv_determine);
        // Hands the category screen's result back to the release screen for the request it
        // started, the same way a real return would.
        screens.answer(release, categories, flow);
        assertTrue(MomentScreens.texts(screen).contains("#旅行 "));

        app.click(screen, R.id.tv_confirm);
        assertEquals("发布成功", app.lastToast());
        assertTrue(release.isFinishing());
        MomentRoutes.Moment posted = moments.moments.get(0);
        assertEquals("周末去爬山", posted.content);
        // The posted images are compared by base file name and in picking order, so order must be
        // kept from the picker to the upload.
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg"), posted.images);
        assertTrue(posted.labels.toString().contains("旅行"));
    }

    /**
     * Writes three bytes so each picture is a real, non-empty file, then wraps it as JPEG media
     * the way the picker would return it.
     */
    private LocalMedia picture(String name) throws Exception {
        File f = files.newFile(name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return screens.media(f, "image/jpeg");
    }
}
