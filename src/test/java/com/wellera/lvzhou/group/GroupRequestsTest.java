/*
 * Covers the two kinds of join request, as member and as visitor, and the owner's review screen,
 * all against the stub GroupRoutes. model turns the server's view of a group for one viewer into
 * the app's CommunityInfoModel through a JSON round trip, and send hands that model to a request
 * activity as its arg_data extra, types the message and taps the toolbar's send. Between asking
 * and reviewing, screens.signInAs switches the acting account by rewriting the stored token and
 * user id. The request status values asserted here are "0" while pending, "1" after approval and
 * "2" after rejection.
 */
package com.wellera.lvzhou.group;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.activity.ApplyActivity;
import com.wellera.lvzhou.ui.activity.ApplyGroupActivity;
import com.wellera.lvzhou.ui.activity.ApplyJoinActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Asking to join a group (as member or as visitor) and the owner's review of the requests. */
@RunWith(RobolectricTestRunner.class)
public class GroupRequestsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupRoutes groups;
    private User owner;
    private GroupScreens screens;

    @Before
    public void setUp() {
        groups = app.server.routes(GroupRoutes.class);
        screens = new GroupScreens(app);
        // The owner is only created; each test signs in the asking user itself.
        owner = app.server.createUser("13800000601", "pw");
        owner.info.put("nickname", "群主");
    }

    /** The group as the chat's menu hands it to the request screens. */
    private CommunityInfoModel model(GroupRoutes.Group g, User viewer) {
        // Values carry over only where the keys of the server view match the model's field names.
        return GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, viewer)), CommunityInfoModel.class);
    }

    /** Types the message on a request screen and taps "发送"; the screen shown. */
    private ActivityController<?> send(Class<? extends android.app.Activity> screen, CommunityInfoModel group, String words) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("arg_data", group);
        ActivityController<?> c = Robolectric.buildActivity(screen, intent).setup();
        app.idle();
        // app.screen gives the activity's view, where the message field and the toolbar are found.
        View v = app.screen(c.get());
        app.type(v, R.id.et_search, words);
        ((ActionBarCommon) v.findViewById(R.id.toolbar)).getRightTextView().performClick();
        app.idle();
        // The controller is returned so a test can check whether the screen finished after
        // sending.
        return c;
    }

    @Test
    public void aMembersOnlyGroupKeepsTheRequestForTheOwnerWhoApprovesIt() {
        // The true flag makes the group members-only, so the request waits for the owner.
        GroupRoutes.Group g = groups.create(owner, "读书会", 1, "110100", true);
        User me = app.signIn("13800000600", "pw");
        me.info.put("nickname", "小明");

        ActivityController<?> asking = send(ApplyGroupActivity.class, model(g, me), "想一起读书");
        assertEquals("您的申请已提交，等待群主处理中...", app.lastToast());
        assertTrue(asking.get().isFinishing());
        assertEquals("0", groups.applies.get(0).status);
        assertEquals("想一起读书", groups.applies.get(0).wording);
        // A pending request gives the asking user no role yet.
        assertEquals(null, g.role(me));

        // the owner opens the requests (群管理 → 入群申请) and approves
        screens.signInAs(owner);
        // The review screen is built directly with the groupId extra instead of being reached
        // through the management menu.
        ActivityController<ApplyActivity> review = Robolectric.buildActivity(ApplyActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyActivity.class)
                        .putExtra("groupId", g.id)).setup();
        app.idle();
        View list = review.get().getWindow().getDecorView();
        // The request row is found by the nickname set on the asker before sending.
        View request = row(list, "小明");
        app.click(request, R.id.tv_confirm);
        assertEquals("1", groups.applies.get(0).status);
        assertEquals(GroupRoutes.MEMBER, g.role(me));
        // The screen's texts serve as the failure message, so a failure shows what was on screen.
        assertTrue(texts(list).toString(), texts(list).contains("已通过"));
    }

    @Test
    public void aGroupOpenToAllTakesTheRequestAtOnce() {
        // With the flag false, the request is approved at once and needs no review.
        GroupRoutes.Group g = groups.create(owner, "跑步团", 3, "110100", false);
        User me = app.signIn("13800000600", "pw");
        // An empty message is sent, and the stored wording shows a default text was put in its
        // place.
        send(ApplyGroupActivity.class, model(g, me), "");
        assertEquals("您的申请已通过，赶快进入社群打声招呼吧...", app.lastToast());
        assertEquals(GroupRoutes.MEMBER, g.role(me));
        assertEquals("申请成为达人", groups.applies.get(0).wording);
    }

    @Test
    public void aVisitorRequestIsRejectedByTheOwnerAndABlacklistedUserCannotAsk() {
        GroupRoutes.Group g = groups.create(owner, "读书会", 1, "110100", true);
        User me = app.signIn("13800000600", "pw");
        me.info.put("nickname", "小明");
        send(ApplyJoinActivity.class, model(g, me), "只想看看");
        assertEquals("您的申请已提交，等待群主处理中...", app.lastToast());
        // The visitor screen files a request of kind tourist, apart from member requests.
        assertEquals("tourist", groups.applies.get(0).kind);

        screens.signInAs(owner);
        ActivityController<ApplyActivity> review = Robolectric.buildActivity(ApplyActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyActivity.class)
                        .putExtra("groupId", g.id)).setup();
        app.idle();
        View screen = review.get().getWindow().getDecorView();
        // Visitor requests sit on their own tab; tab also finishes the pager's scroll so the rows
        // on that page are laid out.
        screens.tab(screen, "游客申请");
        app.click(row(screen, "小明"), R.id.tv_cancel);
        assertEquals("2", groups.applies.get(0).status);
        // The viewer's group view now reports touristStatus 2, matching the rejected request.
        assertEquals(2, GsonUtils.fromJson(GsonUtils.toJson(groups.view(g, me)), CommunityInfoModel.class).getTouristStatus());

        // The blacklist is set directly on the stub group, and the user signs back in so the next
        // request comes from them.
        g.blacklist.add(me.id);
        screens.signInAs(me);
        // A fresh model is built after blacklisting, so it reflects the server state at that
        // moment.
        send(ApplyJoinActivity.class, model(g, me), "再试一次");
        assertEquals("您已被该社群拉黑", app.lastToast());
    }
}
