/*
 * Shows a right-edge settings panel for a group chat, built from a community model, a
 * joined-member list and a shared GroupDetailViewModel that are all passed to the constructor.
 * initData fills in the name, the member grid, the admin rows that depend on the user's role and
 * the avatar. It then asks the Rong IM client for the group's notification status to set the
 * do-not-disturb switch. When the user toggles that switch, the change goes to the view model,
 * while the other views open related screens, most of them closing the panel afterwards. Deleting
 * the community goes through a confirmation dialog, a server call and two event-bus broadcasts
 * before the host activity is backed out of.
 */
package com.wellera.lvzhou.dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.CategoryNameEditActivity;
import com.wellera.lvzhou.activity.CategoryNoticeEditActivity;
import com.wellera.lvzhou.activity.ComplainActivity;
import com.wellera.lvzhou.activity.GroupMembersActivity;
import com.wellera.lvzhou.activity.JoinedActivity;
import com.wellera.lvzhou.activity.MuteActivity;
import com.wellera.lvzhou.activity.QrCodeActivity;
import com.wellera.lvzhou.activity.ShuttedActivity;
import com.wellera.lvzhou.adapter.association.GroupCategoryDetailMembersAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.AdministratorManagerActivity;
import com.wellera.lvzhou.ui.activity.ApplyActivity;
import com.wellera.lvzhou.ui.activity.ApplyGroupActivity;
import com.wellera.lvzhou.ui.activity.ApplyJoinActivity;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.GroupGalleryActivity;
import com.wellera.lvzhou.ui.activity.SelectGroupActivity;
import com.wellera.lvzhou.viewmodel.GroupDetailViewModel;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
import com.kongzue.dialog.v3.MessageDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;

