/*
 * Checks two guards on the group screens; each test does its own setup. In the first, a
 * blacklisted user collects a group twice, which must leave no collectors, and then tries to
 * enter, which must show the refusal and start no activity. In the second, an owner who has not
 * bought the live function opens the room's live entry and is taken to the purchase page, and the
 * group's IM conversation stays empty.
 */
package com.wellera.lvzhou.group;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.TIMConversationType;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.association.BuyFunctionHtmlFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.actionbarex.common.ActionBarSearch;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the group screens rest on: collecting toggles, a blacklisted user stays out, live needs the bought function. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void aSecondCollectTakesTheFirstBackAndABlacklistedUserIsRefusedAtTheDoor() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        User owner = app.server.createUser("13800001401", "pw");
        // The acting user is signed in but is not the owner; the owner exists only on the server.
        User me = app.signIn("13800001400", "pw");
        GroupRoutes.Group g = groups.create(owner, "周末徒步", 1, "110100", false);
        // The blacklist is set before any screen loads, so the Home card is built for a user
        // already blacklisted.
        g.blacklist.add(me.id);

        GroupScreens screens = new GroupScreens(app);
        // homePage picks the current category page, since the pager keeps neighbouring pages whose
        // cards row could match first.
        View card = row(GroupScreens.homePage(screens.openHomeTab()), "周末徒步");
        app.click(card, R.id.iv_collect);
        // The two taps cancel each other: the last toast is the cancel message and the collector
        // set ends up empty.
        app.click(card, R.id.iv_collect);
        assertEquals("取消收藏成功", app.lastToast());
        assertTrue(g.collectors.isEmpty());

        app.click(card, R.id.btn_enter_community);
        assertEquals("您已被该社群拉黑", app.lastToast());
        assertNull(g.role(me));
        // No started activity shows that entering stopped at the blacklist check.
        assertNull(shadowOf(screens.main).getNextStartedActivity());
    }

    @Test
    public void anOwnerWhoHasNotBoughtTheLiveFunctionIsOfferedItAndDoesNotGoLive() {
        User me = app.signIn("13800001400", "pw");
        GroupRoutes.Group mine = app.server.routes(GroupRoutes.class).create(me, "周末徒步", 2, "110100", false);

        GroupScreens screens = new GroupScreens(app);
        app.click(screens.openHomeTab(), R.id.img_search);
        Fragment search = screens.top(screens.main);
        screens.search(((ActionBarSearch) search.getView().findViewById(R.id.toolbar)).getEditTextView(), "徒步");
        row(search.getView(), "周末徒步的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        assertTrue(room instanceof PublishFragment);
        // After the + menu opens, the start label is absent, so the owner gets only the entry that
        // opens the live function.
        screens.tapText(room.getView(), "+");
        assertFalse(GroupScreens.texts(room.getView()).contains("开始直播"));
        screens.tapText(room.getView(), "开启直播");

        assertTrue(screens.top(screens.main) instanceof BuyFunctionHtmlFragment);
        // An empty message list for the group's IM id shows that nothing was sent to its
        // conversation.
        assertTrue(screens.groupMessages(TIMConversationType.Group, mine.imId).isEmpty());
    }
}
