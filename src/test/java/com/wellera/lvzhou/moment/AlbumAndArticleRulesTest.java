/*
 * Exercises a group's album and a merchant's article list under Robolectric, against the stub
 * server's group and moment routes. Every test signs in the same user first. The album tests
 * differ only in whether that user owns the group, which decides whether tapping the first album
 * cell leads to a reviewable upload or to a dialog asking to apply. album opens the gallery with
 * the group as the server presents it to this user, and albumSize reads the cover list as a chosen
 * user sees it, so pending and approved uploads can be told apart. The tall screen qualifier gives
 * RecyclerViews room to lay out more rows at once.
 */
package com.wellera.lvzhou.moment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.ui.activity.GroupGalleryActivity;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.MerchantFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.GroupRoutes;
import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Who may add to an album and how a member's addition is reviewed; an article's list and its rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AlbumAndArticleRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MomentScreens screens;
    private MomentRoutes moments;
    private GroupRoutes groups;
    private User me;

    @Before
    public void setUp() {
        screens = new MomentScreens(app);
        moments = app.server.routes(MomentRoutes.class);
        groups = app.server.routes(GroupRoutes.class);
        me = app.signIn("13800000511", "pw");
    }

    private GroupGalleryActivity album(GroupRoutes.Group g) {
        // The stub server's view of the group is round-tripped through Gson into the app's
        // CommunityInfoModel, which is then passed to the gallery under arg_data.
        CommunityInfoModel group = GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class);
        return screens.open(GroupGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupGalleryActivity.class).putExtra("arg_data", group));
    }

    private int albumSize(User as, GroupRoutes.Group g) throws Exception {
        // Counts the covers the given user gets back from the list route; the first test shows
        // that an upload still awaiting review does not appear for another member.
        return GsonUtils.fromJson(screens.get(as, "v1/group-covers?group_id=" + g.id),
                com.wellera.lvzhou.model.home.moment.GalleryListEntity.class).items.size();
    }

    @Test
    public void aMembersAdditionWaitsForTheOwnersReview() throws Exception {
        GroupRoutes.Group g = groups.create(me, "书法社", 1, "110100", false);
        User member = app.server.createUser("13800000512", "pw");
        User other = app.server.createUser("13800000513", "pw");
        groups.addMember(g, member);
        groups.addMember(g, other);
        // The member posts a cover straight to the server; the upload is held for review, so the
        // other member still sees an empty album.
        screens.post(member, "v1/group-covers", "group_id", g.id, "cover_type", "1", "img_url", "{\"key\":\"zi.jpg\"}");
        assertEquals(0, albumSize(other, g));

        // The owner opens the album; the first cell leads to the vertical pager, whose first page
        // carries the review label for the pending upload.
        GroupGalleryActivity album = album(g);
        ((RecyclerView) album.findViewById(R.id.rv_moment_comment_list)).getChildAt(0).performClick();
        app.idle();
        VerticalVideoActivity pages = screens.started(VerticalVideoActivity.class);
        View page = ((RecyclerView) pages.findViewById(R.id.rv_tiktok)).getChildAt(0);
        assertEquals("待审核", ((TextView) page.findViewById(R.id.tv_video_review)).getText().toString());
        app.click(page, R.id.tv_video_review);
        assertEquals("是否通过审核", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // Confirming in the review dialog sets the stored cover's status to 2, after which the
        // other member sees one item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        app.idle();
        assertEquals(2, moments.covers.get(0).status);
        assertEquals(1, albumSize(other, g));
    }

    @Test
    public void aVisitorIsAskedToApplyInsteadOfAdding() {
        User owner = app.server.createUser("13800000514", "pw");
        // Here another user owns the group and the signed-in user never joins it, so the same tap
        // brings up the apply dialog and no cover is created.
        GroupRoutes.Group g = groups.create(owner, "茶友会", 1, "110100", false);
        GroupGalleryActivity album = album(g);
        ((RecyclerView) album.findViewById(R.id.rv_moment_comment_list)).getChildAt(0).performClick();
        app.idle();
        assertEquals("权限不够，是否申请为达人",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(moments.covers.isEmpty());
    }

    @Test
    public void anArticleListLeadsToItsDetailWhereAnEmptyCommentIsRefusedAndASecondLikeUndoes() {
        moments.addBlog(me, "茶叶知识", "<p>绿茶</p>", null);
        moments.addBlog(app.server.createUser("13800000516", "pw"), "别家的文章", "<p>x</p>", null);
        // the Me tab's merchant button opens the merchant's page; its second tab lists the articles
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        // The event asks the main screen to push the merchant page built for the signed-in user's
        // phone; that page's pager is then switched to index 1.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(MerchantFragment.newInstance(2, null, me.phone))));
        app.idle();
        ViewPager pager = app.screen(main).findViewById(R.id.vp_me_groups);
        pager.setCurrentItem(1);
        app.idle();
        // Texts are searched over the whole pager; indexOf returning -1 shows the other user's
        // article is not listed.
        View list = pager;
        assertEquals(-1, texts(list).indexOf("别家的文章"));
        // The expected timestamp is the blog's stored time formatted to the minute in the default
        // time zone. Both the list row and the detail page must show exactly this string.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(moments.blogs.get(0).time));
        assertTrue(texts(row(list, "茶叶知识")).contains(date));
        row(list, "茶叶知识").performClick();
        BlogDetailActivity detail = screens.started(BlogDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue(texts(screen).contains(date));

        // Confirming the comment dialog without typing anything is refused with a toast.
        app.click(screen, R.id.tv_comment);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals("评论内容不能为空", app.lastToast());

        // A second tap on like undoes the first, and the stub blog's like set ends up empty.
        app.click(screen, R.id.tv_like);
        app.click(screen, R.id.tv_like);
        assertEquals("取消点赞成功", app.lastToast());
        assertTrue(moments.blogs.get(0).likes.isEmpty());
    }
}
