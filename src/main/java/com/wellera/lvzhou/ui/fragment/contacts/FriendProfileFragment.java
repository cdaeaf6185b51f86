/*
 * Shows one contact's profile: a header with avatar, name, signature, follow and friend buttons,
 * above a two-column staggered, paged list of the contact's groups. newInstance stores the contact
 * in the arguments, init reads it back and builds the toolbar and list, and the first lazy display
 * fetches user details and group page 1. Follow, friend and remark actions call the server API or
 * the IM SDK and update the header in their callbacks, while chat opens a conversation. userModel
 * is null until details arrive, and page and pageCount are shared by the load-more listener and
 * getGroupList. Event-bus events reload everything or patch one group's description.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.events.GroupDescModifyEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.widget.RoundImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.SelectionActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import com.wellera.lvzhou.eventbus.EventCode;

public class FriendProfileFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mIv)
    ImageView mIv;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set from the "contact" argument in init and package-private so the dialog listeners in this
     * package can read its id; every request and IM call here keys on that id.
     */
    ContactItemBean mContact;
    private View headView;
    private RoundImageView ivAvatar;
    private TextView tvAttention;
    private TextView tvName;
    private TextView tvSignature;
    private TextView tvAddFriends;
    private TextView tvRemark;

    /**
     * page is the last requested page, counting from 1; pageCount is taken from the server's meta
     * and bounds load-more.
     */
    private int pageCount = 1;
    private int page = 1;

    private AssociationContentAdapter mAdapter;

    /**
     * Details of the shown user, null until requestData succeeds; its isFriend flag is overwritten
     * from the local IM friend list, and its nickname later holds the remark once one is found or
     * saved.
     */
    private UserModel userModel;

    /**
     * The contact travels as a Serializable fragment argument, so it is restored when the fragment
     * is recreated.
     */
    public static FriendProfileFragment newInstance(ContactItemBean contact) {
        Bundle args = new Bundle();
        FriendProfileFragment fragment = new FriendProfileFragment();
        args.putSerializable("contact", contact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must read the contact before initToolbar, which dereferences mContact.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mContact = (ContactItemBean) arguments.getSerializable("contact");
        }

        initToolbar();

        initRecyclerView();

    }

    private void initToolbar() {
        String title;
        // The title prefers a non-empty remark and falls back to the nickname; setViewData later
        // overwrites it with the server nickname.
        if (mContact.getRemark() != null && mContact.getRemark().length() > 0) {
            title = mContact.getRemark();
        } else {
            title = mContact.getNickname();
        }
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(view -> pop());
    }

    private void initRecyclerView() {
        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from rearranging items between
        // spans to close gaps.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // getDimension returns pixels as a float, which the cast truncates.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 4));
        // Starts empty; the first getGroupList call fills it with setNewData.
        mAdapter = new AssociationContentAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel mode = mAdapter.getItem(position);
            if (mode == null) {
                return;
            }
            // Groups whose isOwner is "1" open in PublishFragment; every other group opens in
            // LiveFragment.
            if (StringUtils.equals(mode.getIsOwner(), "1")) {
                start(PublishFragment.newInstance(mode));
            } else {
                start(LiveFragment.newInstance(mode));
            }
        });
        // page is incremented before the check, and a failed request rolls it back in
        // getGroupList. Example: with pageCount 2 and page 2, the next call makes page 3, sends no
        // request and ends load-more.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) {
                getGroupList(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only for layout params, without attaching,
        // then added as the adapter's header so it scrolls with the list.
        headView = getLayoutInflater().inflate(R.layout.head_friend_profile, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);
        // Has to follow the inflation above, because it looks up the header's child views.
        initHeadView();
    }

    private void initHeadView() {
        ivAvatar = headView.findViewById(R.id.iv_avatar);
        tvAddFriends = headView.findViewById(R.id.tv_add_friends);
        tvRemark = headView.findViewById(R.id.tv_remark);
        tvAttention = headView.findViewById(R.id.tv_attention);
        tvName = headView.findViewById(R.id.tv_name);
        tvSignature = headView.findViewById(R.id.tv_signature);
        tvAttention.setOnClickListener(view -> followeUser());
        // Chat stays hidden until the details or follow response shows a friend or a follow.
        llChat.setVisibility(View.GONE);

        //添加或删除好友
        tvAddFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                addOrDeleteFriend();
            }
        });

        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                setRemark();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Network loads wait for the first display instead of running in init; type 0 makes
        // getGroupList replace the list.
        requestData();
        getGroupList(page, 0);
    }

    private void requestData() {
        RxHttpUtils.createApi(UserApi.class)
                .getUserDetails(MyApplication.getAccessToken(), mContact.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserModel data) {
                        // A null body leaves the page untouched.
                        if (data == null) return;
                        userModel = data;
                        // Friendship is decided by the IM SDK's local friend list, not by the
                        // server response, and it overwrites isFriend before setViewData reads it.
                        TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(mContact.getId());
                        if (friend == null) {
                            userModel.setIsFriend("0");
                            llChat.setVisibility(View.GONE);
                        } else {
                            userModel.setIsFriend("1");
                            llChat.setVisibility(View.VISIBLE);
                        }
                        // Skips view binding when the fragment was detached while the request ran.
                        if (isDetached()) return;
                        setViewData(data);
                    }
                });
    }

    private void setViewData(UserModel data) {
        // Without a bound mIv the views are not available, so nothing is bound.
        if (mIv == null) return;
        // A blank cover URL leaves the cover image as the layout shows it.
        if (!StringUtils.isTrimEmpty(data.getHomepage_cover())) {
            GlideLoader.loadUrlImage(_mActivity, data.getHomepage_cover(), mIv);
        }
        GlideLoader.loadUrlImage(_mActivity, data.getAvatar(), ivAvatar);
        tvName.setText(data.getNickname());
        toolbar.setTitle(data.getNickname());
        tvSignature.setText(data.getPersonalized());
        // Following alone makes chat visible; being a friend does too, and also reveals the remark
        // button and turns the friend button into delete.
        if (StringUtils.equals(data.getIsFollowed(), "1")) {
            tvAttention.setText("已关注");
            llChat.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setText("未关注");
        }
        if (StringUtils.equals(data.getIsFriend(), "1")) {
            tvAddFriends.setText("删除");
            tvRemark.setVisibility(View.VISIBLE);
            llChat.setVisibility(View.VISIBLE);
        } else {
            tvAddFriends.setText("加好友");
            tvRemark.setVisibility(View.GONE);
        }

        // 判断是否发生了好友昵称被修改的情况
        tvName.post(new Runnable() {
            @Override
            public void run() {
                checkNickNameIsTheSame();
            }
        });
    }

    /**
     * Loads one page of the contact's groups: type 0 replaces the list (first load and reload),
     * type 1 appends for load-more, and each successful page refreshes pageCount.
     */
    private void getGroupList(int pageIndex, int type) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserJoinedGroup(MyApplication.getAccessToken(), mContact.getId(), "live,user", pageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more failure undoes the page increment, so the same page is
                        // asked for again, and marks the footer failed; a failed first load just
                        // shows the toast.
                        if (type == 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems(CategoryModel.class));
                        } else {
                            mAdapter.addData(data.getItems(CategoryModel.class));
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel pageinfo = data.get_meta();
                        // Without meta in the response, the previous pageCount is kept.
                        if (pageinfo != null) {
                            pageCount = pageinfo.getPageCount();
                        }
                    }
                });
    }

    @SingleClick
    @OnClick(R.id.ll_chat)
    public void onClick() {
        // Uses mContact rather than userModel, so chat works before the details have loaded.
        if (mContact == null) return;
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);//设置聊天类型
        info.setId(mContact.getId());
        // The chat name prefers the remark, then the nickname, then the raw id; with an empty
        // remark and nickname X, the chat is named X.
        String name = mContact.getId();
        if (!TextUtils.isEmpty(mContact.getRemark())) {
            name = mContact.getRemark();
        } else if (!TextUtils.isEmpty(mContact.getNickname())) {
            name = mContact.getNickname();
        }
        info.setChatName(name);//设置聊天室名字
        start(ChatFragment.newInstance(info));
    }

    /**
     * The label is set from the state the response reports, not from the click, so the same button
     * serves for follow and unfollow.
     */
    private void followeUser() {
        RxHttpUtils.createApi(UserApi.class)
                .putFollowe(MyApplication.getAccessToken(), mContact.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // Only the value "confirm" counts as followed; anything else, null
                        // included, is treated as not followed.
                        if (StringUtils.equals("confirm", data.getFollow())) {
                            tvAttention.setText("已关注");
                            EventBusUtil.sendEvent(new Event<>(EventCode.I, "已关注"));
                            llChat.setVisibility(View.VISIBLE);
                        } else {
                            tvAttention.setText("未关注");
                            EventBusUtil.sendEvent(new Event<>(EventCode.I, "关注"));
                            // Unfollowing hides chat unless the user is known to be a friend;
                            // while userModel is still null it hides.
                            if (userModel == null || !StringUtils.equals(userModel.getIsFriend(), "1")) {
                                llChat.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_friend_profile;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // reset() clears earlier bar settings before titleBar pads the toolbar below the status
        // bar.
        ImmersionBar.with(this).reset().titleBar(toolbar).init();
    }

    /**
     * 添加或删除好友
     */
    final void addOrDeleteFriend() {
        // Ignored until user details have loaded, since the friend flag lives in userModel.
        if (userModel == null) return;

        // Friends get a confirmation dialog whose positive button reaches deleteFriend through
        // DeleteFriendDialogListener; non-friends go to AddFriendFragment.
        if (StringUtils.equals(userModel.getIsFriend(), "1")) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                    .setMessage("确定删除好友吗?")
                    .setNegativeButton("取消", new CancelDialogListener(FriendProfileFragment.this))
                    .setPositiveButton("确定", new DeleteFriendDialogListener(FriendProfileFragment.this))
                    .create();
            alertDialog.show();
        } else {
            // A null id fails here with NullPointerException instead of being passed on to
            // AddFriendFragment.
            start(AddFriendFragment.newInstance(Objects.requireNonNull(mContact.getId())));
        }
    }

    /**
     * 删除好友
     *
     * @param id 用户Id
     */
    final void deleteFriend(String id) {
        // On success the page closes; on failure it stays open and shows a toast.
        ImUtils.deleteFriend(id, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort("删除好友失败");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                ToastUtils.showShort("删除好友成功");
                //退出当前页面
                pop();
            }
        });
    }

    /**
     * 设置备注
     */
    final void setRemark() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.profile_remark_edit));
        // The editor opens pre-filled with userModel's nickname, which holds the remark after
        // checkNickNameIsTheSame or an earlier edit, and it is passed a limit of 20.
        bundle.putString("init_content", userModel.getNickname());
        bundle.putInt("limit", 20);
        SelectionActivity.startTextSelection(TUIKit.getAppContext(), bundle, new SelectionActivity.OnResultReturnListener() {
            @Override
            public void onReturn(Object text) {
                // The new text is shown in the name, toolbar and collapsing title at once, before
                // the IM SDK confirms; modifyRemark reverts them on error.
                tvName.setText(text.toString());
                toolbar.setTitle(text.toString());
                CollapsingToolbarLayout ctlLayout = getView().findViewById(R.id.toolbar_layout);
                ctlLayout.setTitle(text.toString());
                text = TextUtils.isEmpty(text.toString()) ? "" : text;
                modifyRemark(text.toString());
            }
        });
    }

    /**
     * Stores the remark through the IM SDK's Tag_SNS_IM_Remark profile field for this contact.
     */
    private void modifyRemark(final String txt) {
        HashMap<String, Object> profileParam = new HashMap<>();
        profileParam.put("Tag_SNS_IM_Remark", txt);
        TIMFriendshipManager.getInstance().modifyFriend(mContact.getId(), profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On failure every title goes back to userModel's nickname, which has not been
                // changed yet.
                tvName.setText(userModel.getNickname());
                toolbar.setTitle(userModel.getNickname());
                CollapsingToolbarLayout ctlLayout = getView().findViewById(R.id.toolbar_layout);
                ctlLayout.setTitle(userModel.getNickname());
                TUIKitLog.e(TAG, "modifyRemark err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("修改备注失败");
            }

            @Override
            public void onSuccess() {
                // On success userModel's nickname takes the remark, so later edits and checks
                // start from it.
                userModel.setNickname(txt);
                toolbar.setTitle(txt);
                CollapsingToolbarLayout ctlLayout = getView().findViewById(R.id.toolbar_layout);
                ctlLayout.setTitle(txt);
                TUIKitLog.i(TAG, "modifyRemark success");
                ToastUtils.showShort("修改备注成功");
            }
        });
    }

    private void checkNickNameIsTheSame() {
        // A non-empty remark that differs from userModel's nickname replaces it in the header,
        // toolbar, collapsing title and userModel. Example: nickname A with remark B shows B,
        // while remark A or no remark leaves A.
        TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(mContact.getId());
        if (friend != null && !StringUtils.isEmpty(friend.getRemark())) {
            String nickName = friend.getRemark();
            if (nickName != null && !userModel.getNickname().equals(nickName)) {
                tvName.setText(nickName);
                toolbar.setTitle(nickName);
                userModel.setNickname(nickName);
                CollapsingToolbarLayout ctlLayout = getView().findViewById(R.id.toolbar_layout);
                ctlLayout.setTitle(nickName);
            }
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // EventCode.B reloads the whole page, MODIFY_GROUP_DESC_SUCCESS patches one group's
        // description in place, and other codes are ignored.
        switch (event.getCode()) {
            case EventCode.B:
                reloadData();
                break;
            case EventCode.MODIFY_GROUP_DESC_SUCCESS:
                GroupDescModifyEvent modify = (GroupDescModifyEvent) event.getData();
                if (modify != null) {
                    groupDescModify(modify.groupId, modify.desc);
                }
                break;
            default:
                break;
        }
    }

    private void reloadData() {
        requestData();
        // Resets paging to page 1, so type 0 replaces the list and load-more starts over.
        page = 1;
        getGroupList(page, 0);
    }

    private void groupDescModify(String groupId, String desc) {
        // A blank group id or an empty list does nothing.
        if (StringUtils.isTrimEmpty(groupId)) return;
        List<CategoryModel> data = mAdapter.getData();
        if (data == null || data.isEmpty()) return;
        for (CategoryModel model : data) {
            // Ids compare case-insensitively and only the first match is updated;
            // notifyDataSetChanged then redraws the whole list, even when nothing matched.
            if (StringUtils.equalsIgnoreCase(model.getId(), groupId)) {
                model.setDesc(desc);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
