/*
 * Binds the fragment's toolbar and member layout from its root view and clears them on unbind.
 * findRequiredViewAsType fails when a view is missing or has a different type.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class GroupMemberMuteFragment_ViewBinding implements Unbinder {
    private GroupMemberMuteFragment target;

    public GroupMemberMuteFragment_ViewBinding(GroupMemberMuteFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.im_group_member_mute_toolbar, "field 'toolbar'", ActionBarCommon.class);
        target.mMemberLayout = Utils.findRequiredViewAsType(source, R.id.im_group_member_mute_layout, "field 'mMemberLayout'", GroupMemberMuteLayout.class);
    }

    @Override
    public void unbind() {
        GroupMemberMuteFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping target first makes any later unbind call fail.
            this.target = null;
            target.toolbar = null;
            target.mMemberLayout = null;
        }
    }
}