public class IMGroupRightDialogFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mMyGridView;
    @BindView(R.id.st_no_disturbing)
    Switch mStnodisturbing;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.ll_administrator)
    LinearLayout llAdministrator;
    @BindView(R.id.ll_set)
    LinearLayout llSet;

    /**
     * Held per instance, so each dialog keeps its own group's member info.
     */
    private GroupJoinedInfo mGroupJoinedInfo;
    /**
     * Passed unchanged to ContactsSearchActivity when a community user taps the add tile.
     */
    private String mJson;
    private GroupCategoryDetailMembersAdapter mAdapter;
    /**
     * Rong conversation id of the group, used for the notification-status query and handed to
     * JoinedActivity.
     */
    private String targetId;
    /**
     * Set in the Rong status callback: it holds value 0 when the service reports 1, and value 1
     * otherwise.
     */
    private Conversation.ConversationNotificationStatus conversationNotificationStatus;
    /**
     * Server-side group id, used by the delete call and by most of the screens opened from this
     * panel.
     */
    private String groupId;
    private CommunityInfoModel mCommunityInfoModel;
    private String groupname;
    /**
     * Grid items: every joined member, then one or two action tiles marked by nickname, built in
     * initRecycler.
     */
    private List<UserModel> userModel;
    private UserModel mUserModel;
    private String avatar;
    /**
     * Shared with the host; only its do-not-disturb setter is called from this class.
     */
    private GroupDetailViewModel DetailViewModel;

    @BindView(R.id.tv_more_group)
    TextView tvMoreGroup;
    @BindView(R.id.tv_photos)
    TextView tvPhotos;

    /**
     * model must be non-null because its name and avatar are read right here, so the later null
     * checks on mCommunityInfoModel always pass.
     */
    public IMGroupRightDialogFragment(String json, GroupJoinedInfo groupJoinedInfo, String targetId, String groupId,
                                      CommunityInfoModel model, GroupDetailViewModel groupDetailViewModel) {
        mGroupJoinedInfo = groupJoinedInfo;
        this.mJson = json;
        this.targetId = targetId;
        this.groupId = groupId;
        mCommunityInfoModel = model;
        groupname = mCommunityInfoModel.getGroupname();
        avatar = mCommunityInfoModel.getAvatar();
        DetailViewModel = groupDetailViewModel;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvname.setText(groupname);
        // The listener is attached before getRong runs, so the callback's setChecked also reaches
        // onCheckedChanged, where the isPressed check filters it out.
        mStnodisturbing.setOnCheckedChangeListener(this::onCheckedChanged);
        // Without an items list the grid is never set up, so neither members nor action tiles
        // appear.
        if (mGroupJoinedInfo != null) {
            if (mGroupJoinedInfo.getItems() != null) {
                initRecycler();
            }
        }
        if (mCommunityInfoModel != null) {
            // The owner check runs after the manager check; both show the admin row, but only the
            // owner also gets the admin-management row.
            if (StringUtils.equals("1", mCommunityInfoModel.getIsManager())) {//管理员
                llAdministrator.setVisibility(View.VISIBLE);
            }
            if (StringUtils.equals("1", mCommunityInfoModel.getIsOwner())) {//群主
                llAdministrator.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.VISIBLE);
            }
            GlideLoader.loadUrlImage(getContext(), mCommunityInfoModel.getAvatar(), ivQrcode);
        }
        getRong();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the top-end corner to match the right-side slide animation.
        mWindow.setGravity(Gravity.TOP | Gravity.END);
        mWindow.setWindowAnimations(R.style.RightAnimation);
        // Width is two thirds of mWidthAndHeight[0], dividing first in integer math: 1080 gives
        // 360 * 2 = 720, and 1081 also gives 720.
        mWindow.setLayout(mWidthAndHeight[0] / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_im_group_rightdialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same two-thirds width rule whenever the configuration changes.
        mWindow.setLayout(mWidthAndHeight[0] / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initRecycler() {
        userModel = new ArrayList<>();
        userModel.addAll(mGroupJoinedInfo.getItems());
        // The member count is taken before the tiles are added, so the click handler can tell a
        // real member whose nickname is "0" or "1" from a tile by position.
        int memberCount = userModel.size();
        mUserModel = new UserModel();
        // Nickname "0" marks the add tile, which is always present and sits right after the last
        // member.
        mUserModel.setNickname("0");
        userModel.add(mUserModel);
        // Managers and owners get a second tile with nickname "1"; with 5 members, an owner sees
        // members at 0–4, the add tile at 5 and the "1" tile at 6.
        if (StringUtils.equals("1", mCommunityInfoModel.getIsManager())
                || StringUtils.equals("1", mCommunityInfoModel.getIsOwner())) {//管理员或群主
            mUserModel = new UserModel();
            mUserModel.setNickname("1");
            userModel.add(mUserModel);
        }
        mMyGridView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mMyGridView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mActivity)
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter = new GroupCategoryDetailMembersAdapter(userModel);
        // Tiles are told apart from members by position and nickname. A null item returns before
        // dismiss, so the panel stays open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserModel userModel = mAdapter.getItem(position);
            if (userModel == null) return;
            // The request status is checked first, so a pending or rejected join request shows a
            // dialog before identity is looked at; only with status 0 does identity choose between
            // applying to the group and searching contacts.
            if (position >= memberCount && "0".equals(userModel.getNickname())) {
                //添加按钮
                switch (getRequestStatus()) {
                    case 1:
                        showApplyDialog();//申请
                        break;
                    case 2:
                        showApplyRejectedDialog();//已被拒绝
                        break;
                    default:
                        if (getUserIdentity() == 0) {//非社区用户
                            ApplyGroupActivity.startActivity(mActivity, mCommunityInfoModel);
                        } else {
                            ContactsSearchActivity.startActivity(mActivity, 3, mJson, 4);
                        }
                        break;
                }
            } else if (position >= memberCount && "1".equals(userModel.getNickname())) {
                // The second tile opens the joined-members screen with both the server id and the
                // conversation id.
                JoinedActivity.startActivity(getActivity(), groupId, targetId);
            } else {
                // Any member position opens that member's profile by IM identifier.
                FriendsActivity.startActivity(getActivity(), 4, null, userModel.getIm_identifier());
            }
            // Every non-null tap closes the panel after starting the next screen or dialog.
            dismiss();
        });
        mMyGridView.setAdapter(mAdapter);

    }

    private void getRong() {
        // The query is asynchronous, so the switch keeps its layout default until onSuccess
        // arrives, and onError leaves it as it is.
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // A service value of 1 leaves do-not-disturb unchecked; any other value
                        // checks it.
                        if (conversationNotificationStatus.getValue() == 1) {
                            IMGroupRightDialogFragment.this.conversationNotificationStatus = Conversation.ConversationNotificationStatus.setValue(0);
                            mStnodisturbing.setChecked(false);
                        } else {
                            IMGroupRightDialogFragment.this.conversationNotificationStatus = Conversation.ConversationNotificationStatus.setValue(1);
                            mStnodisturbing.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @OnClick({R.id.ll_apply, R.id.ll_blacklist, R.id.tv_delete,
            R.id.iv_qrcode, R.id.tv_more, R.id.et_name, R.id.rl_complaint, R.id.tv_name, R.id.tv_more_group,
            R.id.tv_photos,
            R.id.category_detail_desc_layout,
            R.id.ll_set,
    })
    public void onViewClicked(View view) {
        // Most branches dismiss after starting a screen; delete, more groups, photos and admin
        // management leave the panel open.
        switch (view.getId()) {
            case R.id.ll_apply:
                ApplyActivity.startActivity(getActivity(), groupId);
                dismiss();
                break;
            case R.id.ll_blacklist://黑名单
                ShuttedActivity.startActivity(getActivity(), "1", groupId, "");
                dismiss();
                break;
            case R.id.tv_delete://删除圈子
                deleteGroupDialog();
                break;
            case R.id.tv_more:
                GroupMembersActivity.startActivity(getActivity(), mGroupJoinedInfo);
                dismiss();
                break;
            case R.id.et_name://社区公告
                CategoryNoticeEditActivity.startActivity(getActivity(), groupId, groupname);
                dismiss();
                break;
            case R.id.iv_qrcode://二维码
                QrCodeActivity.startActivity(getActivity(), avatar, groupId, groupname);
                dismiss();
                break;
            case R.id.tv_name://社区名称
                Intent intent = new Intent(getActivity(), CategoryNameEditActivity.class);
                intent.putExtra("mName", groupname);
                intent.putExtra("groupId", groupId);
                // Started from this fragment with request code 1, carrying the current name and
                // the group id.
                startActivityForResult(intent, 1);
                dismiss();
                break;
            case R.id.rl_complaint://投诉
                ComplainActivity.startActivity(getActivity());
                dismiss();
                break;
            case R.id.tv_more_group:
                SelectGroupActivity.startActivity(getActivity(), mCommunityInfoModel, 1);
                break;
            case R.id.tv_photos://群相册
                GroupGalleryActivity.startActivity(getActivity(), mCommunityInfoModel);
                break;
            case R.id.category_detail_desc_layout://设置禁言
                MuteActivity.startActivity(getActivity(), groupId);
                dismiss();
                break;

            case R.id.ll_set://管理员管理
                AdministratorManagerActivity.startActivity(getActivity(), groupId);
                break;
        }
    }

    /**
     * 删除圈子
     */
    private void deleteGroupDialog() {
        // Only the positive button acts; the negative button is given no listener.
        new SuperDialog.Builder((FragmentActivity) mActivity)
                .setTitle("删除社区")
                .setMessage("是否要删除该社区？")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("否", null)
                .setPositiveButton("是", v -> deleteGroup())
                .build();
    }

    private void deleteGroup() {
        // Sends the stored access token and the group id; on failure the server's message is shown
        // as a toast.
        RxHttpUtils.createApi(CategoryApi.class)
                .deleteGroup(
                        MyApplication.getAccessToken(),
                        groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("已删除社区");
                        // Both refresh events are sent before onBackPressed moves the host
                        // activity back.
                        EventBusUtil.sendEvent(new Event<>(com.wellera.basecommon.eventbus.EventCode.DELETE_GROUP_SUCCESS));
                        EventBusUtil.sendEvent(new Event<>(EventCode.HOME_PAGE_REFRESH));
                        mActivity.onBackPressed();
                    }
                });

    }


    private void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Only a real touch changes the setting; setChecked calls from the Rong callback come with
        // the button not pressed and stop here.
        if (!btn.isPressed()) {
            return;
        }

        int id = btn.getId();
        if (id == R.id.st_no_disturbing) {
            // Checked means do-not-disturb is on, so the notify flag passed is the inverse.
            DetailViewModel.setIsNotifyConversation(!isChecked);
        }


    }

    /**
     * 0表示当前用户在圈中无任何身份
     * 1表示当前用户在圈成员
     * 2表示当前用户在圈管理
     * 3表示当前用户在圈圈主
     */
    private int getUserIdentity() {
        // The checks run from lowest to highest rank and each one overwrites the result, so the
        // highest flag wins: member and manager both "1" gives 2.
        int result = 0;

        if (mCommunityInfoModel != null) {
            if (StringUtils.equals("1", mCommunityInfoModel.getIsMember())) {
                result = 1;
            }

            if (StringUtils.equals("1", mCommunityInfoModel.getIsManager())) {
                result = 2;
            }

            if (StringUtils.equals("1", mCommunityInfoModel.getIsOwner())) {
                result = 3;
            }
        }

        return result;
    }

    /***
     * 0 无
     * 1 请求中
     * 2 已被拒绝
     */
    private int getRequestStatus() {
        int result = 0;
        if (mCommunityInfoModel != null) {
            // Only a non-owner in a members-only community can have a pending or rejected request;
            // a null owner flag fails the "0" match and gives 0.
            if (StringUtils.equals("0", mCommunityInfoModel.getIsOwner())
                    && StringUtils.equals("1", mCommunityInfoModel.getMembersonly())) {
                // Tourist status 0 maps to pending (1), 2 maps to rejected (2), and any other
                // value stays 0.
                if (mCommunityInfoModel.getTouristStatus() == 0) {
                    result = 1;
                } else if (mCommunityInfoModel.getTouristStatus() == 2) {
                    result = 2;
                }
            }
        }

        return result;
    }

    private void showApplyDialog() {
        MessageDialog.show(((AppCompatActivity) getActivity()), "提示", "抱歉,本群开启了免打扰权限\n需申请才能进入.", "申请", "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    // The OK button opens the join-application screen for this community.
                    ApplyJoinActivity.startActivity(mActivity, mCommunityInfoModel);
                    return false;
                });
    }

    private void showApplyRejectedDialog() {
        // No button listener is set, so this dialog only informs the user.
        MessageDialog.show(((AppCompatActivity) getActivity()), "提示", "抱歉,本群开启了免打扰权限\n您的申请被拒绝.", "确定", "取消");
    }

}
