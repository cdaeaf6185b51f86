/*
 * Shows a group's members in a five-column grid. A tap on a member posts an event carrying a
 * FriendProfileFragment for that member. The member data reaches the screen through a static field
 * set in startActivity, not through the Intent, so startActivity must run before init. If that
 * field is null, or has no items, the grid is never set up.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CategoryDetailGroupMembersAdapter;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class GroupMembersActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    private CategoryDetailGroupMembersAdapter mAdapter;
    private String groupId;
    /**
     * Static, so it holds whichever group was passed most recently. If it is null when the screen
     * is recreated, init skips the grid.
     */
    private static  GroupJoinedInfo mGroupJoinedInfo;
    private TextView mTitle;

    public static void startActivity(Context context, GroupJoinedInfo GroupJoinedInfo) {
        mGroupJoinedInfo = GroupJoinedInfo;
        Intent intent = new Intent(context, GroupMembersActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_group_members;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, new View[]{toolbar});
        toolbar.setOnLeftIconClickListener(v -> GroupMembersActivity.this.finish());
        // Without member items no adapter is attached, and the screen shows only the toolbar.
        if (mGroupJoinedInfo != null && mGroupJoinedInfo.getItems() != null)
            initRecycler();
    }

    private void initRecycler() {
        // Five members per row, separated by white dividers 10dp wide.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(this.getResources().getColor(R.color.white))
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter = new CategoryDetailGroupMembersAdapter(mGroupJoinedInfo.getItems());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The null check skips taps whose position has no item.
                UserModel userModel = mAdapter.getItem(i);
                if (userModel != null) {
                    // Only the IM identifier and nickname are copied into the contact bean the
                    // profile fragment receives.
                    ContactItemBean userFriendsInfoBean = new ContactItemBean();
                    userFriendsInfoBean.setId(userModel.getIm_identifier());
                    userFriendsInfoBean.setNickname(userModel.getNickname());
                    // The profile fragment is wrapped in a StartBrotherEvent and posted under
                    // EventCode.A; this screen does not open it itself but leaves that to whatever
                    // receives the event.
                    EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(userFriendsInfoBean))));
                }
            }
        });
    }
}
