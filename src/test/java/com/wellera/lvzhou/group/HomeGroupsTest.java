/*
 * Robolectric tests of the Home tab's group cards against the stub server. Groups are seeded under
 * one owner created in setUp, while the viewer signs in with another number, so every card action
 * is a non-owner's. Each test checks both the server-side effect, such as collectors, role, stored
 * comments or follows, and what the app shows or starts. Started activities are read from
 * Robolectric's shadow of the main activity.
 */
package com.wellera.lvzhou.group;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.CommunityMediaInfo;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.ui.fragment.community.CommunityCommentActivity;
import com.wellera.lvzhou.ui.fragment.community.CommunityMediaPagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.FriendRoutes;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab's group lists (HomeAssociationFragment → NewCommunityListFragment): collect, enter, comments, videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeGroupsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupScreens screens;
    private GroupRoutes groups;
    private User owner;

    @Before
    public void setUp() {
        screens = new GroupScreens(app);
        groups = app.server.routes(GroupRoutes.class);
        owner = app.server.createUser("13800000501", "pw");
    }

    @Test
    public void homeListsTheCitysGroupsOfACategoryThenCollectsAndEntersOne() {
        // Three groups vary city code and category one at a time. Choosing 旅行 must show only the
        // first, so the page filters on both city and category.
        GroupRoutes.Group hike = groups.create(owner, "周末徒步", 2, "110100", false);
        groups.create(owner, "外滩骑行", 2, "310100", false);
        groups.create(owner, "胡同美食", 1, "110100", false);
        User me = app.signIn("13800000500", "pw");

        View home = screens.openHomeTab();
        screens.homeCategory(home, "旅行");
        List<String> shown = texts(GroupScreens.homePage(home));
        assertTrue(shown.contains("周末徒步"));
        assertFalse(shown.contains("外滩骑行"));
        assertFalse(shown.contains("胡同美食"));

        View card = row(home, "周末徒步");
        // Collecting shows a success toast and adds the viewer's id to the server's collectors for
        // that group.
        app.click(card, R.id.iv_collect);
        assertEquals("收藏成功", app.lastToast());
        assertTrue(hike.collectors.contains(me.id));

        // Entering makes the viewer a VISITOR member and starts a chat. The chat's data URI
        // carries the group's IM id as targetId.
        app.click(card, R.id.btn_enter_community);
        assertEquals(GroupRoutes.VISITOR, hike.role(me));
        Intent chat = shadowOf(screens.main).getNextStartedActivity();
        assertEquals(hike.imId, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void commentsAreAddedListedAndDeleted() {
        groups.create(owner, "周末徒步", 1, "110100", false);
        app.signIn("13800000500", "pw");
        View home = screens.openHomeTab();

        // The comment icon on the card starts CommunityCommentActivity. There the comment button
        // is tapped before the input is typed and sent.
        app.click(row(home, "周末徒步"), R.id.iv_comment);
        CommunityCommentActivity comments = screens.startedActivity(screens.main, CommunityCommentActivity.class);
        View screen = comments.getWindow().getDecorView();
        app.click(screen, R.id.btn_comment);
        app.type(screen, R.id.et_moment_detail_comment, "周六早上八点集合");
        app.click(screen, R.id.tv_moment_detail_comment_send);

        // Exactly one comment is stored on the server with the typed content, and the list shows
        // it.
        assertEquals(1, groups.comments.size());
        assertEquals("周六早上八点集合", groups.comments.get(0).get("content"));
        assertTrue(texts(screen).contains("周六早上八点集合"));

        // Deleting needs the row's delete button and then the confirm button of a dialog. Both the
        // stored comment and its row must be gone afterwards.
        app.click(row(screen, "周六早上八点集合"), R.id.btn_delete);
        app.click(GroupScreens.dialog(), R.id.btn_confirm);
        assertTrue(groups.comments.isEmpty());
        assertFalse(texts(screen).contains("周六早上八点集合"));
    }

    @Test
    public void theCardsPictureOpensTheGroupsVideoPagesWhereItsOwnerIsFollowed() {
        groups.create(owner, "周末徒步", 1, "110100", false);
        User me = app.signIn("13800000500", "pw");
        View home = screens.openHomeTab();

        // The first child of the card's media pager is clicked and opens VerticalVideoActivity.
        // Its first page is labelled "@" plus the group name.
        RecyclerView media = row(GroupScreens.homePage(home), "周末徒步").findViewById(R.id.community_media_pager);
        media.getChildAt(0).performClick();
        app.idle();
        VerticalVideoActivity video = screens.startedActivity(screens.main, VerticalVideoActivity.class);
        View page = ((RecyclerView) video.findViewById(R.id.rv_tiktok)).getChildAt(0);
        assertTrue(texts(page).contains("@周末徒步"));
        // The follow control on the video page records the viewer as following the group's owner
        // in FriendRoutes.
        app.click(page, R.id.ll_follow);
        assertTrue(app.server.routes(FriendRoutes.class).following(me, owner));
    }

    @Test
    public void theCardShowsTheOwnersDistrictWhenHisCityNameIsMissing() {
        // The owner's info gets only a district name. The card is expected to show it after a
        // dash, as "-海淀区".
        owner.info.put("areacode_name", "海淀区");
        groups.create(owner, "周末徒步", 2, "110100", false);
        app.signIn("13800000500", "pw");

        View home = screens.openHomeTab();
        screens.homeCategory(home, "旅行");
        TextView location = row(home, "周末徒步").findViewById(R.id.tv_location);
        assertEquals(View.VISIBLE, location.getVisibility());
        assertEquals("-海淀区", location.getText().toString());
    }

    @Test
    public void aVideoMediaPageShowsThePlayerInsteadOfTheThumbnail() {
        app.signIn("13800000500", "pw");
        screens.openHomeTab();
        // A media item with cover_type 2, an empty ImgUrlBean and a video URL. Its pager fragment
        // is pushed with a StartBrotherEvent under EventCode.A, and the thumbnail must be hidden
        // while the video view is shown.
        CommunityMediaInfo info = new CommunityMediaInfo();
        info.setCover_type(2);
        info.setImg_url(new CommunityMediaInfo.ImgUrlBean());
        info.setVideo_url("hike.mp4");
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(CommunityMediaPagerFragment.getInstance(info))));
        app.idle();

        View page = screens.top(screens.main).getView();
        assertEquals(View.GONE, page.findViewById(R.id.iv_community_thumb).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_view).getVisibility());
    }
}
