/*
 * Binds and clears the two views that GroupMembersFragment declares with @BindView.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class GroupMembersFragment_ViewBinding implements Unbinder {
    private GroupMembersFragment target;

    public GroupMembersFragment_ViewBinding(GroupMembersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType requires each ID to exist in source as the given type, and the
        // quoted string names the field in its error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.im_group_member_toolbar, "field 'toolbar'", ActionBarCommon.class);
        target.mMemberLayout = Utils.findRequiredViewAsType(source, R.id.im_group_member_del_layout, "field 'mMemberLayout'", GroupMemberKickLayout.class);
    }

    @Override
    public void unbind() {
        GroupMembersFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mMemberLayout = null;
    }
}
