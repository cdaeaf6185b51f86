/*
 * Covers the extras a post can carry: a video, draft saving, a chosen place, a group, a mentioned
 * friend, and ad targeting with its charge. Every test opens the release screen through
 * openRelease, which sets the activity, shadow and root view fields that the steps share. Each
 * helper screen is opened by hand from the intent the release screen asked to start. Its result is
 * then passed back with screens.answer before the post is confirmed. Checks read the server's
 * moment list, whose first entry is the post, because each test signs in a new user.
 */
package com.wellera.lvzhou.moment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.AdvertisingActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.activity.SelectGroupActivity;
import com.wellera.lvzhou.ui.fragment.home.moments.ReleaseMomentFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.extension.plugin.location.AMapLocationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.GroupRoutes;
import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.text;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a post carries besides text: a video, a draft, a place, a group, ad targeting (and its limits). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PostRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public TemporaryFolder files = new TemporaryFolder();
    private MomentScreens screens;
    private MomentRoutes moments;
    private User me;
    /**
     * These three fields are empty until openRelease runs, so every test must call it before
     * touching them.
     */
    private ReleaseMomentActivity release;
    private ShadowActivity shadow;
    private View screen;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        me = app.signIn("13800000491", "pw");
    }

    /** The post screen as the feed's camera menu opens it (ReleaseMomentFragment.ACTION_PHOTO, ACTION_VIDEO). */
    private void openRelease(int action) {
        // The action goes in as the "arg_int" extra. Tests that pass 0 never answer a picker
        // request, and go straight to typing.
        release = screens.open(ReleaseMomentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReleaseMomentActivity.class).putExtra("arg_int", action));
        shadow = shadowOf(release);
        screen = release.getWindow().getDecorView();
    }

    @Test
    public void aPickedVideoIsPostedAsAVideoMoment() throws Exception {
        openRelease(ReleaseMomentFragment.ACTION_VIDEO);
        File clip = files.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The video action opens the picker at once, and its pending request is answered with a
        // single MP4.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                screens.picked(screens.media(clip, "video/mp4")));
        app.idle();
        // one video: no tile for adding more
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) release.findViewById(R.id.rv_media)).getAdapter()).getData().size());
        app.type(screen, R.id.et_intro, "骑行日记");
        app.click(screen, R.id.tv_confirm);
        MomentRoutes.Moment m = moments.moments.get(0);
        // A video post is marked with release type "1" and carries the clip's file name in place
        // of images.
        assertEquals("1", m.releaseType);
        assertEquals("clip.mp4", m.video);
    }

    @Test
    public void aDraftIsSavedAndNotPublished() {
        openRelease(0);
        app.type(screen, R.id.et_intro, "先存起来");
        // The draft button stores the moment with state "0" and publishes nothing. That is the
        // state the my-moments screen lists as a draft.
        app.click(screen, R.id.tv_draft);
        assertEquals("保存成功", app.lastToast());
        assertEquals("0", moments.moments.get(0).state);
    }

    @Test
    public void aChosenPlaceGoesWithThePost() {
        openRelease(0);
        app.click(screen, R.id.tv_city);
        Intent where = shadow.getNextStartedActivityForResult().intent;
        AMapLocationActivity map = screens.open(AMapLocationActivity.class, where);
        // The place name is typed into the map screen's first text field and confirmed with its
        // "确定" button. It is then handed back to the release screen, which shows it in tv_city.
        MomentScreens.all(map.getWindow().getDecorView(), EditText.class).get(0).setText("西湖");
        screens.tap(text(map.getWindow().getDecorView(), "确定"));
        screens.answer(release, where, map);
        assertEquals("西湖", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
        app.type(screen, R.id.et_intro, "湖边散步");
        app.click(screen, R.id.tv_confirm);
        assertEquals("西湖", moments.moments.get(0).placename);
    }

    @Test
    public void aPickedGroupGoesWithThePost() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        GroupRoutes.Group g = groups.create(me, "读书会", 1, "110100", false);
        openRelease(0);
        app.click(screen, R.id.ll_release_moment_group);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        SelectGroupActivity select = screens.open(SelectGroupActivity.class, pick);
        ((RecyclerView) select.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        screens.answer(release, pick, select);
        assertTrue(texts(screen).contains("读书会"));
        app.type(screen, R.id.et_intro, "今晚读书");
        app.click(screen, R.id.tv_confirm);
        // The picked group's id is sent inside the post's otherGroup map, under the key
        // "gruop_id".
        assertEquals(g.id, moments.moments.get(0).otherGroup.get("gruop_id"));
    }

    @Test
    public void theGroupPickerListsTheLastPageToo() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        // Eleven groups are one more than a ten-item page, so the last one can only arrive with
        // the second page.
        for (int i = 1; i <= 11; i++) {
            groups.create(me, "读书会" + i, 1, "110100", false);
        }
        openRelease(0);
        app.click(screen, R.id.ll_release_moment_group);
        // the picker asks for the next page while it binds a row: its answer comes after that layout, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        SelectGroupActivity select = screens.open(SelectGroupActivity.class, shadow.getNextStartedActivityForResult().intent);
        // Idling runs the page answer that was posted to the main looper after the first layout.
        // Once it has run, the adapter holds both pages.
        app.idle();
        // ten a page: the eleventh group is on the second and last page
        assertEquals(11, ((BaseQuickAdapter<?, ?>) ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void aMentionedFriendGoesWithThePost() {
        User ming = app.server.createUser("13800000492", "pw");
        ming.info.put("nickname", "小明");
        // Seeding the IM store with the friend's identity and the friendship is what lets the
        // mention picker list this user under that nickname.
        LocalIMStore.seedUser(ming.imIdentifier, "小明", "");
        LocalIMStore.seedFriends(me.imIdentifier, ming.imIdentifier);
        openRelease(0);
        app.click(screen, R.id.tv_select_user);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        ReleaseSearchUserActivity mention = screens.open(ReleaseSearchUserActivity.class, pick);
        MomentScreens.row(mention.getWindow().getDecorView(), "小明").findViewById(R.id.contact_check_box).performClick();
        // Confirming the mention finishes the picker; its selection is what the post later sends.
        app.click(mention.getWindow().getDecorView(), R.id.tv_sure);
        assertTrue(mention.isFinishing());
        app.type(screen, R.id.et_intro, "@小明 一起去");
        app.click(screen, R.id.tv_confirm);
        // The mention is sent as the friend's IM identifier inside appointUsers, not as the typed
        // nickname.
        assertTrue(moments.moments.get(0).appointUsers.toString().contains(ming.imIdentifier));
    }

    @Test
    public void adTargetingIsSummedUpChargedAndSent() {
        openRelease(0);
        app.click(screen, R.id.tv_advertising);
        Intent targeting = shadow.getNextStartedActivityForResult().intent;
        AdvertisingActivity ad = screens.open(AdvertisingActivity.class, targeting);
        View form = ad.getWindow().getDecorView();

        app.click(form, R.id.tv_push_number);
        Dialog push = ShadowDialog.getLatestDialog();
        // Typing a count over the limit shows the "超出上限人数" toast, and the same dialog stays open.
        // So the second value is typed into it again rather than into a new dialog.
        app.type(push.getWindow().getDecorView(), R.id.et_content, "100001");
        push.findViewById(R.id.tv_yes).performClick();
        assertEquals("超出上限人数", app.lastToast());
        app.type(push.getWindow().getDecorView(), R.id.et_content, "500");
        push.findViewById(R.id.tv_yes).performClick();
        app.click(form, R.id.tv_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        ListView options = MomentScreens.all(sex.getWindow().getDecorView(), ListView.class).get(0);
        // Item 1 of the gender dialog's list is the option that makes the summary read "男".
        options.performItemClick(options.getChildAt(1), 1, 1);
        screens.tap(text(sex.getWindow().getDecorView(), "确定"));
        app.click(form, R.id.tv_confirm);
        screens.answer(release, targeting, ad);
        // The release screen sums up the targeting as the count and gender joined by "、", for
        // example "500人、男".
        assertTrue(texts(screen).contains("500人、男"));

        app.type(screen, R.id.et_intro, "新店开张");
        app.click(screen, R.id.tv_confirm);
        Dialog charge = ShadowDialog.getLatestDialog();
        // An ad post is not sent on confirm. It first raises a dialog stating the voucher charge
        // for this target, and the post goes out only after "是" is tapped and the looper has run.
        assertEquals("需扣除5.0代金券", ((TextView) charge.findViewById(R.id.tv_content)).getText().toString());
        charge.findViewById(R.id.tv_yes).performClick();
        app.idle();
        assertEquals("1", moments.moments.get(0).isAd);
    }
}
