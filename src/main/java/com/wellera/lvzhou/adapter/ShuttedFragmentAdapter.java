/*
 * Binds group members to rows with an avatar, nickname and a check box, and keeps the checked
 * members in mDelMembers across rebinds. Each toggle updates that list and, if a listener is
 * registered, passes it on inside one reused GroupJoinedInfo. The check state comes from the list
 * rather than from the recycled view, so selections survive scrolling.
 */
package com.wellera.lvzhou.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.ArrayList;
import java.util.List;

public class ShuttedFragmentAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Members currently checked, shared by all rows; only the check box listener adds to it or
     * removes from it.
     */
    private List<UserModel> mDelMembers = new ArrayList<>();
    /**
     * A single holder reused for every callback, with its items set to mDelMembers just before
     * each notify.
     */
    private GroupJoinedInfo mGroupJoinedInfo = new GroupJoinedInfo();
    public ShuttedFragmentAdapter(List<UserModel> data) {
        super(R.layout.group_member_shutted_adpater, data);
    }

    private OnSelectChangedListener mSelectCallback;

    public void setOnSelectChangedListener(OnSelectChangedListener callback) {
        mSelectCallback = callback;
    }

    /**
     * Detaching the old listener before setChecked stops the rebind itself from firing the
     * listener of the member that last used this recycled view.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserModel userModel) {
        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            GlideLoader.loadUrlImage(mContext, userModel.getAvatar(), (ImageView) helper.getView(R.id.group_member_icon));
        } else {
            // With no avatar the icon is cleared, so a recycled row does not keep the previous
            // member's image.
            helper.setImageDrawable(R.id.group_member_icon, null);
        }
        // Each bind shows the box as mDelMembers holds the member, with no listener attached yet.
        helper.setText(R.id.group_member_name, userModel.getNickname())
                .setOnCheckedChangeListener(R.id.group_member_del_check, null)
                .setChecked(R.id.group_member_del_check, mDelMembers.contains(userModel))
                .setOnCheckedChangeListener(R.id.group_member_del_check, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mDelMembers.add(userModel);
                        } else {
                            mDelMembers.remove(userModel);
                        }
                        // The list is updated even when no listener is set; only the notification
                        // is skipped.
                        if (mSelectCallback != null) {
                            mGroupJoinedInfo.setItems(mDelMembers);
                            mSelectCallback.onSelectChanged(mGroupJoinedInfo);
                        }
                    }
                });
    }


    public interface OnSelectChangedListener {
        void onSelectChanged(GroupJoinedInfo joinedInfo);
    }
}
