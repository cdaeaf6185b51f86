/*
 * Opens each group-admin activity directly with the intent extras it reads, then checks the stub
 * server's GroupRoutes.Group. setUp signs in the owner, creates the group, adds a manager by role
 * and an ordinary member by addMember. open points a bare extras intent at the activity class and
 * idles, and row finds a member's list row by nickname. Removing, muting, blacklisting and editing
 * are each checked twice: in the last toast and in the group's roles, muted set, blacklist or
 * data.
 */
package com.wellera.lvzhou.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.CategoryNameEditActivity;
import com.wellera.lvzhou.activity.CategoryNoticeEditActivity;
import com.wellera.lvzhou.activity.JoinedActivity;
import com.wellera.lvzhou.activity.MuteActivity;
import com.wellera.lvzhou.activity.ShuttedActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.GroupRoutes;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The owner's screens the group chat's menu opens (IMGroupRightDialogFragment): members to remove,
 * mutes, the blacklist, the group's name and description.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminScreensTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupRoutes groups;
    private GroupRoutes.Group g;
    private User admin;
    private User member;

    @Before
    public void setUp() {
        groups = app.server.routes(GroupRoutes.class);
        User owner = app.signIn("13800000700", "pw");
        g = groups.create(owner, "读书会", 1, "110100", false);
        admin = app.server.createUser("13800000701", "pw");
        admin.info.put("nickname", "管理员小王");
        // The manager gets its role by writing to g.roles directly, while the member is added
        // through addMember.
        g.roles.put(admin.id, GroupRoutes.MANAGER);
        member = app.server.createUser("13800000702", "pw");
        member.info.put("nickname", "成员小李");
        groups.addMember(g, member);
    }

    private Activity open(Class<? extends Activity> screen, Intent extras) {
        // setClass points the extras-only intent at the screen's class, so callers only build
        // extras.
        Activity a = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        app.idle();
        return a;
    }

    @Test
    public void onlyOrdinaryMembersCanBePickedAndRemoved() {
        Activity a = open(JoinedActivity.class, new Intent().putExtra("arg_id", g.id).putExtra("arg_tag", g.imId));
        View screen = a.getWindow().getDecorView();
        // The manager's row shows no delete checkbox, so only ordinary members can be picked.
        assertFalse(row(screen, "管理员小王").findViewById(R.id.group_member_del_check).isShown());

        // Confirming with nothing picked only shows a toast. Picking the member and confirming
        // removes their role, so g.role returns null, and drops their row from the list.
        app.click(screen, R.id.tv_sure);
        assertEquals("请先选择需要删除的达人", app.lastToast());

        app.click(row(screen, "成员小李"), R.id.group_member_del_check);
        app.click(screen, R.id.tv_sure);
        assertEquals("移除成功", app.lastToast());
        assertNull(g.role(member));
        assertFalse(texts(screen).contains("成员小李"));
    }

    @Test
    public void membersAreMutedThenTheMuteIsLifted() {
        Activity a = open(MuteActivity.class, new Intent().putExtra("groupId", g.id));
        View screen = a.getWindow().getDecorView();
        ((CheckBox) row(screen, "成员小李").findViewById(R.id.group_member_del_check)).performClick();
        app.click(screen, R.id.tv_sure);
        assertEquals("禁言成功", app.lastToast());
        assertTrue(a.isFinishing());
        assertEquals(1, g.muted.size());

        // A fresh MuteActivity no longer lists the member on its first tab. They are found under
        // "已禁言", where picking and confirming lifts the mute and empties g.muted.
        a = open(MuteActivity.class, new Intent().putExtra("groupId", g.id));
        screen = a.getWindow().getDecorView();
        assertFalse(texts(screen).contains("成员小李"));
        new GroupScreens(app).tab(screen, "已禁言");
        ((CheckBox) row(screen, "成员小李").findViewById(R.id.group_member_del_check)).performClick();
        app.click(screen, R.id.tv_sure);
        assertEquals("解除禁言成功", app.lastToast());
        assertTrue(g.muted.isEmpty());
    }

    @Test
    public void theShuttedScreenInMuteModeMutesTheChosenMembers() {
        // With type "0" the screen mutes: confirming adds one mute and nothing to the blacklist.
        // imGroupId is passed empty.
        Activity a = open(ShuttedActivity.class, new Intent().putExtra("type", "0").putExtra("groupId", g.id)
                .putExtra("imGroupId", ""));
        View screen = a.getWindow().getDecorView();
        ((CheckBox) row(screen, "成员小李").findViewById(R.id.group_member_del_check)).performClick();
        app.click(screen, R.id.tv_sure);
        assertEquals("禁言成功", app.lastToast());
        assertEquals(1, g.muted.size());
        assertTrue(g.blacklist.isEmpty());
    }

    @Test
    public void aBlacklistedMemberLeavesTheGroupAndCanBeTakenOff() {
        // With type "1", confirming with no choice only shows a toast. After the member is chosen,
        // confirming removes their role and puts their id in g.blacklist.
        Activity a = open(ShuttedActivity.class, new Intent().putExtra("type", "1").putExtra("groupId", g.id)
                .putExtra("imGroupId", ""));
        View screen = a.getWindow().getDecorView();
        app.click(screen, R.id.tv_sure);
        assertEquals("没有选择成员信息", app.lastToast());
        ((CheckBox) row(screen, "成员小李").findViewById(R.id.group_member_del_check)).performClick();
        app.click(screen, R.id.tv_sure);
        assertEquals("拉黑成功", app.lastToast());
        assertNull(g.role(member));
        assertTrue(g.blacklist.contains(member.id));

        // When the screen is reopened, the member is found under the "黑名单" tab, and confirming
        // there empties the blacklist.
        a = open(ShuttedActivity.class, new Intent().putExtra("type", "1").putExtra("groupId", g.id)
                .putExtra("imGroupId", ""));
        screen = a.getWindow().getDecorView();
        new GroupScreens(app).tab(screen, "黑名单");
        ((CheckBox) row(screen, "成员小李").findViewById(R.id.group_member_del_check)).performClick();
        app.click(screen, R.id.tv_sure);
        assertEquals("取消拉黑成功", app.lastToast());
        assertTrue(g.blacklist.isEmpty());
    }

    @Test
    public void theNameAndTheDescriptionAreSavedAndAnEmptyDescriptionIsRefused() {
        // The name screen receives the current name as mName. Its toolbar's right text saves, and
        // groupname then holds the typed value.
        Activity a = open(CategoryNameEditActivity.class, new Intent().putExtra("mName", "读书会").putExtra("groupId", g.id));
        View screen = a.getWindow().getDecorView();
        app.type(screen, R.id.et_name, "周末读书会");
        ((ActionBarCommon) screen.findViewById(R.id.toolbar)).getRightTextView().performClick();
        app.idle();
        assertEquals("社区信息修改成功", app.lastToast());
        assertEquals("周末读书会", g.data.get("groupname"));

        // The description screen starts with an empty notice, and saving with nothing typed is
        // refused with a toast. After typing, the text is stored as desc and the activity
        // finishes.
        a = open(CategoryNoticeEditActivity.class, new Intent().putExtra("notice", "").putExtra("groupId", g.id));
        screen = a.getWindow().getDecorView();
        ActionBarCommon bar = screen.findViewById(R.id.toolbar);
        bar.getRightTextView().performClick();
        app.idle();
        assertEquals("社区简介不能为空!", app.lastToast());
        app.type(screen, R.id.et_notice, "每周六下午");
        bar.getRightTextView().performClick();
        app.idle();
        assertEquals("每周六下午", g.data.get("desc"));
        assertTrue(a.isFinishing());
    }
}
