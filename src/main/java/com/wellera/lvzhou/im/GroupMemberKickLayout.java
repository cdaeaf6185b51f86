/*
 * Shows a selectable list of group members and hands the chosen accounts to an operation listener.
 * init inflates the layout, sets up the title bar and wires a GroupMemberDeleteAdapter whose
 * selection callback stores the current selection in mDelMembers and puts the count into the right
 * title. setDataSource feeds the adapter from the GroupInfo's member details. A tap on the right
 * title goes to KickRightClickListener, which reads mDelMembers and groupMemeberOperationListener
 * directly, so both fields are package-visible.
 */
package com.wellera.lvzhou.im;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellera.lvzhou.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.interfaces.IGroupMemberLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberDeleteAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.List;

public class GroupMemberKickLayout extends LinearLayout implements IGroupMemberLayout {
    private ListView mMembers;
    private GroupMemberDeleteAdapter mAdapter;
    private GroupInfo mGroupInfo;
    /**
     * Latest selection reported by the adapter, stored as passed without copying; null until the
     * first selection change.
     */
    List<GroupMemberInfo> mDelMembers;
    private TitleBarLayout mTitleBar;
    /**
     * Receives the selected account IDs; while it is unset, tapping the right title does nothing.
     */
    IGroupMemeberOperationListener groupMemeberOperationListener;

    public GroupMemberKickLayout(Context context) {
        super(context);
        init();
    }

    public GroupMemberKickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMemberKickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inflating into this view must come first, because every findViewById below looks inside
        // the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.group_member_del_layout, this);
        mTitleBar = findViewById(R.id.group_member_title_bar);
        mTitleBar.setTitle("移除", ITitleBarLayout.POSITION.RIGHT);
        mTitleBar.setTitle("移除成员", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightTitle().setTextColor(Color.BLUE);
        mTitleBar.getRightIcon().setVisibility(GONE);
        // The right title acts as the confirm button; the right icon is hidden so only the text
        // shows.
        mTitleBar.setOnRightClickListener(new KickRightClickListener(this));
        mAdapter = new GroupMemberDeleteAdapter();
        mAdapter.setOnSelectChangedListener(new GroupMemberDeleteAdapter.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(List<GroupMemberInfo> members) {
                mDelMembers = members;
                // Example: with three members selected the right title becomes the base text
                // followed by the count 3 in full-width parentheses; an empty selection restores
                // the plain text.
                if (mDelMembers.size() > 0) {
                    mTitleBar.setTitle("移除（" + mDelMembers.size() + "）", ITitleBarLayout.POSITION.RIGHT);
                } else {
                    mTitleBar.setTitle("移除", ITitleBarLayout.POSITION.RIGHT);
                }
            }
        });
        mMembers = findViewById(R.id.group_del_members);
        mMembers.setAdapter(mAdapter);
    }


    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }


    @Override
    public void setDataSource(GroupInfo data) {
        mGroupInfo = data;
        // data must be non-null; its member details go straight to the adapter, and the GroupInfo
        // is also kept in mGroupInfo.
        mAdapter.setDataSource(data.getMemberDetails());
    }

    @Override
    public void setParentLayout(Object parent) {

    }


    public void setGroupMemeberOperationListener(IGroupMemeberOperationListener groupMemeberOperationListener) {
        this.groupMemeberOperationListener = groupMemeberOperationListener;
    }
}
