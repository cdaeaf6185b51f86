/*
 * Checks the group detail screen, reached by search rather than by the Home card. openDetail goes
 * from Home to search, the group's intro row, its room, the more pop-up and its detail entry, and
 * asserts the expected fragment at each step. The owner test mutes everyone and renames the group,
 * then reads the results from the stub group's data map. The member test quits through a pop-up
 * confirmation and checks that the role is gone. setUp signs nobody in, so each test decides
 * whether the acting user is owner or member.
 */
package com.wellera.lvzhou.group;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.association.CategoryDetailFragment;
import com.wellera.lvzhou.ui.fragment.association.CategoryNameEditFragment;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchGroupFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.ActionBarSearch;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The group's detail screen (room → 更多 → 群详情): the owner's settings, a member quitting. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupScreens screens;
    private GroupRoutes groups;

    @Before
    public void setUp() {
        screens = new GroupScreens(app);
        groups = app.server.routes(GroupRoutes.class);
    }

    /** Home → 搜索 → the group → its room → 更多 → 群详情. */
    private Fragment openDetail(String name) {
        View home = screens.openHomeTab();
        app.click(home, R.id.img_search);
        // top returns the last added, shown, non-dialog fragment, which is the screen pushed most
        // recently.
        Fragment search = screens.top(screens.main);
        assertTrue(search instanceof SearchGroupFragment);
        // search sets the text and sends Enter down and up, as the keyboard's search key would.
        screens.search(((ActionBarSearch) search.getView().findViewById(R.id.toolbar)).getEditTextView(), name);
        // The result row is matched by the intro text, which is the group's name followed by a
        // fixed suffix.
        row(search.getView(), name + "的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        // Either room fragment passes, so openDetail does not depend on which kind of room the
        // group opens into.
        assertTrue(room instanceof PublishFragment || room instanceof LiveFragment);
        app.click(room.getView(), R.id.iv_more);
        // The detail entry lives in a pop-up window, not in the fragment's view, so it is found
        // through the latest pop-up's content.
        app.click(GroupScreens.popup(), R.id.tv_detail);
        Fragment detail = screens.top(screens.main);
        assertTrue(detail instanceof CategoryDetailFragment);
        return detail;
    }

    @Test
    public void theOwnerMutesEveryoneAndRenamesTheGroup() {
        User me = app.signIn("13800001000", "pw");
        GroupRoutes.Group g = groups.create(me, "周末徒步", 2, "110100", false);
        User member = app.server.createUser("13800001001", "pw");
        member.info.put("nickname", "小李");
        groups.addMember(g, member);

        Fragment detail = openDetail("周末徒步");
        View v = detail.getView();
        // the member tiles above carry a tv_name too: the group's name is among the texts
        assertTrue(texts(v).contains("周末徒步"));
        assertTrue(texts(v).contains("小李"));
        // For the owner, the management block is shown and the quit entry is not; the member test
        // asserts the management block hidden.
        assertTrue(v.findViewById(R.id.group_manager_layout).isShown());
        assertFalse(v.findViewById(R.id.tv_quit).isShown());

        ((Switch) v.findViewById(R.id.mute_all_switch)).performClick();
        // Mute-all reaches the server as the string "1" under the banned key of the group's data.
        app.idle();
        assertEquals("1", g.data.get("banned"));

        // Each member tile also has a tv_name view, so the group-name view is picked by its id and
        // its text together.
        for (TextView name : GroupScreens.all(v, TextView.class)) {
            if (name.getId() == R.id.tv_name && "周末徒步".contentEquals(name.getText())) {
                name.performClick();
            }
        }
        app.idle();
        // Tapping the name pushes the name-edit fragment, which becomes the top screen.
        Fragment edit = screens.top(screens.main);
        assertTrue(edit instanceof CategoryNameEditFragment);
        ((EditText) edit.getView().findViewById(R.id.et_name)).setText("周末登山");
        ((ActionBarCommon) edit.getView().findViewById(R.id.toolbar)).getRightTextView().performClick();
        // After the toolbar's right text saves, the new name must be both stored on the server and
        // shown on the detail view, which means the detail view refreshed.
        app.idle();
        assertEquals("周末登山", g.data.get("groupname"));
        assertTrue(texts(detail.getView()).contains("周末登山"));
    }

    @Test
    public void aMemberQuitsTheGroup() {
        // The owner is only created on the server; signing in afterwards makes the member the
        // acting user.
        User owner = app.server.createUser("13800001001", "pw");
        GroupRoutes.Group g = groups.create(owner, "周末徒步", 2, "110100", false);
        User me = app.signIn("13800001000", "pw");
        groups.addMember(g, me);

        Fragment detail = openDetail("周末徒步");
        View v = detail.getView();
        assertFalse(v.findViewById(R.id.group_manager_layout).isShown());
        // Quitting asks for confirmation in a pop-up, and that pop-up's own tv_quit confirms it.
        app.click(v, R.id.tv_quit);
        app.click(GroupScreens.popup(), R.id.tv_quit);
        assertEquals("已退出社群", app.lastToast());
        // A null role means the stub server no longer lists the user in the group.
        assertNull(g.role(me));
    }
}
