/*
 * Shows a group's members in a selectable list under a title bar whose right button reports the
 * chosen members' accounts to a registered listener. init inflates the layout and wires the title
 * bar and the adapter, and setDataSource fills the list. The adapter's selection callback keeps
 * mDelMembers and the right-button label in step. The click handler in GroupMemberMuteLayout$1
 * reads mDelMembers, mGroupInfo and groupMemeberOperationListener directly, so they stay
 * package-visible. setType switches the titles between mute wording and confirm/unmute wording.
 */
package com.wellera.lvzhou.im;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellera.lvzhou.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.interfaces.IGroupMemberLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberDeleteAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.List;

public class GroupMemberMuteLayout extends LinearLayout implements IGroupMemberLayout {
    IGroupMemeberOperationListener groupMemeberOperationListener;

    private TitleBarLayout mTitleBar;
    private ListView mMembers;
    private GroupMemberDeleteAdapter mAdapter;
    GroupInfo mGroupInfo;
    List<GroupMemberInfo> mDelMembers;

    /**
     * Selects the wording: 1 uses the mute labels, and any other value uses the confirm and unmute
     * labels. It starts at 0 until setType is called.
     */
    private int type;

    public GroupMemberMuteLayout(Context context) {
        super(context);
        init();
    }

    public GroupMemberMuteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMemberMuteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.group_member_del_layout, this);
        mTitleBar = findViewById(R.id.group_member_title_bar);
        mTitleBar.setTitle("禁言", TitleBarLayout.POSITION.RIGHT);
        mTitleBar.setTitle("禁言成员", TitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightTitle().setTextColor(Color.BLUE);
        mTitleBar.getRightIcon().setVisibility(GONE);
        mTitleBar.setOnRightClickListener(new GroupMemberMuteLayout$1(this));

        // Each selection change replaces mDelMembers with the adapter's list, so the click handler
        // never has to query the adapter.
        mAdapter = new GroupMemberDeleteAdapter();
        mAdapter.setOnSelectChangedListener(new GroupMemberDeleteAdapter.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(List<GroupMemberInfo> list) {
                mDelMembers = list;
                // The label shows the count. For example, three selected with type 1 gives 禁言（3）,
                // and an empty selection restores the plain label.
                if (mDelMembers.size() > 0) {
                    if (type == 1) {
                        mTitleBar.setTitle("禁言（" + mDelMembers.size() + "）", TitleBarLayout.POSITION.RIGHT);
                    } else {
                        mTitleBar.setTitle("确定（" + mDelMembers.size() + "）", TitleBarLayout.POSITION.RIGHT);
                    }
                } else {
                    if (type == 1) {
                        mTitleBar.setTitle("禁言", TitleBarLayout.POSITION.RIGHT);
                    } else {
                        mTitleBar.setTitle("确定", TitleBarLayout.POSITION.RIGHT);
                    }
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
    public void setDataSource(GroupInfo group) {
        mGroupInfo = group;
        // group must be non-null, and its member details become the adapter's rows.
        mAdapter.setDataSource(mGroupInfo.getMemberDetails());
    }

    @Override
    public void setParentLayout(Object parent) {

    }

    public void setGroupMemeberOperationListener(IGroupMemeberOperationListener listener) {
        groupMemeberOperationListener = listener;
    }

    public void setType(int type) {
        this.type = type;
        if (this.type == 1) {
            mTitleBar.setTitle("禁言", TitleBarLayout.POSITION.RIGHT);
            mTitleBar.setTitle("禁言成员", TitleBarLayout.POSITION.MIDDLE);
        } else {
            mTitleBar.setTitle("确定", TitleBarLayout.POSITION.RIGHT);
            mTitleBar.setTitle("取消禁言", TitleBarLayout.POSITION.MIDDLE);
        }
    }
}
