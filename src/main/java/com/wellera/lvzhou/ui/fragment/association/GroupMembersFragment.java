/*
 * Shows the members of one group in a five-column grid and opens a member's profile when one is
 * tapped. newInstance stores the group id under "arg_tag", and init reads it back and builds the
 * list. When the fragment is first shown, onLazyInitView fetches the joined and owner lists for
 * that id using the access token. The response replaces the adapter data and writes the member
 * count into the toolbar title, so the title view captured in initImmersionBar must already be set
 * when the request returns.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CategoryDetailGroupMembersAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * des: 社群达人
 **/
public class GroupMembersFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with null data in initRecycler and filled only by the response handled in
     * requestData.
     */
    private CategoryDetailGroupMembersAdapter mAdapter;

    /**
     * Stays null if the fragment has no arguments, and is then sent to the request as is.
     */
    private String groupId;
    /**
     * Toolbar title view, captured in initImmersionBar and rewritten with the member count on each
     * successful load.
     */
    private TextView mTitle;

    public static GroupMembersFragment newInstance(String id) {
        Bundle args = new Bundle();
        GroupMembersFragment fragment = new GroupMembersFragment();
        // The key "arg_tag" must match the one read back in init, or groupId stays null.
        args.putString("arg_tag", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mTitle = toolbar.getTitleTextView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("arg_tag");
        }
        initRecycler();
    }

    private void initRecycler() {
        // Five members per row; the white dp_10 divider below spaces the columns apart.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        mRecyclerView.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(_mActivity)
                        .color(getResources().getColor(R.color.white))
                        .sizeResId(R.dimen.dp_10)
                        .build());
        mAdapter = new CategoryDetailGroupMembersAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap builds a ContactItemBean from the member's IM identifier and nickname; a
                // null item is ignored.
                UserModel item = mAdapter.getItem(position);
                if (item != null) {
                    ContactItemBean contactItemBean = new ContactItemBean();
                    contactItemBean.setId(item.getIm_identifier());
                    contactItemBean.setNickname(item.getNickname());
                    // The profile page is not started here. It is posted as a StartBrotherEvent
                    // under EventCode.A for the bus subscriber that handles that code.
                    EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(
                            FriendProfileFragment.newInstance(contactItemBean))));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading waits until the fragment is first shown, so init has already set groupId and
        // mAdapter by then.
        requestData();

    }

    private void requestData() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetailsJoinedAndOwnerLists(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupJoinedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failure only shows the message; the list and title keep what they had
                        // before.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupJoinedInfo groupJoinedInfo) {
                        mAdapter.setNewData(groupJoinedInfo.getItems());
                        // The count comes from the list that was just set, so 12 items give the
                        // title "社群达人(12)".
                        mTitle.setText("社群达人(" + groupJoinedInfo.getItems().size() + ")");

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_members;
    }
}
