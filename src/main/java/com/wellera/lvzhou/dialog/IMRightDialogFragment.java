/*
 * Shows a right-edge settings panel for a one-to-one chat with a given user, sharing a
 * GroupDetailViewModel with its host. initData looks up the views by id, sends all four switches
 * to one listener, builds a two-item grid and starts observing the view model's notify and pin
 * states. The blacklist switch gets its first state from a friend-info request and changes it
 * through add and remove blacklist calls. Clearing the history goes through a confirmation popup
 * and then to the view model.
 */
package com.wellera.lvzhou.dialog;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ComplainActivity;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.im.model.Status;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.viewmodel.GroupDetailViewModel;

import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class IMRightDialogFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {
    private RecyclerView mMyGridView;
    private Switch mStnodisturbing;
    private Switch mSttotop;
    private Switch mStchatburn;
    private Switch mStprofileblack;

    private IMRightGridViewAdapter mAdapter;
    /**
     * The chat partner; its IM identifier drives the friend-info request and its id the blacklist
     * calls, so it must be non-null.
     */
    private UserModel mUserModel;
    private List<UserModel> mUserModelList;
    private String targetId;
    private boolean isTop;
    private Conversation.ConversationNotificationStatus conversationNotificationStatus;

    /**
     * Supplies the notify and pin LiveData and performs the setting and history-clearing calls.
     */
    private GroupDetailViewModel detailViewModel;

    public IMRightDialogFragment(UserModel userModel, String targetId, GroupDetailViewModel groupDetailViewModel) {
        this.mUserModel = userModel;
        this.targetId = targetId;
        this.detailViewModel = groupDetailViewModel;
    }

    @Override
    protected void initData() {
        super.initData();
        // Views are looked up from mRootView instead of being bound, so this must run after
        // mRootView is set.
        mMyGridView = mRootView.findViewById(R.id.im_my_gridview);
        mStnodisturbing = mRootView.findViewById(R.id.st_no_disturbing);
        mSttotop = mRootView.findViewById(R.id.st_to_top);
        mStchatburn = mRootView.findViewById(R.id.st_chat_burn);
        mStprofileblack = mRootView.findViewById(R.id.st_profile_black);

        // All four switches share onCheckedChanged, which branches on the view id.
        mStnodisturbing.setOnCheckedChangeListener(this::onCheckedChanged);
        mSttotop.setOnCheckedChangeListener(this::onCheckedChanged);
        mStchatburn.setOnCheckedChangeListener(this::onCheckedChanged);
        mStprofileblack.setOnCheckedChangeListener(this::onCheckedChanged);

        initRecycler();
        getRong();
    }

    private void initRecycler() {
        mUserModelList = new ArrayList<>();
        // The grid holds the partner first and an add tile with nickname "0" second.
        mUserModelList.add(mUserModel);
        UserModel userModel = new UserModel();
        userModel.setNickname("0");
        mUserModelList.add(userModel);
        if (mUserModelList != null) {
            mMyGridView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            mMyGridView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mActivity)
                    .color(getResources().getColor(R.color.white))
                    .sizeResId(R.dimen.dp_10)
                    .build());
            mAdapter = new IMRightGridViewAdapter(mUserModelList);
            mMyGridView.setAdapter(mAdapter);
            // Every non-null item, the add tile included, closes the panel and opens a profile
            // screen with that item's IM identifier.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    UserModel userModel = mAdapter.getItem(i);
                    if (userModel != null) {
                        dismiss();
                        FriendsActivity.startActivity(getActivity(), 4, null, userModel.getIm_identifier());
                    }
                }
            });
        }

        // Seeds the blacklist switch from the server, separately from the grid setup above.
        RxHttpUtils.createApi(UserApi.class)
                .getUserFriendsInfo(MyApplication.getAccessToken(), mUserModel.getIm_identifier())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        if (data == null) return;
                        // Status 31 is treated as blacklisted, and every other status unchecks the
                        // switch; this setChecked is not a press, so no blacklist call is sent
                        // back.
                        if (data.getStatus() == 31) {//黑名单
                            mStprofileblack.setChecked(true);
                        } else {//正常
                            mStprofileblack.setChecked(false);
                        }
                    }
                });
    }

    private void getRong() {
        // Observers are tied to this fragment's lifecycle, and the no-disturb switch shows the
        // inverse of the notify flag.
        detailViewModel.getIsNotify().observe(this, booleanResource -> {
                    // Both branches set the same value, so the switch follows any resource that
                    // carries data, whatever its status; null data leaves it untouched.
                    if (booleanResource.data != null) {
                        if (booleanResource.status == Status.SUCCESS) {
                            mStnodisturbing.setChecked(!booleanResource.data);
                        } else {
                            mStnodisturbing.setChecked(!booleanResource.data);
                        }
                    }
                    // An error that still carries data also shows a failure toast.
                    if (booleanResource.status == Status.ERROR && booleanResource.data != null) {
                        ToastUtils.showShort(R.string.common_set_failed);
                    }
                }
        );
        // The pin state is shown as is, without inversion, with the same handling of data and
        // errors.
        detailViewModel.getIsTop().observe(this, booleanResource -> {
            if (booleanResource.data != null) {
                if (booleanResource.status == Status.SUCCESS) {
                    mSttotop.setChecked(booleanResource.data);
                } else {
                    mSttotop.setChecked(booleanResource.data);
                }
            }
            if (booleanResource.status == Status.ERROR && booleanResource.data != null) {
                ToastUtils.showShort(R.string.common_set_failed);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.TOP | Gravity.END);
        mWindow.setWindowAnimations(R.style.RightAnimation);
        // Two thirds of mWidthAndHeight[0], dividing first: 1080 gives 720.
        mWindow.setLayout(mWidthAndHeight[0] / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_im_rightdialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same width rule when the configuration changes.
        mWindow.setLayout(mWidthAndHeight[0] / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.rl_empty_content, 2131297906, 2131297940, 2131297914, 2131297901, R.id.rl_complaint})
    public void onViewClicked(View view) {
        // Only the empty-content and complaint views have cases; the other bound ids match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.rl_empty_content:
                showCleanMessageDialog();
                break;
            case R.id.rl_complaint://投诉

                // The panel is dismissed before the complaint screen is started.
                dismiss();
                ComplainActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // setChecked calls from the observers and from the friend-info response are not presses
        // and return here, so they do not echo back as new requests.
        if (!btn.isPressed()) {
            return;
        }

        switch (btn.getId()) {
            case R.id.st_no_disturbing:
                // No-disturb is passed inverted, while pin is passed directly.
                detailViewModel.setIsNotifyConversation(!isChecked);
                break;
            case R.id.st_to_top:
                detailViewModel.setConversationOnTop(isChecked);
                break;
            case R.id.st_profile_black:
                // Each toggle sends one request and shows the server's message as a toast.
                if (isChecked) {//黑名单
                    addBlack();
                } else {
                    removeBlack();
                }
                break;
            case R.id.st_chat_burn:
                break;
        }
    }


    private void addBlack() {
        List<String> list = new ArrayList<>();
        // Sends a one-element list holding the partner's id, with type "friend".
        list.add(mUserModel.getId());
        RxHttpUtils.createApi(UserApi.class)
                .addBlack(MyApplication.getAccessToken(), list, "friend")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    private void removeBlack() {
        List<String> list = new ArrayList<>();
        // Removal sends the id through String.valueOf and passes no type.
        list.add(String.valueOf(mUserModel.getId()));
        RxHttpUtils.createApi(UserApi.class)
                .removeBlack(MyApplication.getAccessToken(), list)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    private void showCleanMessageDialog() {
        // Confirming calls cleanHistoryMessage on the view model; no action is attached to
        // cancelling.
        PromptPopupDialog.newInstance(getActivity(), getString(R.string.profile_clean_group_chat_history))
                .setLayoutRes(R.layout.rc_dialog_popup_prompt_warning)
                .setPromptButtonClickedListener(() -> detailViewModel.cleanHistoryMessage())
                .show();
    }


}
