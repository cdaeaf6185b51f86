// Stand-in for TUIKit's modules.group.member.GroupMemberDeleteAdapter: a ListView adapter of group members with
// a check box each; reports the checked members on every change.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberDeleteAdapter extends BaseAdapter {

    public interface OnSelectChangedListener {
        void onSelectChanged(List<GroupMemberInfo> selected);
    }

    private List<GroupMemberInfo> mMembers = new ArrayList<>();
    private final List<GroupMemberInfo> mSelected = new ArrayList<>();
    private OnSelectChangedListener mListener;

    public void setDataSource(List<GroupMemberInfo> members) {
        mMembers = members == null ? new ArrayList<>() : members;
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public GroupMemberInfo getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row here is a bare CheckBox labelled with the member's nickname, or the account
        // when the nickname is empty; TUIKit's adapter inflates a row layout with avatar, name and
        // check box.
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
        final GroupMemberInfo member = getItem(position);
        box.setOnCheckedChangeListener(null);
        box.setText(member.getNickname().isEmpty() ? member.getAccount() : member.getNickname());
        box.setChecked(mSelected.contains(member));
        box.setOnCheckedChangeListener((b, checked) -> {
            if (checked && !mSelected.contains(member)) {
                mSelected.add(member);
            } else if (!checked) {
                mSelected.remove(member);
            }
            if (mListener != null) {
                mListener.onSelectChanged(new ArrayList<>(mSelected));
            }
        });
        return box;
    }
}
