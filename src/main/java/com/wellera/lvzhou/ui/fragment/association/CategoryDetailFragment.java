/*
 * Shows and edits one chat group's details: name, notice, description, cover, the mute-all and
 * members-only settings, the member grid and the quit action. init reads the group id and AV chat
 * room from the arguments, wires the recycler, the quit popup and the switch listeners, and
 * fetches an upload token. The member list loads on lazy init, and the details reload whenever the
 * fragment becomes visible or a refresh event arrives. Detail responses fill owner, notice, desc,
 * groupName and avChatRoom, which the click handler later reads to choose between edit and
 * read-only screens. A cover change runs through the picker, an upload with the cached token, and
 * then a detail update.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CategoryDetailGroupMembersAdapter;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.GroupMemberMuteFragment;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.GroupDetailsInfo;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserQrCodeFragment;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.qcloud.tim.uikit.component.LineControllerView;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class CategoryDetailFragment extends BaseDefFragment {

    /**
     * Static description of onClick's execution, built once in ajc$preClinit and combined with
     * each clicked view into a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.category_detail_desc_layout)
    LinearLayout descLayout;
    @BindView(R.id.modify_group_cover_layout)
    ConstraintLayout modifyCoverLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.mute_member_tv)
    TextView muteMemberTv;
    @BindView(R.id.muted_member_list_tv)
    TextView mutedMembersListTv;
    @BindView(R.id.mute_member_layout)
    LinearLayout muteMemberLayout;
    @BindView(R.id.delete_group_member_layout)
    LinearLayout groupMembersLayout;
    @BindView(R.id.tv_delete_group_member)
    TextView groupMembersTv;
    @BindView(R.id.ll_qr_code)
    RelativeLayout llQrCode;
    @BindView(R.id.modify_group_cover_iv)
    ImageView modifyCoverIv;
    @BindView(R.id.delete_member_divider)
    View deleteMemberDivider;
    @BindView(R.id.mute_all_switch)
    Switch muteAllSwitch;
    @BindView(R.id.mute_all_layuot)
    LinearLayout muteAllLayout;
    @BindView(R.id.mute_all_divider)
    View muteAllDivider;
    @BindView(R.id.group_manager_layout)
    LinearLayout groupManagerLayout;
    @BindView(R.id.visitor_all_divider)
    View visitorDivider;
    @BindView(R.id.lc_silent)
    LineControllerView lcSilent;
    @BindView(R.id.visitor_btn_switch)
    Switch visitorSwitch;

    /**
     * Created on the first upload and reused for every later upload.
     */
    private UploadManager uploadManager;
    /**
     * Upload token for the group_cover scope; it stays empty until getToken succeeds, and upload
     * will not run while it is blank.
     */
    private String token;
    /**
     * JSON response of the last successful cover upload; it is sent as the cover parameter and
     * broadcast after the update succeeds.
     */
    private String coverJson;


    private EasyPopup mPopup;

    /**
     * Set from the group detail; "1" marks the current user as owner, which shows the manager
     * layout and opens the edit screens in onClick_aroundBody0.
     */
    private String owner;
    private String notice;
    private String desc;
    private String groupName;
    /**
     * Starts as the arg_name argument and is replaced by the server value on each detail load.
     */
    private String avChatRoom;
    /**
     * Group id from arg_tag; every request here passes it, and quitGroup also parses it as an
     * integer.
     */
    private String groupId;

    private CategoryDetailGroupMembersAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoryDetailFragment.java", CategoryDetailFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.wellera.lvzhou.ui.fragment.association.CategoryDetailFragment", "android.view.View", "view", "",
                        "void"), 360);
    }

    public static CategoryDetailFragment newInstance(String tag, String name) {

        Bundle args = new Bundle();
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        // init reads arg_tag back as the group id and arg_name as the AV chat room.
        args.putString("arg_tag", tag);
        args.putString("arg_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString("arg_tag");
            avChatRoom = arguments.getString("arg_name");
        }
        // The recycler and popup are set up before any click or network callback can reach
        // mAdapter or mPopup.
        initRecycler();
        initQuitPop();
        // The switches use plain listeners rather than @OnClick, and each click sends the switch's
        // new state to the server.
        muteAllSwitch.setOnClickListener(new CategoryDetailFragment$1(this));
        visitorSwitch.setOnClickListener(new CategoryDetailFragment$2(this));
        // Requested up front so the token is usually ready before the user picks a cover image.
        getToken();
    }

    /**
     * 修改进群方式
     */
    final void isMembersOnly(boolean membersonly) {
        Map<String, Object> params = new HashMap<>();
        // The server gets the flag as the string "1" or "0".
        params.put("membersonly", membersonly ? "1" : "0");
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryDetail(MyApplication.getAccessToken(), groupId, params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // The Switch toggled before the request, so a failure puts the old value
                        // back: turning it on (membersonly true) and failing sets it unchecked
                        // again.
                        visitorSwitch.setChecked(!membersonly);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        ToastUtils.showShort("修改进群方式成功");
                    }
                });
    }

    /**
     * 是否全员禁言
     */
    final void banned(boolean banned) {
        RxHttpUtils.createApi(CategoryApi.class)
                .banned(MyApplication.getAccessToken(), groupId, banned ? 1 :0)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Puts the switch back to its state before the click when the server
                        // rejects the change.
                        muteAllSwitch.setChecked(!banned);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort(getString(R.string.banned_modify_success));
                    }
                });
    }


    private void initRecycler() {
        // Five member avatars per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.white))
                .sizeResId(R.dimen.dp_10)
                .build());
        // Starts with no data; requestData fills it.
        mAdapter = new CategoryDetailGroupMembersAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel item = mAdapter.getItem(position);
                // Positions with no item are ignored.
                if (item != null) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(item.getIm_identifier());
                    bean.setNickname(item.getNickname());
                    // Opens the member's profile by posting an event that carries the new fragment
                    // instead of starting it here.
                    EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The member list loads once, on the first lazy init; after that only REFRESH_GROUP_DETAIL
        // reloads it.
        requestData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment returns to view, so changes made in the name, notice or
        // description editors appear without a manual refresh.
        getGroupDetail();
    }

    private void requestData() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetailsJoinedAndOwnerLists(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupJoinedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupJoinedInfo data) {
                        // setNewData replaces the whole list with the server's items.
                        mAdapter.setNewData(data.getItems());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getGroupDetail() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetails(MyApplication.getAccessToken(), groupId, null)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupDetailsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupDetailsInfo data) {
                        // Replaces the avChatRoom taken from the arguments; the QR code, mute and
                        // member screens read this value.
                        avChatRoom = data.getAVChatRoom();
                        groupName = data.getGroupname();
                        tvName.setText(groupName);
                        toolbar.getTitleTextView().setText(data.getGroupname());
                        notice = data.getNotice();
                        desc = data.getDesc();
                        owner = data.getIsOwner();
                        // setChecked does not fire the switches' click listeners, so loading the
                        // detail sends nothing back to the server.
                        muteAllSwitch.setChecked(StringUtils.equalsIgnoreCase("1",data.getBanned()));
                        visitorSwitch.setChecked(StringUtils.equalsIgnoreCase("1",data.getMembersonly()));
                        // The cover loads only when a non-blank key is present; otherwise the
                        // current image stays.
                        if (data.getCover() != null && !StringUtils.isTrimEmpty(data.getCover().getKey())) {
                            GlideLoader.loadUrlImage(getContext(), data.getCover().getKey(), modifyCoverIv);
                        }
                        // Owners get the manager controls and no quit button, and everyone else
                        // gets only quit; for example, isOwner "0" shows tvQuit and hides
                        // groupManagerLayout.
                        if (owner.equals("1")) {
                            groupManagerLayout.setVisibility(View.VISIBLE);
                            tvQuit.setVisibility(View.GONE);
                        } else {
                            groupManagerLayout.setVisibility(View.GONE);
                            tvQuit.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    static final void onClick_aroundBody0(CategoryDetailFragment fragment, View view, JoinPoint joinPoint) {
        // Runs only when SingleClickAspect lets the click through. The method is static, so the
        // fragment arrives as a parameter.
        switch (view.getId()) {
            case R.id.modify_group_cover_layout://修改社群封面
                fragment.selectImage();
                break;
            case R.id.tv_quit:
                // The popup confirms the quit; the request runs only from the popup's own quit
                // button.
                fragment.mPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_notice://公告
                if ("1".equals(fragment.owner)) {
                    // Owners get the editor and others a read-only view; the first argument 0 goes
                    // with the notice text here and 1 with the description below.
                    fragment.start(CategoryNoticeEditFragment.newInstance(0, fragment.groupId, fragment.notice));
                } else {
                    fragment.start(CategoryNoticeFragment.newInstance(0, fragment.notice));
                }
                break;
            case R.id.category_detail_desc_layout://描述
                if ("1".equals(fragment.owner)) {
                    fragment.start(CategoryNoticeEditFragment.newInstance(1, fragment.groupId, fragment.desc));
                } else {
                    fragment.start(CategoryNoticeFragment.newInstance(1, fragment.desc));
                }
                break;
            case R.id.tv_more://更多成员
                fragment.start(GroupMembersFragment.newInstance(fragment.groupId));
                break;
            case R.id.tv_name://修改群名称
                // A non-owner who taps the name gets no response.
                if ("1".equals(fragment.owner)) {
                    fragment.start(CategoryNameEditFragment.newInstance(fragment.groupId, fragment.groupName));
                }
                break;
            case R.id.ll_qr_code:
                fragment.start(UserQrCodeFragment.newInstance(fragment.groupId, fragment.avChatRoom, fragment.groupName));
                break;
            case R.id.muted_member_list_tv://已禁言列表
                // Owner-only; a null or empty owner, as before the first detail load, blocks it.
                if (!StringUtils.isEmpty(fragment.owner) && StringUtils.equals("1", fragment.owner)) {
                    fragment.start(GroupMemberMuteFragment.newInstance(0, fragment.groupId, fragment.avChatRoom));
                }
                break;
            case R.id.mute_member_tv://禁言成员
                if (!StringUtils.isEmpty(fragment.owner) && StringUtils.equals("1", fragment.owner)) {
                    fragment.start(GroupMemberMuteFragment.newInstance(1, fragment.groupId, fragment.avChatRoom));
                }
                break;
            case R.id.tv_delete_group_member:
                if (!StringUtils.isEmpty(fragment.owner) && StringUtils.equals("1", fragment.owner)) {
                    // Fully qualified to reach the class in the im package, not this package's
                    // GroupMembersFragment used for tv_more.
                    fragment.start(com.wellera.lvzhou.im.GroupMembersFragment.newInstance(fragment.groupId,
                            fragment.avChatRoom));
                }
                break;
        }
    }

    /**
     * These ids must match the R.id values in the switch of onClick_aroundBody0. A view whose id is
     * missing here never reaches it.
     */
    @OnClick({R.id.tv_name, R.id.ll_qr_code, R.id.tv_notice, R.id.tv_manage, R.id.tv_quit, R.id.tv_more,
            R.id.tv_delete_group_member, R.id.mute_member_tv, R.id.muted_member_list_tv,
            R.id.modify_group_cover_layout, R.id.category_detail_desc_layout})
    public void onClick(View view) {
        // 点击交给 SingleClickAspect 处理后再执行 onClick_aroundBody0
        try {
            // The join point records this fragment as both this and target, with the clicked view
            // as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The args array is in the order fragment, view, join point, which is how
            // CategoryDetailFragment$AjcClosure1.run unpacks it.
            aspect.aroundJoinPoint(new CategoryDetailFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked throwables from the aspect leave a method that declares none,
            // without wrapping them.
            throw rethrow(throwable);
        }
    }

    private void initQuitPop() {
        // Built once in init and reused for every quit tap.
        mPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_quit_group_pop, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popup.dismiss());
                    // The popup stays open until quitGroup succeeds and dismisses it.
                    view.findViewById(R.id.tv_quit).setOnClickListener(v -> quitGroup());
                })
                .apply();
    }

    @Override
    public void onEventBusCome(Event event) {
        LogUtils.d("---------------收到群刷新事件:" + event.getData().toString());
        super.onEventBusCome(event);
        // EventCode.J carries a String that is shown as the group name without a reload;
        // REFRESH_GROUP_DETAIL reloads both the members and the details.
        if (event.getCode() == EventCode.J) {
            tvName.setText((String)event.getData());
        } else if (event.getCode() == EventCode.REFRESH_GROUP_DETAIL) {
            requestData();
            getGroupDetail();
        }
    }

    private void quitGroup() {
        // groupId has to be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException before any request is made.
        RxHttpUtils.createApi(CategoryApi.class).quitGroup(MyApplication.getAccessToken(), Integer.valueOf(groupId), avChatRoom)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("已退出社群");
                        // Other screens learn of the quit through QUIT_GROUP_SUCCESS before this
                        // fragment closes its popup and pops itself off the stack.
                        EventBusUtil.sendEvent(new Event<>(EventCode.QUIT_GROUP_SUCCESS));
                        mPopup.dismiss();
                        pop();
                    }
                });
    }

    private void getToken() {
        RxHttpUtils.createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "group_cover")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel data) {
                        // Stored for upload; a failed request leaves the previous value in place.
                        token = data.getUpToken();
                    }
                });
    }

    /**
     * 调用图片选择器
     */
    private void selectImage() {
        // Picks one image with no camera and no crop, compressed at quality 80; the result comes
        // back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(9, 16)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        // Cancelled picks and other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    }
                    // Only the first selection is used, which fits the single-selection mode set
                    // in selectImage.
                    if (selectList.size() > 0) {
                        // 图片选择结果回调
                        String uploadFilePath = selectList.get(0).getAndroidQToPath();
                        // The Android Q path is preferred; a blank one falls back to the
                        // compressed path, then to the original path.
                        if (StringUtils.isTrimEmpty(uploadFilePath)) uploadFilePath = selectList.get(0).getCompressPath();
                        if (StringUtils.isTrimEmpty(uploadFilePath)) uploadFilePath = selectList.get(0).getPath();
                        // The picker's file name becomes the key of the uploaded file.
                        String fileName = selectList.get(0).getFileName();
                        LogUtils.e("-----------uploadFilePath", uploadFilePath);
                        LogUtils.e("-----------fileName", fileName);
                        upload(uploadFilePath, fileName);
                    }
                    break;
            }
        }
    }

    private void upload(String uploadFilePath, String fileName) {
        // Without an upload token the upload cannot run; the token is requested again.
        if (StringUtils.isTrimEmpty(token)) {
            ToastUtils.showShort("上传凭证获取中，请稍后重试");
            // The user has to pick the image again once the new token arrives.
            getToken();
            return;
        }
        // The configuration is built on each call, but only the first call uses it, when
        // uploadManager is created.
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        if (uploadManager == null) {
            uploadManager = new UploadManager(configuration, 3);
        }
        File file = new File(uploadFilePath);
        // fileName is the stored key, and the final null passes no upload options.
        uploadManager.put(file, fileName, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject jsonData) {
                        LogUtils.e("-----------jsonData", jsonData);
                        // A failed upload ends here apart from the log; the cover update runs only
                        // on success.
                        if (info.isOK()) {
                            // The whole upload response JSON, not only its key, becomes the cover
                            // value.
                            coverJson = jsonData.toString();
                            modifyCover();
                        }
                    }
                }, null);
    }

    private void modifyCover() {
        // Stops early when there is no upload response to send.
        if (StringUtils.isTrimEmpty(coverJson)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("cover", coverJson);
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryDetail(MyApplication.getAccessToken(), groupId, params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        ToastUtils.showShort("修改群封面成功");
                        // Loads the image from the key the server returns, so the view shows the
                        // saved cover.
                        if (data.getCover() != null && !StringUtils.isTrimEmpty(data.getCover().getKey())) {
                            GlideLoader.loadUrlImage(getContext(), data.getCover().getKey(), modifyCoverIv);
                        }
                        // Broadcasts the raw upload JSON so other screens can update their copy of
                        // the cover.
                        EventBusUtil.sendEvent(new Event<>(EventCode.HOME_PAGE_COVER_MODIFY, coverJson));
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
