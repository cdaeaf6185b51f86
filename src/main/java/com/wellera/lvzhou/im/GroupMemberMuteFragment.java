/*
 * Shows a group's members so the user can mute or unmute them, and sends the chosen accounts to
 * the backend. init reads the mode, the app's group ID and the IM group ID from the arguments,
 * then asks the IM SDK for the group details. Only when that succeeds does it load members over
 * HTTP from one of two endpoints picked by type: 1 lists members who are not muted, and any other
 * value lists muted ones. The results are converted to GroupMemberInfo, stored in the GroupInfo
 * and passed to GroupMemberMuteLayout. That layout calls onMemeberChoose with the selected
 * accounts, and the fragment then sends a mute or cancel-mute request for the same type, posts a
 * refresh event and closes itself.
 */
package com.wellera.lvzhou.im;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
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

public class GroupMemberMuteFragment extends BaseDefFragment implements IGroupMemeberOperationListener {
    @BindView(R.id.im_group_member_mute_toolbar)
    ActionBarCommon toolbar;
    /**
     * Built from the IM group details in init; the HTTP success handlers write the member list
     * into it, so it must exist before they run.
     */
    private GroupInfo mGroupInfo;
    private List<GroupMemberInfo> mGroupMembers;
    /**
     * IM-side group ID, read from the "groupInfo" argument key.
     */
    private String imGroupId;
    /**
     * App-side group ID; onMemeberChoose parses it with Integer.valueOf, so it must be a decimal
     * integer or a NumberFormatException is thrown.
     */
    private String groupId;
    /**
     * 1 selects the mute flow; every other value selects the unmute flow, both for loading members
     * and for submitting.
     */
    private int type;

    @BindView(R.id.im_group_member_mute_layout)
    GroupMemberMuteLayout mMemberLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.im_group_members_mute;
    }

    @Override
    public void initImmersionBar() {
        // Where dark status-bar text is supported, the bar is white with dark text and fits system
        // windows; otherwise it is gray and does not fit system windows.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardEnable(true).init();
        } else {

            ImmersionBar.with(this).statusBarColor(R.color.gray60).keyboardEnable(true).init();
        }
    }

    /**
     * chatId is stored under "groupInfo" and groupId under "group_id"; init reads them back by
     * these keys, so the keys must match on both sides.
     */
    public static GroupMemberMuteFragment newInstance(int type, String groupId, String chatId) {
        GroupMemberMuteFragment fragment = new GroupMemberMuteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupInfo", chatId);
        bundle.putString("group_id", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle bundle) {
        // getArguments() is assumed non-null, so the fragment has to be created through
        // newInstance.
        imGroupId = getArguments().getString("groupInfo");
        groupId = getArguments().getString("group_id");
        type = getArguments().getInt("type");
        List<String> groupIds = new ArrayList();
        groupIds.add(imGroupId);
        // The lookup runs asynchronously. On error only a toast is shown, and a null or empty
        // result loads nothing, so the list stays empty in both cases.
        TIMGroupManager.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                if (timGroupDetailInfoResults != null && !timGroupDetailInfoResults.isEmpty()) {
                    mGroupInfo = new GroupInfo();
                    // Only the first result is used, since exactly one ID was requested.
                    mGroupInfo.covertTIMGroupDetailInfo(timGroupDetailInfoResults.get(0));
                    loadGroupMembers();
                }

            }
        });
        // These calls run at once, before the asynchronous lookup returns, so the layout has its
        // back handler, callback and mode before any data arrives.
        mMemberLayout.getTitleBar().setOnLeftClickListener(new MuteLeftClickListener(this));
        mMemberLayout.setGroupMemeberOperationListener(this);
        mMemberLayout.setType(type);
    }

    /**
     * Public entry that reloads members through requestData; it relies on mGroupInfo already being
     * set.
     */
    public void loadGroupMembers() {
        requestData();
    }

    private void requestData() {
        // Example: type 1 lists members who can still be muted, and type 2 falls to the else
        // branch and lists already-muted users for unmuting.
        if (type == 1) {
            RxHttpUtils.createApi(CategoryApi.class)
                    .getGroupDetailsJoinedListsNotMute(MyApplication.getAccessToken(), groupId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<GroupJoinedInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(GroupJoinedInfo joinedInfo) {
                            List<GroupMemberInfo> infos = new ArrayList<>();
                            // getItems() is assumed non-null. Each UserModel becomes one
                            // GroupMemberInfo holding its nickname, its IM identifier as the
                            // account and its avatar, so two items give two entries in the same
                            // order.
                            for (int i = 0; i < joinedInfo.getItems().size(); i++) {
                                GroupMemberInfo memberInfo = new GroupMemberInfo();
                                UserModel userModel = joinedInfo.getItems().get(i);
                                memberInfo.setNickname(userModel.getNickname());
                                memberInfo.setAccount(userModel.getIm_identifier());
                                memberInfo.setIconUrl(userModel.getAvatar());
                                infos.add(memberInfo);
                            }
                            mGroupMembers = infos;
                            // mGroupInfo is non-null here because this request is only reached
                            // from the IM lookup's success path.
                            mGroupInfo.setMemberDetails(mGroupMembers);
                            mMemberLayout.setDataSource(mGroupInfo);
                        }
                    });

        } else {
            RxHttpUtils.createApi(CategoryApi.class)
                    .shutedUsers(MyApplication.getAccessToken(), groupId, imGroupId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<GroupJoinedInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(GroupJoinedInfo joinedInfo) {
                            List<GroupMemberInfo> infos = new ArrayList<>();
                            // Same mapping as the type 1 branch, applied to the muted users.
                            for (int i = 0; i < joinedInfo.getItems().size(); i++) {
                                GroupMemberInfo memberInfo = new GroupMemberInfo();
                                UserModel userModel = joinedInfo.getItems().get(i);
                                memberInfo.setNickname(userModel.getNickname());
                                memberInfo.setAccount(userModel.getIm_identifier());
                                memberInfo.setIconUrl(userModel.getAvatar());
                                infos.add(memberInfo);
                            }
                            mGroupMembers = infos;
                            mGroupInfo.setMemberDetails(mGroupMembers);
                            mMemberLayout.setDataSource(mGroupInfo);
                        }
                    });
        }
    }

    @Override
    public void onMemeberChoose(List<String> list) {
        // A null or empty selection sends no request and leaves the screen open.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (type == 1) {
            RxHttpUtils.createApi(CategoryApi.class)
                    .muteMembers(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, list)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(Object baseModel) {
                            ToastUtils.showShort(getString(R.string.mute_members_success));
                            // Posts REFRESH_GROUP_DETAIL so subscribers can reload the group
                            // detail, then pops this screen.
                            EventBusUtil.sendEvent(new Event<>(EventCode.REFRESH_GROUP_DETAIL, "refresh"));
                            pop();
                        }
                    });

        } else {
            RxHttpUtils.createApi(CategoryApi.class)
                    .cancelMuteMembers(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, list,0)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(Object baseModel) {
                            ToastUtils.showShort(getString(R.string.cancel_mute_members_success));
                            // Same refresh event and exit as the mute path, after a successful
                            // unmute.
                            EventBusUtil.sendEvent(new Event<>(EventCode.REFRESH_GROUP_DETAIL, "refresh"));
                            pop();
                        }
                    });
        }
    }
}
