/*
 * Robolectric tests of the help, report and complaint screens. Each test opens its screen the way
 * the app does, fills the form and attaches photos through a simulated gallery result. It then
 * checks the report or complaint stored by MeRoutes together with the toast shown. Upload failures
 * come from emptying AccountRoutes.upTokens before a pick. The two photo helpers separate choosing
 * a picture from letting its upload finish, so a test can confirm while an upload is still
 * pending.
 */
package com.wellera.lvzhou.me;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ComplainActivity;
import com.wellera.lvzhou.ui.activity.ReportActivity;
import com.wellera.lvzhou.ui.fragment.me.FeedBackFragment;
import com.wellera.lvzhou.ui.fragment.me.OtherFeedBackFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.AccountRoutes;
import stubserver.MeRoutes;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and feedback from the settings panel; reporting (as the moments and profiles open it) and complaining. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Picked photos are real files created in this folder and handed to app.pickedPhoto; JUnit
     * removes the folder after each test.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();
    private User me;

    @Before
    public void signIn() {
        // Every test runs signed in; me.id is later compared with a report's user_id.
        me = app.signIn("13800000087", "secret87");
        // blankj keeps the first test's Application otherwise, and ActivityUtils starts go nowhere
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void helpLeadsToProductProblems() {
        MeScreens screens = new MeScreens(app);
        screens.openMineTab();
        // Help leads to FeedBackFragment, whose 'other unusual' entry pushes
        // OtherFeedBackFragment.
        View help = screens.settingsRow(R.id.tv_help);
        app.click(help, R.id.tv_product_problem_feedback);
        assertTrue(screens.top() instanceof FeedBackFragment);
        app.click(screens.top().getView(), R.id.tv_other_unusual);
        assertTrue(screens.top() instanceof OtherFeedBackFragment);
    }

    @Test
    public void aReportIsSent() throws Exception {
        ReportActivity report = open(ReportActivity.class, () -> ReportActivity.startActivity(RuntimeEnvironment.getApplication()));
        View form = app.screen(report);
        app.type(form, R.id.report_et_message, "发布违规广告");
        app.type(form, R.id.report_et_contact, "13900000000");
        // The counter shows the typed length against the limit: 发布违规广告 has 6 characters, so it
        // reads "6 / 150".
        assertEquals("6 / 150", text(form, R.id.report_tv_message_counts));
        app.click(form, R.id.report_tv_add_images);
        // The upload is allowed to finish before commit, so files holds the uploaded name.
        pickPhoto(report, "shot.jpg");
        app.click(form, R.id.tv_commit);

        // The contact typed into report_et_contact is stored under linkfree, and files is a JSON
        // array of the uploaded names.
        Map<String, Object> sent = app.server.routes(MeRoutes.class).reports.get(0);
        assertEquals("发布违规广告", sent.get("content"));
        assertEquals("13900000000", sent.get("linkfree"));
        assertEquals("[\"shot.jpg\"]", sent.get("files"));
        assertEquals(me.id, sent.get("user_id"));
        assertEquals("提交成功", app.lastToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aPictureWhoseUploadFailedCanBeTakenOut() throws Exception {
        ReportActivity report = open(ReportActivity.class, () -> ReportActivity.startActivity(RuntimeEnvironment.getApplication()));
        View form = app.screen(report);
        // With no upload tokens the next picture fails and the re-select toast appears.
        app.server.routes(AccountRoutes.class).upTokens.clear();
        app.click(form, R.id.report_tv_add_images);
        pickPhoto(report, "shot.jpg");
        assertEquals("图片上传失败,请重新选择", app.lastToast());

        androidx.recyclerview.widget.RecyclerView shown = form.findViewById(R.id.report_recycler_show_image);
        // Tapping the picture opens a popup window, and its tv_scan entry takes the picture out,
        // leaving the adapter empty.
        app.click(shown.getChildAt(0), R.id.report_recycler_item);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scan).performClick();
        app.idle();
        assertEquals(0, shown.getAdapter().getItemCount());
    }

    @Test
    public void takingOutAFailedPictureKeepsTheNextOneAttached() throws Exception {
        ReportActivity report = open(ReportActivity.class, () -> ReportActivity.startActivity(RuntimeEnvironment.getApplication()));
        View form = app.screen(report);
        // Copies the tokens so they can be restored after the failing pick; the second picture
        // then uploads normally.
        Map<String, String> tokens = new java.util.HashMap<>(app.server.routes(AccountRoutes.class).upTokens);
        app.server.routes(AccountRoutes.class).upTokens.clear();
        app.click(form, R.id.report_tv_add_images);
        pickPhoto(report, "failed.jpg");
        app.server.routes(AccountRoutes.class).upTokens.putAll(tokens);
        // the picker opens only 800 ms (of wall time) after its last opening
        Thread.sleep(800);
        app.click(form, R.id.report_tv_add_images);
        pickPhoto(report, "shot.jpg");

        androidx.recyclerview.widget.RecyclerView shown = form.findViewById(R.id.report_recycler_show_image);
        // Item 0 is the failed picture. Taking it out must leave shot.jpg as the only file sent,
        // not drop or shift the picture after it.
        app.click(shown.getChildAt(0), R.id.report_recycler_item);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scan).performClick();
        app.idle();
        app.type(form, R.id.report_et_message, "发布违规广告");
        app.click(form, R.id.tv_commit);
        assertEquals("[\"shot.jpg\"]", app.server.routes(MeRoutes.class).reports.get(0).get("files"));
    }

    @Test
    public void aReportNeedsAReasonOfAtMost150Characters() {
        View form = app.screen(open(ReportActivity.class, () -> ReportActivity.startActivity(RuntimeEnvironment.getApplication())));
        // An empty reason is rejected and nothing is stored.
        app.click(form, R.id.tv_commit);
        assertEquals("请填写举报原因", app.lastToast());
        assertTrue(app.server.routes(MeRoutes.class).reports.isEmpty());

        // Types 160 characters; the field keeps only 150 and shows the limit toast.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 160; i++) {
            tooLong.append('字');
        }
        app.type(form, R.id.report_et_message, tooLong.toString());
        assertEquals(150, text(form, R.id.report_et_message).length());
        assertEquals("最多输入150个字", app.lastToast());
    }

    @Test
    public void aComplaintIsSent() {
        ComplainActivity complain = open(ComplainActivity.class, () -> ComplainActivity.startActivity(RuntimeEnvironment.getApplication()));
        View form = complain.getWindow().getDecorView();
        app.type(form, R.id.et_intro, "群内有人诈骗");
        // With only the intro filled, confirm is refused because et_name, which is sent as phone,
        // is still empty.
        app.click(form, R.id.tv_confirm);
        assertEquals("请输入相关信息", app.lastToast());
        assertTrue(app.server.routes(MeRoutes.class).complaints.isEmpty());

        app.type(form, R.id.et_name, "13900000001");
        app.click(form, R.id.tv_confirm);
        Map<String, Object> sent = app.server.routes(MeRoutes.class).complaints.get(0);
        assertEquals("群内有人诈骗", sent.get("content"));
        assertEquals("13900000001", sent.get("phone"));
        assertEquals("投诉举报成功", app.lastToast());
        assertTrue(complain.isFinishing());
    }

    @Test
    public void aComplaintConfirmedDuringTheUploadKeepsItsPicture() throws Exception {
        ComplainActivity complain = open(ComplainActivity.class, () -> ComplainActivity.startActivity(RuntimeEnvironment.getApplication()));
        View form = complain.getWindow().getDecorView();
        app.type(form, R.id.et_intro, "群内有人诈骗");
        app.type(form, R.id.et_name, "13900000001");
        app.click(form, R.id.iv_cover);
        choosePhoto(complain, "proof.jpg");
        // confirmed at once, while the picture is still uploading
        form.findViewById(R.id.tv_confirm).performClick();
        app.idle();
        app.click(form, R.id.tv_confirm);

        Map<String, Object> sent = app.server.routes(MeRoutes.class).complaints.get(0);
        assertEquals("[\"proof.jpg\"]", sent.get("images"));
    }

    /** The gallery the app opened answers with one photo, and its upload is let through. */
    private void pickPhoto(android.app.Activity host, String name) throws Exception {
        choosePhoto(host, name);
        app.idle();
    }

    /** The gallery the app opened answers with one photo. */
    private void choosePhoto(android.app.Activity host, String name) throws Exception {
        // Takes the gallery intent the app started for a result and answers that same intent with
        // RESULT_OK and the picked file. The result therefore reaches the request the app made.
        Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(gallery, android.app.Activity.RESULT_OK, app.pickedPhoto(photos.newFile(name)));
    }

    /** Opens an activity the way the app does (its static start), then builds what was started. */
    private <T extends android.app.Activity> T open(Class<T> type, Runnable start) {
        start.run();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks that the static start targeted the expected activity before building it from the
        // recorded intent.
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        app.idle();
        return activity;
    }
}
