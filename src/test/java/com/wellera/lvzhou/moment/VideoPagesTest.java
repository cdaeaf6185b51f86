/*
 * Exercises the full-screen vertical video pages reached from three places: a group album, a group
 * card on the home tab, and the moments feed. Album tests build the group model the way the app
 * receives it, open the album, and tap its first cell to reach VerticalVideoActivity. The comment
 * panel and reply dialog are found by their class simple names in the fragment manager. The feed
 * test also swipes between pages, then opens the moment's detail and its player. Results are
 * checked both on the server's lists and in on-screen text.
 */
package com.wellera.lvzhou.moment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.dialog.CommentReplyDialogFragment;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.activity.GroupGalleryActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentVerticalVideoActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.ui.activity.VideoActivity;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentVideoCommentFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.FriendRoutes;
import stubserver.GroupRoutes;
import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The full-screen video pages: an album's (like, pin, comments, delete, follow) and a feed's (like, swipe); one video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VideoPagesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MomentScreens screens;
    private MomentRoutes moments;
    private User me;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        me = app.signIn("13800000481", "pw");
    }

    @Test
    public void ownerLikesPinsCommentsAndDeletesAnAlbumVideo() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        GroupRoutes.Group g = groups.create(me, "骑行队", 3, "110100", false);
        MomentRoutes.Cover clip = moments.addCover(me, g, "ride.mp4", true);
        // The album takes a CommunityInfoModel. Round-tripping the server's group view through
        // Gson gives it the same fields the app would parse from a response.
        CommunityInfoModel group = GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class);
        GroupGalleryActivity album = screens.open(GroupGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupGalleryActivity.class).putExtra("arg_data", group));
        ((RecyclerView) album.findViewById(R.id.rv_moment_comment_list)).getChildAt(0).performClick();
        app.idle();
        VerticalVideoActivity video = screens.started(VerticalVideoActivity.class);
        View page = ((RecyclerView) video.findViewById(R.id.rv_tiktok)).getChildAt(0);

        app.click(page, R.id.tv_video_like);
        assertTrue(clip.likes.contains(me.id));
        app.click(page, R.id.tv_video_top);
        assertEquals(1, clip.top);
        assertEquals("置顶成功", app.lastToast());
        // The first page's view is read again after pinning, so the clicks that follow go to the
        // row bound at position 0.
        page = ((RecyclerView) video.findViewById(R.id.rv_tiktok)).getChildAt(0);

        app.click(page, R.id.tv_video_comment);
        // The comment panel is a dialog fragment added under its class's simple name, which is the
        // only handle the test has on it.
        DialogFragment comments = (DialogFragment) video.getSupportFragmentManager()
                .findFragmentByTag(MomentVideoCommentFragment.class.getSimpleName());
        // The bottom comment bar has to be tapped first to reveal the input and send button used
        // next.
        app.click(comments.getView(), R.id.tv_moment_bottom_comment);
        app.type(comments.getView(), R.id.et_moment_detail_comment, "骑得真快");
        app.click(comments.getView(), R.id.tv_moment_detail_comment_send);
        assertEquals("骑得真快", moments.coverComments.get(0).content);
        assertTrue(texts(comments.getView()).contains("骑得真快"));
        // The panel is dismissed and the looper idled before deleting, so the delete confirmation
        // is the latest dialog when "是" is tapped.
        comments.dismiss();
        app.idle();

        app.click(page, R.id.tv_video_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        app.idle();
        // Confirming the delete removes the cover from the server's list of covers.
        assertFalse(moments.covers.contains(clip));
    }

    /** Opens the group's album, its first video and that video's comment panel. */
    private VerticalVideoActivity openVideoComments(GroupRoutes groups, GroupRoutes.Group g) {
        CommunityInfoModel group = GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class);
        GroupGalleryActivity album = screens.open(GroupGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupGalleryActivity.class).putExtra("arg_data", group));
        ((RecyclerView) album.findViewById(R.id.rv_moment_comment_list)).getChildAt(0).performClick();
        app.idle();
        VerticalVideoActivity video = screens.started(VerticalVideoActivity.class);
        // Tapping the first page's comment button adds the panel fragment that the callers look
        // up.
        app.click(((RecyclerView) video.findViewById(R.id.rv_tiktok)).getChildAt(0), R.id.tv_video_comment);
        return video;
    }

    @Test
    public void theFirstReplyToAnAlbumVideoCommentShowsInItsPanel() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        GroupRoutes.Group g = groups.create(me, "骑行队", 3, "110100", false);
        moments.addCover(me, g, "ride.mp4", true);
        VerticalVideoActivity video = openVideoComments(groups, g);
        DialogFragment comments = (DialogFragment) video.getSupportFragmentManager()
                .findFragmentByTag(MomentVideoCommentFragment.class.getSimpleName());
        app.click(comments.getView(), R.id.tv_moment_bottom_comment);
        app.type(comments.getView(), R.id.et_moment_detail_comment, "骑得真快");
        app.click(comments.getView(), R.id.tv_moment_detail_comment_send);

        // Tapping the new comment's row opens the reply dialog for it. The idle call lets that
        // dialog fragment be added before it is looked up.
        row(comments.getView(), "骑得真快").performClick();
        app.idle();
        DialogFragment reply = (DialogFragment) video.getSupportFragmentManager()
                .findFragmentByTag(CommentReplyDialogFragment.class.getSimpleName());
        app.click(reply.getView(), R.id.tv_reply);
        app.type(reply.getView(), R.id.et_moment_detail_comment, "谢谢夸奖");
        app.click(reply.getView(), R.id.tv_moment_detail_comment_send);
        assertEquals("回复成功", app.lastToast());
        // The reply must show in the dialog's own reply list, not only in the toast.
        assertTrue(texts(reply.getView().findViewById(R.id.rv_reply)).toString().contains("谢谢夸奖"));
    }

    @Test
    public void anAlbumVideosCommentsLoadTheirSecondPageOnce() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        GroupRoutes.Group g = groups.create(me, "骑行队", 3, "110100", false);
        MomentRoutes.Cover clip = moments.addCover(me, g, "ride.mp4", true);
        // The comments are posted through the app's own API, blocking on each one, so all 21 exist
        // on the server before the panel opens.
        for (int i = 0; i < 21; i++) {
            RxHttpUtils.createApi(GalleryApi.class).sendComment(MyApplication.getAccessToken(), "" + clip.id, g.id,
                    null, null, "第" + i + "条", "0").blockingFirst();
        }
        VerticalVideoActivity video = openVideoComments(groups, g);
        DialogFragment comments = (DialogFragment) video.getSupportFragmentManager()
                .findFragmentByTag(MomentVideoCommentFragment.class.getSimpleName());
        RecyclerView list = comments.getView().findViewById(R.id.rv_moment_comment_list);
        // Scrolling to the last item lets the list ask for more. The two idle calls let the
        // request and its binding run. An exact count of 21 fails both when the later page never
        // arrives and when it is added twice.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        app.idle();

        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void groupVideoPageFollowsItsAuthor() {
        User author = app.server.createUser("13800000482", "pw");
        GroupRoutes.Group g = app.server.routes(GroupRoutes.class).create(author, "钓鱼群", 1, "110100", false);
        // Setting a video URL on the group gives its home-tab card a media pager, and that pager's
        // first item opens the video pages.
        g.data.put("video_url", "fish.mp4");
        // the home tab's group card opens its intro video in these pages (flag 1)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        View card = row(main.getWindow().getDecorView(), "钓鱼群");
        ((RecyclerView) card.findViewById(R.id.community_media_pager)).getChildAt(0).performClick();
        VerticalVideoActivity video = screens.started(VerticalVideoActivity.class);
        View first = ((RecyclerView) video.findViewById(R.id.rv_tiktok)).getChildAt(0);
        // Following from the video page is checked on the server's friend routes, from me to the
        // group's author.
        app.click(first, R.id.ll_follow);
        assertTrue(app.server.routes(FriendRoutes.class).following(me, author));
    }

    @Test
    public void feedVideosOpenAsPagesAndTheDetailOpensThePlayer() {
        // Two video moments are seeded. Opening the later one lists its page first, and the
        // earlier moment follows it.
        moments.addMoment(me, "冲浪视频", "surf.mp4");
        MomentRoutes.Moment m = moments.addMoment(me, "滑雪视频", "ski.mp4");
        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        View row = row(feed.getWindow().getDecorView(), "滑雪视频");
        row.findViewById(R.id.iv_preview_land).performClick();
        MomentVerticalVideoActivity pages = screens.started(MomentVerticalVideoActivity.class);
        View page = ((RecyclerView) pages.findViewById(R.id.rv_tiktok)).getChildAt(0);
        app.click(page, R.id.tv_video_like);
        assertTrue(m.likes.contains(me.id));
        // The like label shows the count, so one like makes it read "1".
        assertEquals("1", ((android.widget.TextView) page.findViewById(R.id.tv_video_like)).getText().toString());
        RecyclerView list = pages.findViewById(R.id.rv_tiktok);
        list.smoothScrollToPosition(1);
        app.idle();
        // After the swipe, the first attached child is the next page, which shows the other
        // moment's text.
        assertTrue(texts(list.getChildAt(0)).contains("冲浪视频"));

        // The same feed row, tapped outside its preview, opens the moment's detail. The detail's
        // preview then opens a single-video player, which is checked to be loaded with this
        // moment's URL.
        row.performClick();
        MomentDetailActivity detail = screens.started(MomentDetailActivity.class);
        detail.findViewById(R.id.iv_preview_land).performClick();
        VideoActivity player = screens.started(VideoActivity.class);
        assertEquals("ski.mp4", ((cn.jzvd.JzvdStd) player.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());
    }
}
