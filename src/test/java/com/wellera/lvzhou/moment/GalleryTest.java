/*
 * Drives GroupGalleryActivity and a profile's gallery against the stub server. Album tests create
 * a group through GroupRoutes, turn the server's view of it into the app's CommunityInfoModel with
 * a Gson round trip, and pass it as "arg_data". The album grid lists the photos plus one add entry
 * after them, and a click on that entry starts a picker, which pickPhoto answers with a temporary
 * file. The last test opens a group owner's profile and follows a video cover to
 * VerticalVideoActivity.
 */
package com.wellera.lvzhou.moment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.GroupGalleryActivity;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import stubserver.GroupRoutes;
import stubserver.MomentRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group albums (the group chat menu's "相册") and a user's gallery (a profile's first tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GalleryTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Holds the picked photo files in a fresh folder for each test, which JUnit deletes
     * afterwards.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();
    private MomentScreens screens;
    private MomentRoutes moments;
    private GroupRoutes groups;
    private User me;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        groups = app.server.routes(GroupRoutes.class);
        me = app.signIn("13800000471", "pw");
    }

    @Test
    public void memberAddsAPhotoAndLikesOne() throws Exception {
        User owner = app.server.createUser("13800000472", "pw");
        GroupRoutes.Group g = groups.create(owner, "摄影社", 2, "110100", false);
        groups.addMember(g, me);
        MomentRoutes.Cover old = moments.addCover(owner, g, "sunset.jpg", false);
        // The Gson round trip turns the server's view into the model type that the activity reads
        // from its extra, and open then parcels the intent as the system would.
        CommunityInfoModel group = GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class);

        GroupGalleryActivity album = screens.open(GroupGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupGalleryActivity.class).putExtra("arg_data", group));
        RecyclerView grid = album.findViewById(R.id.rv_moment_comment_list);
        // Two entries: the owner's one photo and the add entry.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        // Child 0 is the existing photo, and its like counter sends the like.
        grid.getChildAt(0).findViewById(R.id.tv_like_number).performClick();
        app.idle();
        assertTrue(old.likes.contains(me.id));

        // Child 1 is the add entry, which starts the photo picker that pickPhoto answers.
        grid.getChildAt(1).performClick();
        app.idle();
        pickPhoto(album, "party.jpg");
        MomentRoutes.Cover added = moments.covers.get(1);
        assertEquals("party.jpg", added.img.get("key"));
        // The new cover is stored second, keyed by the picked file name, with status 1.
        assertEquals(1, added.status);
        // Three entries now: two photos and the add entry.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    @Test
    public void anEmptyAlbumDropsItsEmptyTextOnceAPhotoIsAdded() throws Exception {
        GroupRoutes.Group g = groups.create(me, "书画社", 2, "110100", false);
        CommunityInfoModel group = GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class);
        GroupGalleryActivity album = screens.open(GroupGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupGalleryActivity.class).putExtra("arg_data", group));
        // With no photos, the empty text shows.
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_empty).getVisibility());

        RecyclerView grid = album.findViewById(R.id.rv_moment_comment_list);
        // In an empty album, the add entry is the only child.
        grid.getChildAt(0).performClick();
        app.idle();
        pickPhoto(album, "ink.jpg");
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        // One photo plus the add entry makes two, and the empty text is gone.
        assertEquals(View.GONE, album.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void userGalleryOpensTheVideoPages() {
        User owner = app.server.createUser("13800000473", "pw");
        GroupRoutes.Group g = groups.create(owner, "旅行团", 2, "110100", false);
        // This one cover, trip.mp4 with the flag true, is what the gallery's first cell shows.
        moments.addCover(owner, g, "trip.mp4", true);
        FriendsActivity.startActivity(RuntimeEnvironment.getApplication(), 3, null, owner.imIdentifier);
        FriendsActivity profile = screens.started(FriendsActivity.class);
        // page picks the currently shown page of the profile's pager, and the gallery list sits in
        // it.
        RecyclerView grid = MomentScreens.page(profile.findViewById(R.id.vp_me_groups)).findViewById(R.id.rv_moment_list);
        grid.getChildAt(0).performClick();
        app.idle();
        VerticalVideoActivity video = screens.started(VerticalVideoActivity.class);
        // The video page must show the group's name after "@".
        assertTrue(MomentScreens.texts(video.getWindow().getDecorView()).contains("@旅行团"));
    }

    /** Answers the album's photo picker with a new image file of that name. */
    private void pickPhoto(Activity album, String name) throws Exception {
        // Writes three bytes so the picked file is not empty. It then answers the last activity
        // the album started for a result with RESULT_OK and a picker-shaped intent carrying this
        // one file as image/jpeg.
        ShadowActivity shadow = shadowOf(album);
        File photo = files.newFile(name);
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                screens.picked(screens.media(photo, "image/jpeg")));
        app.idle();
    }
}
