/*
 * Binds group members to rows with an avatar, a name and a checkbox, and keeps the checked members
 * in mMuteMembers. Each check change updates that list. When a listener is set, the change is also
 * reported, wrapped in the adapter's single GroupJoinedInfo.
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

public class MuteFragmentAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * contains and remove test membership here, so it follows UserModel's equals.
     */
    private List<UserModel> mMuteMembers = new ArrayList<>();
    /**
     * A single instance is reused for every report, so each callback gets the same object with its
     * items set to mMuteMembers.
     */
    private GroupJoinedInfo mGroupJoinedInfo = new GroupJoinedInfo();
    private OnSelectChangedListener mSelectCallback;

    public MuteFragmentAdapter(List<UserModel> data) {
        super(R.layout.group_member_shutted_adpater, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel userModel) {

        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            GlideLoader.loadUrlImage(mContext, userModel.getAvatar(), (ImageView) helper.getView(R.id.group_member_icon));
        } else {
            helper.setImageDrawable(R.id.group_member_icon, null);
        }

        // Every bind shows the box as mMuteMembers holds the member, with no listener attached yet.
        helper.setText(R.id.group_member_name, userModel.getNickname())
                .setOnCheckedChangeListener(R.id.group_member_del_check, (CompoundButton.OnCheckedChangeListener) null)
                .setChecked(R.id.group_member_del_check, mMuteMembers.contains(userModel))
                .setOnCheckedChangeListener(R.id.group_member_del_check, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // This runs only on real user changes. The listener is cleared before
                        // setChecked during binding, so redrawing a reused row cannot fire the
                        // previous member's listener and add or remove the wrong member.
                        if (isChecked) {
                            mMuteMembers.add(userModel);
                        } else {
                            mMuteMembers.remove(userModel);
                        }
                        // Without a listener the list still changes; only the report is skipped.
                        if (mSelectCallback != null) {
                            mGroupJoinedInfo.setItems(mMuteMembers);
                            mSelectCallback.onSelectChanged(mGroupJoinedInfo);
                        }
                    }

                });


    }

    public void setOnSelectChangedListener(OnSelectChangedListener callback) {
        this.mSelectCallback = callback;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(GroupJoinedInfo groupJoinedInfo);
    }
}
