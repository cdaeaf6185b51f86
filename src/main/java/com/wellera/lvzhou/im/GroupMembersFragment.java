/*
 * Lets a user pick members of a group and remove them through the app's server. init reads the two
 * group IDs and asks the IM SDK for the group's details. On success, requestData fetches the
 * member list from the server and feeds it to the member layout. When the layout reports chosen
 * accounts through onMemeberChoose, kickMembers is posted, and on success a refresh event goes out
 * and the screen closes. The left title-bar button also closes the screen.
 */
package com.wellera.lvzhou.im;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class GroupMembersFragment extends BaseDefFragment implements IGroupMemeberOperationListener {

    @BindView(R.id.im_group_member_toolbar)
    ActionBarCommon toolbar;
    /**
     * Bound by GroupMembersFragment_ViewBinding; init registers this fragment as its operation
     * listener.
     */
    @BindView(R.id.im_group_member_del_layout)
    GroupMemberKickLayout mMemberLayout;

    /**
     * imGroupId addresses the group in the IM SDK. groupId is the server-side ID and must parse as
     * an int for kickMembers.
     */
    private String imGroupId;
    private String groupId;
    private GroupInfo mGroupInfo;
    private List<GroupMemberInfo> mGroupMembers;

    @Override
    public void initImmersionBar() {
        // With dark-font support the status bar is white with dark icons; otherwise it falls back
        // to gray60.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.gray60)
                    .keyboardEnable(true)
                    .init();
        }
    }

    public static GroupMembersFragment newInstance(String groupId, String imGroupId) {
        GroupMembersFragment fragment = new GroupMembersFragment();
        Bundle bundle = new Bundle();
        // The key "groupInfo" carries the IM group ID string, not a GroupInfo object, and init
        // reads it back under the same key.
        bundle.putString("groupInfo", imGroupId);
        bundle.putString("group_id", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        imGroupId = getArguments().getString("groupInfo");
        groupId = getArguments().getString("group_id");
        List<String> ids = new ArrayList<>();
        ids.add(imGroupId);
        // Group details must arrive before members load, because requestData writes the member
        // list into mGroupInfo. An error or an empty result leaves the list unloaded.
        TIMGroupManager.getInstance().getGroupInfo(ids, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> result) {
                if (result != null && !result.isEmpty()) {
                    mGroupInfo = new GroupInfo();
                    // Only the first result is used, since exactly one ID was requested.
                    mGroupInfo.covertTIMGroupDetailInfo(result.get(0));
                    loadGroupMembers();
                }
            }
        });
        mMemberLayout.getTitleBar().setOnLeftClickListener(new GroupMembersFragment$2(this));
        mMemberLayout.setGroupMemeberOperationListener(this);
    }


    public void loadGroupMembers() {
        requestData();
    }

    private void requestData() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetailsJoinedLists(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupJoinedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupJoinedInfo data) {
                        List<GroupMemberInfo> members = new ArrayList<>();
                        // Each item is cast to UserModel, so any other type throws
                        // ClassCastException. Each member takes the nickname, the IM identifier as
                        // account, and the avatar as icon.
                        for (int i = 0; i < data.getItems().size(); i++) {
                            GroupMemberInfo member = new GroupMemberInfo();
                            UserModel user = (UserModel) data.getItems().get(i);
                            member.setNickname(user.getNickname());
                            member.setAccount(user.getIm_identifier());
                            member.setIconUrl(user.getAvatar());
                            members.add(member);
                        }
                        mGroupMembers = members;
                        // The server's list becomes the group's member details before the layout
                        // is refreshed with it.
                        mGroupInfo.setMemberDetails(mGroupMembers);
                        mMemberLayout.setDataSource(mGroupInfo);
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.im_group_members;
    }

    @Override
    public void onMemeberChoose(List<String> list) {
        // Nothing is sent for a null or empty selection.
        if (list == null || list.isEmpty()) {
            return;
        }
        // If groupId is not numeric, Integer.valueOf throws NumberFormatException here, before any
        // request is made.
        RxHttpUtils.createApi(CategoryApi.class)
                .kickMembers(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, list)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BaseResponse>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Shows the server's message, or the operation-failed string when the
                        // response is null or its message is blank.
                        ToastUtils.showShort(data == null||StringUtils.isTrimEmpty(data.getMessage())?getString(R.string.operatation_failed):data.getMessage());
                        LogUtils.d("---------------发送群刷新事件");
                        // The refresh event is sent before pop() closes this screen.
                        EventBusUtil.sendEvent(new Event<>(EventCode.REFRESH_GROUP_DETAIL, "refresh"));
                        pop();
                    }
                });
    }
}
