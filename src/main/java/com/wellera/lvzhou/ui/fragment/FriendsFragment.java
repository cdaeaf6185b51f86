/*
 * Shows another user's profile page with friend, follow, chat and privacy actions, driven by two
 * chained network calls. init reads the IM identifier from the arguments and getUserDetails loads
 * the profile into mUserModel. Its success handler calls getFriendsInfo, which copies relationship
 * fields into that same model; setUserData then fills the header and setPopData fills the options
 * popup. Click and switch handlers send further requests and patch mUserModel and the views in
 * place rather than reloading. Remark edits made in child fragments come back as bus events and
 * are written into the popup and the name view.
 */
package com.wellera.lvzhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ShowImageActivity;
import com.wellera.lvzhou.adapter.me.FriendsFragmentAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.friends.RemarkBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.redpkg.FriendActivity;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;
import com.wellera.lvzhou.ui.fragment.friends.RemarkFragment;
import com.wellera.lvzhou.ui.fragment.friends.RemarkNicknameFragment;
import com.wellera.lvzhou.ui.fragment.friends.RemarkPhoneFragment;
import com.wellera.lvzhou.ui.fragment.me.ReportFragment;
import com.wellera.lvzhou.util.AgeUtils;
import com.wellera.lvzhou.view.CustomCoordinatorLayout;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseDefFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_title_bg)
    ImageView iv_title_bg;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.btn_follow)
    TextView btn_follow;
    @BindView(R.id.btn_im)
    TextView btn_im;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tl_me_groups)
    TabLayout tl_me_groups;
    @BindView(R.id.vp_me_groups)
    ViewPager vp_me_groups;
    @BindView(R.id.cl_layout)
    CustomCoordinatorLayout cl_layout;
    @BindView(R.id.tv_fq_uid)
    TextView tv_fq_uid;
    @BindView(R.id.tv_personalized)
    TextView tv_personalized;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * IM identifier read from the arguments in init. It is the only key used to fetch the profile,
     * so a fragment built without it requests details for a null id.
     */
    private String mIm_identifier;
    private EasyPopup mEasyPopup;
    /**
     * Shared profile state: null until getUserDetails succeeds, then changed by getFriendsInfo,
     * deleteFriendsData and followeUser, so later clicks see the latest status and follow flag.
     */
    private UserModel mUserModel;
    /**
     * Popup views, bound by initPopView when the popup's content view is set up. setPopData and
     * updateFriendRemark write into them.
     */
    TextView tvTitle, tvNickname, tvIdentifier, tvLabel, tvPhone, tvReport;
    Switch switchMe, switchUser, switchBlack;

    /**
     * Builds the fragment with only the IM identifier, which is the one argument init reads.
     */
    public static FriendsFragment newInstance(String im_identifier) {
        Bundle args = new Bundle();
        FriendsFragment fragment = new FriendsFragment();
        args.putString("im_identifier", im_identifier);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the model and the back-press flag. The IM identifier is taken from the model, so
     * passing null leaves it unset and the profile request goes out with a null id.
     */
    public static FriendsFragment newInstance(int isBackPressed, ImUserModel userModel) {
        Bundle args = new Bundle();
        FriendsFragment fragment = new FriendsFragment();
        if (userModel != null) {
            args.putSerializable("UserModel", userModel);
            args.putString("im_identifier", userModel.getIm_identifier());
        }
        args.putInt("isBackPressed", isBackPressed);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike the two-argument form, this one takes the IM identifier separately, so it is stored
     * even when userModel is null.
     */
    public static FriendsFragment newInstance(int isBackPressed, ImUserModel userModel, String im_identifier) {
        Bundle args = new Bundle();
        FriendsFragment fragment = new FriendsFragment();
        if (userModel != null) {
            args.putSerializable("UserModel", userModel);
        }
        args.putInt("isBackPressed", isBackPressed);
        args.putString("im_identifier", im_identifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_friends;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIm_identifier = arguments.getString("im_identifier");
        }
        // Hands the cover image to the custom coordinator layout as its zoom view.
        cl_layout.setmZoomView(iv_title_bg);
        // Starts the request chain. Everything on screen beyond the static layout, including the
        // button click handlers, is filled in from its callbacks.
        getUserDetails(mIm_identifier);
        iv_setting.setOnClickListener(this);
        initOperationPop();
    }

    private void getUserDetails(String im_id) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserDetails(MyApplication.getAccessToken(), im_id)
                .compose(Transformer.<UserModel>switchSchedulers())
                .subscribe(new DataObserver<UserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    // The details alone are not shown; the page is rendered only after the second
                    // request succeeds, so a failure there leaves the header empty apart from a
                    // toast.
                    @Override
                    protected void onSuccess(UserModel data) {
                        mUserModel = data;
                        //获取好友信息
                        getFriendsInfo(mUserModel);

                    }
                });
    }

    /**
     * Renders the header from mUserModel. It can run more than once with the same model, so each
     * branch sets visibility both ways instead of assuming the layout defaults.
     */
    private void setUserData() {

        if (mUserModel == null) {
            return;
        }
        // Status 0 or 30 shows the add label and hides chat, and 20 shows the delete and chat
        // labels. Any other value, such as 31, which setPopData treats as blacklisted, leaves both
        // buttons as they were.
        if (mUserModel.getStatus() == 0 || mUserModel.getStatus() == 30) {
            btn_delete.setText("+好友");
            btn_im.setVisibility(View.GONE);
        } else if (mUserModel.getStatus() == 20) {
            btn_delete.setText("删除");
            btn_im.setText("聊天");
            btn_im.setVisibility(View.VISIBLE);
        }

        // isFollowed is a string flag. Only "1" counts as followed, and followeUser writes "1" or
        // "0" back.
        if (mUserModel.getIsFollowed().equals("1")) {
            btn_follow.setText("已关注");
        } else {
            btn_follow.setText("+关注");
        }

        // The city and age views are hidden when their source is empty rather than showing blank
        // text.
        if (!StringUtils.isEmpty(mUserModel.getProvince_name())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setText(mUserModel.getProvince_name());
        } else {
            tv_city.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mUserModel.getBirthday())) {
            tv_year.setVisibility(View.VISIBLE);
            // For example, a birthday for which AgeUtils returns 25 is shown as "25岁".
            tv_year.setText(String.format("%s岁", AgeUtils.getAgeFromBirthTime(mUserModel.getBirthday())));
        } else {
            tv_year.setVisibility(View.GONE);
        }


        //设置点击事件
        btn_delete.setOnClickListener(this);
        // Listeners are attached only once the profile has loaded, so these buttons do nothing
        // before that.
        btn_follow.setOnClickListener(this);
        btn_im.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_name.setText(mUserModel.getNickname());
        tv_name.setOnClickListener(this);
        tv_fans.setText(mUserModel.getFanscount());
        tv_follow.setText(String.valueOf(mUserModel.getFollow()));
        tv_fq_uid.setText("泛圈号：" + mUserModel.getFq_uid());
        tv_personalized.setText(String.valueOf(mUserModel.getPersonalized()));
        GlideLoader.loadUrlImage(_mActivity, mUserModel.getHomepage_cover(), iv_title_bg);
        GlideLoader.loadUrlImage(_mActivity, mUserModel.getAvatar(), iv_avatar);
        // The adapter is created once; later calls refresh only the header, and the pages keep the
        // blockMe value they were built with. The offscreen limit keeps up to three pages on each
        // side of the current one alive.
        if (vp_me_groups.getAdapter() == null) {
            vp_me_groups.setAdapter(new FriendsFragmentAdapter(getChildFragmentManager(), mUserModel.getBlockMe(), String.valueOf(mUserModel.getId()), mUserModel.getIm_identifier(), getResources().getStringArray(R.array.array_me_tag)));
            vp_me_groups.setOffscreenPageLimit(3);
            tl_me_groups.setupWithViewPager(vp_me_groups);
            // Selects the first tab explicitly after linking the tabs to the pager.
            tl_me_groups.getTabAt(0).select();
        }

        //判断是否是自己的主页
        UserInfoModel userInfo = MyApplication.getUserInfo();
        // The own-profile check compares the logged-in id string with the profile id passed
        // through String.valueOf, so "42" and 42 match. On a match, delete, follow and settings
        // are hidden while btn_im keeps the visibility chosen above. Otherwise they are shown, and
        // chat is shown again only for status 20.
        if (mUserModel != null && userInfo != null) {
            if (StringUtils.equals(userInfo.getId(), String.valueOf(mUserModel.getId()))) {
                btn_delete.setVisibility(View.GONE);
                btn_follow.setVisibility(View.GONE);
                iv_setting.setVisibility(View.GONE);
            } else {
                btn_delete.setVisibility(View.VISIBLE);
                btn_follow.setVisibility(View.VISIBLE);
                iv_setting.setVisibility(View.VISIBLE);
                if (mUserModel.getStatus() == 20) {
                    btn_im.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both page views and popup rows, since initPopView registers this fragment as the
        // rows' listener too.
        switch (v.getId()) {
            case R.id.iv_back:
                // Back either posts an event or finishes the host activity, depending on the
                // host's type, and then pops this fragment in every case.
                if (_mActivity instanceof FriendsActivity) {
                    EventBusUtil.sendEvent(new Event(131093));
                } else if (_mActivity instanceof FriendActivity) {
                    _mActivity.finish();
                }
                pop();
                break;
            case R.id.iv_avatar:
                ShowImageActivity.startActivity(_mActivity, mUserModel.getAvatar());
                break;
            // Uses the same status mapping as setUserData: 0 or 30 opens the add-friend screen,
            // and 20 asks for confirmation before deleting. Other statuses do nothing.
            case R.id.btn_delete:
                //添加相当于非好友
                if (mUserModel.getStatus() == 0 || mUserModel.getStatus() == 30) {
                    // The friend request goes to the user's IM account.
                    start(AddFriendFragment.newInstance(mUserModel.getIm_identifier()));
                } else if (mUserModel.getStatus() == 20) {
                    //删除相当于成为好友
                    deleteDialog();
                }
                break;
            case R.id.btn_follow:
                // Follow and unfollow go through the same request, and the response decides the
                // new state.
                followeUser(mUserModel.getIm_identifier());
                break;
            case R.id.btn_im:
                RongIM.getInstance().startConversation(_mActivity, Conversation.ConversationType.PRIVATE, mUserModel.getIm_identifier(), mUserModel.getNickname());
                break;
            case R.id.tv_name:
                // checkUser is true when there is no profile, no logged-in user, or the profile is
                // the user's own. Tapping the name therefore opens the popup only for someone
                // else.
                if (!checkUser()) {
                    showPop();
                }
                break;
            case R.id.iv_setting:
                showPop();
                break;
            case R.id.tv_title:
                // Each popup row opens its editor only once both the profile and the popup exist.
                // It then dismisses the popup so it is not left over the new fragment.
                if (mUserModel != null && mEasyPopup != null) {
                    start(RemarkNicknameFragment.newInstance(String.valueOf(mUserModel.getId()), mUserModel.getNickname(), mUserModel.getIm_identifier(), mUserModel.getAvatar()));
                    mEasyPopup.dismiss();
                }
                break;
            case R.id.tv_phone:
                if (mUserModel != null && mEasyPopup != null) {
                    start(RemarkPhoneFragment.newInstance(String.valueOf(mUserModel.getId()), mUserModel.getPhone()));
                    mEasyPopup.dismiss();
                }
                break;
            case R.id.tv_label:
                if (mUserModel != null && mEasyPopup != null) {
                    start(RemarkFragment.newInstance(String.valueOf(mUserModel.getId()), mUserModel.getRemark()));
                    mEasyPopup.dismiss();
                }
                break;
            case R.id.tv_report:
                if (mUserModel != null && mEasyPopup != null) {
                    start(ReportFragment.newInstance());
                    mEasyPopup.dismiss();
                }
                break;
        }
    }

    /**
     * Deletion runs only from the dialog's confirm click and passes the profile id, not the IM
     * identifier.
     */
    private void deleteDialog() {
        CurrencyDialog dialog = new CurrencyDialog(_mActivity);
        dialog.setMessage("确定删除好友？");
        dialog.setOnclick(v -> deleteFriendsData(mUserModel.getId()));
        dialog.show();
    }

    private boolean checkUser() {
        UserInfoModel userInfo = MyApplication.getUserInfo();
        return mUserModel == null || userInfo == null || StringUtils.equals(userInfo.getId(), String.valueOf(mUserModel.getId()));

    }


    /**
     * Builds the options popup once, full width and wrapped height. The view listener binds the
     * row views to this fragment and wires cancel to dismiss.
     */
    private void initOperationPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_friend_pop, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.LeftBottomPopAnim)
                .setOnViewListener((view, popup) -> {
                    initPopView(view);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popup.dismiss());
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void showPop() {
        // Skips a second show while the popup is already visible. The popup is anchored to the
        // toolbar with bottom gravity and no offset.
        if (mEasyPopup == null || mEasyPopup.isShowing()) {
            return;
        }
        mEasyPopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the title, phone, label and report rows get click handling; the nickname and identifier
     * views are display only. The three switches report to onCheckedChanged.
     */
    private void initPopView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(this);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvIdentifier = view.findViewById(R.id.tv_identifier);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(this);
        tvLabel = view.findViewById(R.id.tv_label);
        tvLabel.setOnClickListener(this);
        switchMe = view.findViewById(R.id.switch_me);
        switchMe.setOnCheckedChangeListener(this);
        switchUser = view.findViewById(R.id.switch_user);
        switchUser.setOnCheckedChangeListener(this);
        switchBlack = view.findViewById(R.id.switch_black);
        switchBlack.setOnCheckedChangeListener(this);
        tvReport = view.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(this);
    }


    /**
     * Second request of the load chain, keyed by the IM identifier of the freshly loaded profile.
     */
    private void getFriendsInfo(UserModel userModel) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserFriendsInfo(MyApplication.getAccessToken(), userModel.getIm_identifier())
                .compose(Transformer.<ImUserModel>switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // Only status, fq_uid, blockMe and remark are copied into the shared
                        // model. The block and remark-name fields of the response are used only by
                        // setPopData.
                        userModel.setStatus(data.getStatus());
                        userModel.setFq_uid(data.getFq_uid());
                        userModel.setBlockMe(data.getBlockMe());
                        userModel.setRemark(data.getRemark());
                        // setUserData must run before setPopData, because setPopData overwrites
                        // tv_name with the remark name. The reverse order would leave the plain
                        // nickname showing.
                        setUserData();
                        setPopData(data);
                    }
                });
    }

    private void setPopData(ImUserModel userModel) {
        // Only mEasyPopup is checked, so this relies on initPopView having already bound tvTitle
        // and the switches.
        if (mEasyPopup == null || userModel == null) {
            return;
        }
        tv_name.setText(userModel.getRemarkname());
        tvTitle.setText(userModel.getRemarkname());
        tvNickname.setText(userModel.getNickname());
        tvIdentifier.setText(userModel.getFq_uid());
        tvPhone.setText(userModel.getRemarkphone());
        // The label row keeps its existing text when the remark is blank or only whitespace.
        if (!StringUtils.isTrimEmpty(userModel.getRemark())) {
            tvLabel.setText(userModel.getRemark());
        }
        // These setChecked calls may trigger onCheckedChanged, but it ignores changes whose switch
        // is not pressed, so syncing the switches sends no requests.
        switchMe.setChecked(userModel.getBlockTa() == 1);
        switchUser.setChecked(userModel.getBlockMe() == 1);
        // Posts the same event code that addUsersBlack sends after switch_user is turned on.
        if (userModel.getBlockMe() == 1) {
            EventBusUtil.sendEvent(new Event(65555));
        }
        // The blacklist switch reflects status 31 only.
        switchBlack.setChecked(userModel.getStatus() == 31);
    }

    private void deleteFriendsData(String friend_id) {
        RxHttpUtils.createApi(UserApi.class)
                .getDeleteFriends(MyApplication.getAccessToken(), friend_id)
                .compose(Transformer.<UserFriendsInfoBean>switchSchedulers())
                .subscribe(new DataObserver<UserFriendsInfoBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserFriendsInfoBean data) {
                        // Status is set to 30 locally so the next btn_delete tap takes the
                        // add-friend branch without a reload. The header is updated by hand to
                        // match.
                        mUserModel.setStatus(30);
                        btn_delete.setText("+好友");
                        btn_im.setVisibility(View.GONE);
                        // Announces the deletion with an implicit broadcast so receivers elsewhere
                        // can react.
                        Intent intent = new Intent("com.example.broadcasereceiver.MYRECEIVER");
                        getActivity().sendBroadcast(intent);
                    }
                });
    }

    private void followeUser(String im_id) {
        RxHttpUtils.createApi(UserApi.class)
                .putFollowe(MyApplication.getAccessToken(), im_id)
                .compose(Transformer.<FollowedStateModel>switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // Only a follow value of "confirm" means followed. Any other value,
                        // including null, which StringUtils.equals accepts, is treated as not
                        // followed.
                        if (StringUtils.equals("confirm", data.getFollow())) {
                            btn_follow.setText("已关注");
                            mUserModel.setIsFollowed("1");
                        } else {
                            btn_follow.setText("+关注");
                            mUserModel.setIsFollowed("0");
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        // isPressed separates a user's tap from programmatic setChecked calls such as those in
        // setPopData.
        if (!switchView.isPressed()) {
            return;
        }
        switch (switchView.getId()) {
            // switch_me maps to type 2 and switch_user to type 1 of the same request.
            case R.id.switch_me:
                addUsersBlack(2, isChecked);
                break;
            case R.id.switch_user:
                addUsersBlack(1, isChecked);
                break;
            case R.id.switch_black:
                if (isChecked) {
                    addBlack();
                } else {
                    removeBlack();
                }
                break;
        }
    }

    /**
     * The request sends only the profile id and the type, not the new on or off state. flag is
     * used only on success to choose which event to post for type 1. For example, turning
     * switch_user off gives type 1 with flag false, which posts 65557.
     */
    private void addUsersBlack(int type, boolean flag) {
        RxHttpUtils.createApi(UserApi.class)
                .addUsersBlack(MyApplication.getAccessToken(), String.valueOf(mUserModel.getId()), type)
                .compose(Transformer.<MessageModel>switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        // Type 2 posts no event, only the toast.
                        if (type == 1) {
                            if (flag) {
                                EventBusUtil.sendEvent(new Event(65555));
                            } else {
                                EventBusUtil.sendEvent(new Event(65557));
                            }
                        }
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    /**
     * Wraps the single profile id in a list because the request takes a list of ids, and adds the
     * "friend" tag.
     */
    private void addBlack() {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(mUserModel.getId()));
        RxHttpUtils.createApi(UserApi.class)
                .addBlack(MyApplication.getAccessToken(), list, "friend")
                .compose(Transformer.<MessageModel>switchSchedulers())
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

    /**
     * Like addBlack, but without the tag. Neither method changes mUserModel's status, so the
     * switch is the only local record of the change until the next load.
     */
    private void removeBlack() {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(mUserModel.getId()));
        RxHttpUtils.createApi(UserApi.class)
                .removeBlack(MyApplication.getAccessToken(), list)
                .compose(Transformer.<MessageModel>switchSchedulers())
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Both remark codes carry a RemarkBean as their data and are handled the same way.
        switch (event.getCode()) {
            case 589825:
            case 589827:
                RemarkBean remarkBean = (RemarkBean) event.getData();
                updateFriendRemark(remarkBean);
                break;
        }
    }

    private void updateFriendRemark(RemarkBean remark) {
        // As in setPopData, only the popup object is checked before its bound views are written.
        if (mEasyPopup == null || remark == null) {
            return;
        }
        tvTitle.setText(remark.getNickname());
        tvPhone.setText(remark.getPhone());
        if (!StringUtils.isTrimEmpty(remark.getRemark())) {
            tvLabel.setText(remark.getRemark());
        }
        // The header name follows the remark nickname, matching what setPopData shows after
        // loading.
        tv_name.setText(remark.getNickname());
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

}
