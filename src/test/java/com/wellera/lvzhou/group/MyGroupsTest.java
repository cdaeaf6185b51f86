/*
 * Robolectric tests of the Me tab's 社群 page. Groups are seeded on the stub server; the user opens
 * Home, switches to the mine tab and then to 社群. The list is checked to hold only owned groups, to
 * collect one, and to reach the last group by scrolling.
 */
package com.wellera.lvzhou.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.me.UserCommunityFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My groups: the Me tab's 社群 page (UserCommunityFragment) lists the groups I created; collecting one. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void theMeTabListsTheGroupsIOwnAndCollectsOne() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        User other = app.server.createUser("13800001201", "pw");
        User me = app.signIn("13800001200", "pw");
        GroupRoutes.Group mine = groups.create(me, "周末徒步", 2, "110100", false);
        // The user is only a member of this other group, so it must stay off a page that lists
        // owned groups.
        groups.addMember(groups.create(other, "胡同美食", 1, "110100", false), me);

        GroupScreens screens = new GroupScreens(app);
        View main = screens.openHomeTab();
        app.click(main, R.id.tv_tab_mine);
        screens.tab(main, "社群");
        List<String> shown = texts(main);
        assertTrue(shown.contains("周末徒步的简介"));
        assertFalse(shown.contains("胡同美食的简介"));

        // The attention icon on an owned group's row collects it: the server records the user and
        // a success toast appears.
        app.click(row(main, "周末徒步的简介"), R.id.iv_attention);
        assertTrue(mine.collectors.contains(me.id));
        assertEquals("收藏成功", app.lastToast());
    }

    @Test
    public void scrollingMyGroupsReachesTheLastPage() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        User me = app.signIn("13800001210", "pw");
        // Eleven owned groups; the last one is expected to appear only after the list has been
        // scrolled.
        for (int i = 1; i <= 11; i++) {
            groups.create(me, "我的群" + i, 2, "110100", false);
        }

        GroupScreens screens = new GroupScreens(app);
        View main = screens.openHomeTab();
        app.click(main, R.id.tv_tab_mine);
        screens.tab(main, "社群");
        RecyclerView list = GroupScreens.find(screens.main.getSupportFragmentManager(), UserCommunityFragment.class)
                .getView().findViewById(R.id.recyclerView);
        // Scrolls to the current last position three times, idling after each. Because the item
        // count is reread every pass, a list that grew after loading more is scrolled to its new
        // end.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.idle();
        }
        assertTrue(texts(list).contains("我的群11的简介"));
    }
}
