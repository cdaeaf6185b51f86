/*
 * Composes a moments post: either a new post with up to nine images or one video, or a forward of
 * an existing moment or of a group when the arguments carry a MomentItemModel or a group bean.
 * init lays out the mode, and picker screens opened with startActivityForResult hand their choices
 * back through onActivityResult into fields such as selectCategory, labelJson, advertisingMap,
 * otherGroupJson and the location fields; event-bus events also fill the location and the
 * appointed-user list. On draft or publish, checkBasicData gates the flow, uploadMedia sends each
 * file through a Qiniu UploadManager using the token fetched in onLazyInitView, and mediaMap
 * collects the responses. Once every upload has answered, confirmData turns all that state into
 * one parameter map for MomentsApi.addMoment.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentReleaseMediaAdapter;
import com.wellera.lvzhou.adapter.release.GroupsUserAdapter;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.CommonApi;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.AdvertisingDialogRelease;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.SerializableMap;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.model.friends.UserFriendsInfo;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.AdvertisingActivity;
import com.wellera.lvzhou.ui.activity.FlowTagActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.activity.SelectGroupActivity;
import com.wellera.lvzhou.ui.layout.MomentTweetLayout;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.LocationUtils;
import com.wellera.lvzhou.util.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.extension.plugin.location.AMapLocationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 * Holds the whole composing state in mutable fields, so onActivityResult, receiveEvent and the
 * upload callbacks all write to the same values that confirmData reads at submit time.
 */
public class ReleaseMomentFragment extends BaseDefFragment {
    private static final String TAG = "ReleaseMomentFragment";

    /**
     * Request codes for the picker screens, matched in the single switch of onActivityResult next
     * to PictureConfig.CHOOSE_REQUEST, so each must differ from the others or the switch would not
     * compile.
     */
    public static final int REQUEST_FLOW = 1;
    public static final int REQUEST_GROUP = 2;
    public static final int REQUEST_USER = 3;
    public static final int REQUEST_ADVERT = 4;
    public static final int REQUEST_LOCATION = 5;
    /**
     * Values of the action argument. They are also reassigned from the MIME type of the first
     * picked file, and they decide both whether init opens the gallery at once and whether
     * confirmData sends images or a video.
     */
    public static final int ACTION_PHOTO = 4097;
    public static final int ACTION_VIDEO = 4098;
    @BindView(R.id.toolbar) ActionBarCommon topBar;
    @BindView(R.id.tv_draft) TextView tvDraft;
    @BindView(R.id.rl_moment_release_media) RelativeLayout rlReleaseMedia;
    @BindView(R.id.rv_media) RecyclerView rvMedia;
    @BindView(R.id.tv_word_count) TextView tvCount;
    @BindView(R.id.et_intro) EditText etIntro;
    @BindView(R.id.layout_moment_release_tweet) MomentTweetLayout tweetView;
    @BindView(R.id.ll_release_moment_group) LinearLayout llGroup;
    @BindView(R.id.tv_select_category) TextView tvCategory;
    @BindView(R.id.tv_select_user) TextView tvUser;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_category_list) TextView tvCategoryList;
    @BindView(R.id.tv_advertising) TextView tvAdvertising;
    @BindView(R.id.tv_advertising_list) TextView tvAdvertisingList;
    @BindView(R.id.switch_button) Switch switchButton;
    @BindView(R.id.tv_release_moment_group) TextView tvGroup;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    private GroupsUserAdapter mAdapter;
    /**
     * Category list filled by requestData. REQUEST_FLOW results are resolved by id against it, so
     * categories chosen before the request succeeds produce no labels.
     */
    private List<CategoryTypeModel> mList = new ArrayList<>();

    /**
     * Ids of the chosen categories, in the order they were resolved, sent back to the category and
     * user pickers so those screens receive the current selection.
     */
    ArrayList<Integer> selectCategory = new ArrayList<>();
    /**
     * Advertising targeting values read by key: push_number, sex, age_group and person_number.
     * onClick uses push_number for the voucher prompt, and confirmData turns all four into put_*
     * parameters.
     */
    Map<String, Object> advertisingMap = new HashMap<>();

    private MomentReleaseMediaAdapter mMediaAdapter;
    /**
     * Media shown in the grid. It may end with addMedia, the placeholder cell with id -1 that
     * opens the gallery when tapped.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Maps each media item handed to upload to its upload response JSON. An empty string means the
     * upload is still pending or has failed. LinkedHashMap keeps the order in which uploads were
     * started, and getPhotoJson sends image keys in that order.
     */
    private Map<LocalMedia, String> mediaMap = new LinkedHashMap<>();
    /**
     * Upload token set by getToken. It stays null until that request succeeds.
     */
    private String token;
    /**
     * Location fields sent with the post. They are set by a location event, by the map picker
     * result (address only) or by the city picker. A latitude or longitude of 0 is treated as
     * unset and left out of the request.
     */
    private String cityName = "";
    private String cityCode = "";
    private String address = "";
    private double lon;
    private double lat;

    private CommunityInfoModel communityInfoModel;
    /**
     * JSON of the group chosen on the group-select screen, built by getOtherGroupJson and sent as
     * moment_other_group when not blank.
     */
    private String otherGroupJson;
    /**
     * Placeholder LocalMedia with id -1. It is removed before uploading and before the picker's
     * preselection, so it is never treated as a real file.
     */
    private LocalMedia addMedia;
    private MomentItemModel.MomentOtherGroupBean groupBean;

    private UploadManager uploadManager;
    private MomentItemModel momentItemModel;
    /**
     * Current media mode. It starts from the arguments and follows the last gallery pick; a value
     * of 0, when neither photo nor video was requested, makes confirmData take the video branch
     * and fall back to type 0 if no video was uploaded.
     */
    private int action;
    /**
     * JSON array of the chosen categories from getLabelJson. It is an empty string when the
     * selection is cleared.
     */
    private String labelJson;
    /**
     * Set just before uploadMedia runs. It is read later by confirmData for moment_state and by
     * the success callback for the toast text.
     */
    private boolean isDraft;
    private boolean isGroup;

    /**
     * Stores the group bean and the arg_boolean flag only when isGroup is true and the bean is
     * non-null, so a true flag always comes with arg_data_2.
     */
    public static ReleaseMomentFragment newInstance(MomentItemModel model, int action, boolean isGroup, MomentItemModel.MomentOtherGroupBean groupBean) {
        Bundle args = new Bundle();
        ReleaseMomentFragment fragment = new ReleaseMomentFragment();
        args.putSerializable("arg_data", model);
        args.putInt("arg_int", action);
        if (isGroup && groupBean != null) {
            args.putBoolean("arg_boolean", true);
            args.putSerializable("arg_data_2", groupBean);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_release_moment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            momentItemModel = (MomentItemModel) bundle.getSerializable("arg_data");
            groupBean = (MomentItemModel.MomentOtherGroupBean) bundle.getSerializable("arg_data_2");
            action = bundle.getInt("arg_int");
            isGroup = bundle.getBoolean("arg_boolean", false);
        }
        // Forward mode hides the media grid and the draft button and shows the forwarded moment
        // instead, so no media is uploaded on this path.
        if (momentItemModel != null) {
            rlReleaseMedia.setVisibility(View.GONE);
            tweetView.setVisibility(View.VISIBLE);
            tweetView.setMomentInfo(momentItemModel);
            topBar.getTitleTextView().setText("转发朋友圈");
            tvDraft.setVisibility(View.GONE);
        } else if (isGroup && groupBean != null) {
            fillMomentItem();
            rlReleaseMedia.setVisibility(View.GONE);
            tweetView.setVisibility(View.VISIBLE);
            tweetView.setMomentInfo(momentItemModel);
            topBar.getTitleTextView().setText("转发朋友圈");
            tvDraft.setVisibility(View.GONE);
        } else {
            rlReleaseMedia.setVisibility(View.VISIBLE);
            tweetView.setVisibility(View.GONE);
            topBar.getTitleTextView().setText("发布朋友圈");
            tvDraft.setVisibility(View.VISIBLE);
            // The grid starts with only the placeholder, so the first tap opens the mixed
            // image-or-video picker.
            addMedia = new LocalMedia();
            addMedia.setId(-1);
            selectList.add(addMedia);
            rvMedia.setLayoutManager(new GridLayoutManager(_mActivity, 3));
            mMediaAdapter = new MomentReleaseMediaAdapter(selectList);
            mMediaAdapter.loadMoreEnd(true);
            mMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // With only the placeholder present, selectMedia lets the user choose images
                    // or a video. When media already exists, tapping the trailing placeholder
                    // reopens the gallery limited to the current kind. Taps on real media cells do
                    // nothing here.
                    if (selectList.size() == 1 && selectList.get(i).getId() == -1) {
                        selectMedia();

                    } else if (i == selectList.size() - 1 && selectList.get(i).getId() == -1) {
                        selectImage(action == ACTION_VIDEO);
                    }
                }
            });
            mMediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.iv_delete:
                            // This removes the tapped media, with its upload if one was made,
                            // and puts the placeholder back if it was missing, as after a full
                            // pick of 9 photos or a video.
                            if (selectList.size() > i) {
                                mediaMap.remove(selectList.remove(i));
                                if (!selectList.contains(addMedia)) {
                                    selectList.add(addMedia);
                                }
                                mMediaAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            });
            rvMedia.setAdapter(mMediaAdapter);
        }

        // Grid of appointed users, five per row. It starts empty and is filled by receiveEvent,
        // not by the user-picker result.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        mAdapter = new GroupsUserAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Starts the location service (stopped again in onDestroy) and opens the map screen. Its
        // result arrives under REQUEST_LOCATION.
        tvCity.setOnClickListener(v -> {
            LocationUtils.getInstance().startLocalService();
            Intent intent = new Intent(getActivity(), AMapLocationActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, REQUEST_LOCATION);
        });

        tvCategory.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, FlowTagActivity.class);
            intent.putExtra("arg_int", 6);
            if (ListUtil.isNotEmpty(selectCategory)) {
                intent.putExtra("arg_data", selectCategory);
            }
            startActivityForResult(intent, REQUEST_FLOW);
        });
        // Opens the user picker with the same extras as the category picker, including the chosen
        // category ids. Its result arrives under REQUEST_USER.
        tvUser.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, ReleaseSearchUserActivity.class);
            intent.putExtra("arg_int", 6);
            if (ListUtil.isNotEmpty(selectCategory)) {
                intent.putExtra("arg_data", selectCategory);
            }
            startActivityForResult(intent, REQUEST_USER);
        });
        tvAdvertising.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, AdvertisingActivity.class);
            // Wraps the current targeting map in SerializableMap so it can be sent to the
            // advertising screen as an Intent extra.
            if (advertisingMap != null) {
                SerializableMap advertbean = new SerializableMap();
                advertbean.setMap(advertisingMap);
                intent.putExtra("arg_data", advertbean);
            }
            startActivityForResult(intent, REQUEST_ADVERT);
        });
        llGroup.setOnClickListener(view -> {
            Intent intent = new Intent(_mActivity, SelectGroupActivity.class);
            if (communityInfoModel != null) {
                intent.putExtra("arg_data", communityInfoModel);
            }
            startActivityForResult(intent, REQUEST_GROUP);
        });
        // Caps the text by StringUtil.getWordsLength at 2000. onTextChanged records how many
        // characters the last edit inserted, and afterTextChanged deletes that whole inserted span
        // ending at the cursor when the cap is passed. For example, pasting 5 characters that
        // leave the cursor at 103 deletes 98 to 103 and puts the cursor back at 98.
        etIntro.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            private int before;

            @Override
            public void onTextChanged(CharSequence s, int mStart, int mBefore, int mCount) {
                start = mStart;
                count = mCount;
                before = mBefore;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int mStart, int mCount, int mAfter) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int editEnd = etIntro.getSelectionEnd();
                // The listener is detached while it deletes text and moves the cursor, so those
                // edits do not re-enter afterTextChanged, and it is reattached at the end.
                etIntro.removeTextChangedListener(this);
                if (StringUtil.getWordsLength(editable.toString()) > 2000) {
                    ToastUtils.showShort("最多只能输入2000个文字哦");
                    editable.delete(editEnd - count, editEnd);
                    editEnd -= count;
                }
                tvCount.setText("" + StringUtil.getWordsLength(editable.toString()) + "/2000");
                etIntro.setSelection(editEnd);
                etIntro.addTextChangedListener(this);
            }
        });
        // Opens the gallery at once only for ACTION_PHOTO or ACTION_VIDEO; any other action leaves
        // the grid showing just the placeholder.
        if (action == ACTION_PHOTO) {
            selectImage(false);
        } else if (action == ACTION_VIDEO) {
            selectImage(true);
        }
    }

    private void fillMomentItem() {
        momentItemModel = new MomentItemModel();
        momentItemModel.moment_release_type = "6";
        momentItemModel.moment_other_group = groupBean;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == 196610) {
            ImLocationBean bean = (ImLocationBean) event.getData();
            if (bean != null) {
                LogUtils.d("---------------location:" + event.getData().toString());
                cityName = bean.city;
                cityCode = bean.cityCode;
                address = bean.address;
                lat = bean.lat;
                lon = bean.lng;
                tvCity.setText(cityName);
            }
        } else if (event.getCode() == 131090) {
            UserFriendsInfo bean = (UserFriendsInfo) event.getData();
            userList.clear();
            userList.addAll(bean.getUserFriendsInfoBeanList());
            mAdapter.setNewData(userList);
        }
    }

    @Override
    public void onDestroy() {
        LocationUtils.getInstance().stopLocalService();
        super.onDestroy();
    }

    @Override
    protected void initTitleBar() {
        // Back closes the host directly when it is ReleaseMomentActivity, and otherwise posts an
        // event for the host to handle. The success callback in confirmData uses the same
        // branching.
        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                if (_mActivity instanceof ReleaseMomentActivity) {
                    _mActivity.finish();
                } else {
                    EventBusUtil.sendEvent(new Event<>(131092));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
        getToken();
    }

    /**
     * Shows the loading dialog and dismisses it on both success and error. On success it replaces
     * mList with the server list.
     */
    private void requestData() {
        showLoadingDialog();
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryType(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> data) {
                        dismissDialog();
                        mList = data;
                    }
                });
    }

    /**
     * Requests an upload token for the "moment" scope. On error it only shows a toast and leaves
     * token as it was.
     */
    private void getToken() {
        RxHttpUtils.createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "moment")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel data) {
                        token = data.getUpToken();
                    }
                });
    }


    @OnClick({R.id.tv_draft, R.id.tv_confirm})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_draft:
                if (checkBasicData()) {
                    isDraft = true;
                    uploadMedia();
                }
                break;
            case R.id.tv_confirm:
                if (checkBasicData()) {//发布
                    isDraft = false;
                    String pushNumber = (String) advertisingMap.get("push_number");
                    if (!TextUtils.isEmpty(pushNumber)) {
                        try {
                            double pushNumInt = Double.parseDouble(pushNumber);
                            AdvertisingDialogRelease dialogRelease = new AdvertisingDialogRelease(_mActivity);
                            dialogRelease.setMessage("需扣除" + String.valueOf(pushNumInt / 100) + "代金券");
                            dialogRelease.setOnclick(v -> {
                                uploadMedia();
                            });
                            dialogRelease.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        uploadMedia();
                    }
                }
                break;
        }
    }

    /**
     * Opens the gallery for images only or video only, preselecting the current items without the
     * placeholder. The result comes back under PictureConfig.CHOOSE_REQUEST and replaces the whole
     * selection.
     */
    private void selectImage(boolean hasVideoResource) {
        List<LocalMedia> list = new ArrayList<>(selectList);
        list.remove(addMedia);
        PictureSelector.create(this)
                .openGallery(hasVideoResource ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(9)// 多选时可选的数量
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)// 每行多少张图片
                .isReturnEmpty(false)// 空的时候是否提示
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 横竖屏
                .isOriginalImageControl(true)//  是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE 或 PictureConfig.SINGLE
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)// 同步false或异步true 压缩
                .withAspectRatio(9, 16)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(list)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same gallery setup as selectImage but offering both kinds. The pick cannot mix images with a
     * video, which is why onActivityResult can decide the mode from the first item's MIME type
     * alone.
     */
    private void selectMedia() {
        List<LocalMedia> list = new ArrayList<>(selectList);
        list.remove(addMedia);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(9)// 多选时可选的数量
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)// 每行多少张图片
                .isReturnEmpty(false)// 空的时候是否提示
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 横竖屏
                .isOriginalImageControl(true)//  是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE 或 PictureConfig.SINGLE
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)// 同步false或异步true 压缩
                .withAspectRatio(9, 16)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(list)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Appointed users received through the event bus and shown in mRecyclerView; getUserJson
     * serializes them at submit time.
     */
    List<UserFriendsInfoBean> userList = new ArrayList<>();

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        StringBuilder stringBuilder;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://选择多媒体文件
                // A new gallery pick replaces the selection and clears mediaMap, so files uploaded
                // earlier are forgotten and the next submit uploads everything again.
                selectList.clear();
                mediaMap.clear();
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                if (ListUtil.isEmpty(selectList)) return;
                // A video pick sets ACTION_VIDEO and adds no placeholder, which limits the post to
                // that one video. Images add the placeholder back only below 9. For example, 4
                // images show 5 cells, while 9 images show 9 cells with no add cell.
                if (selectList.get(0).getMimeType().startsWith("video")) {
                    action = ACTION_VIDEO;
                } else {
                    action = ACTION_PHOTO;
                    if (selectList.size() < 9) {
                        selectList.add(addMedia);
                    }
                }
                mMediaAdapter.notifyDataSetChanged();
                break;
            case REQUEST_FLOW://选择分类
                if (data == null) return;
                // Rebuilds the selection from the returned ids, following their order, and marks
                // each matched model as checked. Ids missing from mList are dropped. For example,
                // ids [3, 1] give the text "#name3 #name1 " and a labelJson with two entries.
                selectCategory.clear();
                ArrayList<Integer> category = data.getIntegerArrayListExtra("arg_data");
                if (ListUtil.isNotEmpty(category) && ListUtil.isNotEmpty(mList)) {
                    List<CategoryTypeModel> categoryTypeModels = new ArrayList<>();
                    stringBuilder = new StringBuilder();
                    for (int id : category) {
                        for (CategoryTypeModel model : mList) {
                            if (model.getId() == id) {
                                model.setCheck(true);
                                categoryTypeModels.add(model);
                                selectCategory.add(model.getId());
                                stringBuilder.append("#").append(model.getCategory_name()).append(" ");
                            }
                        }
                    }
                    tvCategoryList.setVisibility(View.VISIBLE);
                    tvCategoryList.setText(stringBuilder);
                    labelJson = getLabelJson(categoryTypeModels);
                } else {
                    tvCategoryList.setVisibility(View.GONE);
                    tvCategoryList.setText("");
                    labelJson = "";
                }

                break;
            case REQUEST_USER://@用户
                ImUserModel model = (ImUserModel) data.getSerializableExtra("arg_data");
                break;
            case REQUEST_ADVERT://广告
                if (data == null) {
                    return;
                }
                // Takes the returned targeting map and builds a summary that joins non-empty
                // values with "、" and then cuts the trailing separator. For example, push_number
                // "100" and sex "男" with the other two empty give "100人、男".
                advertisingMap.clear();
                SerializableMap map = (SerializableMap) data.getSerializableExtra("arg_data");
                if (map.getMap() != null) {
                    advertisingMap = map.getMap();
                    tvAdvertisingList.setVisibility(View.VISIBLE);
                    String resultStr = "";
                    if(!advertisingMap.get("push_number").equals("")){
                        resultStr += advertisingMap.get("push_number")+"人、";
                    }
                    if(!advertisingMap.get("sex").equals("")){
                        resultStr += advertisingMap.get("sex")+"、";
                    }
                    if(!advertisingMap.get("age_group").equals("")){
                        resultStr += advertisingMap.get("age_group")+"、";
                    }
                    if(!advertisingMap.get("person_number").equals("")){
                        resultStr += "每人"+advertisingMap.get("person_number")+"次、";
                    }
                    // An empty summary means no targeting value was set, so the summary view is
                    // hidden.
                    if(resultStr.isEmpty()){
                        tvAdvertisingList.setVisibility(View.GONE);
                        tvAdvertisingList.setText("");
                    }else{
                        tvAdvertisingList.setText(resultStr.substring(0, resultStr.length() - 1));
                    }
                } else {
                    tvAdvertisingList.setVisibility(View.GONE);
                    tvAdvertisingList.setText("");
                }
                break;
            case REQUEST_GROUP://群聊
                // Keeps the chosen group for reopening the picker and builds otherGroupJson. A
                // null result leaves the previous group and JSON unchanged.
                communityInfoModel = (CommunityInfoModel) data.getSerializableExtra("arg_data");
                if (communityInfoModel != null) {
                    tvGroup.setText(communityInfoModel.getGroupname());
                    otherGroupJson = getOtherGroupJson(communityInfoModel);
                }
                break;
            case REQUEST_LOCATION:
                if (data != null) {
                    // The map result replaces only the address and the label. City name, city code
                    // and coordinates keep whatever was set before.
                    String position = data.getStringExtra("poi");
                    address = position;
                    tvCity.setText(position);
                }
                break;
        }
    }

    /**
     * Produces a JSON array of {id, category_name} objects. An empty input returns "", which
     * confirmData treats as no label.
     */
    private String getLabelJson(List<CategoryTypeModel> categoryTypeModels) {
        String json = "";
        JSONArray jsonArray = new JSONArray();
        for (CategoryTypeModel model : categoryTypeModels) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", model.getId());
                jsonObject.put("category_name", model.getCategory_name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        if (jsonArray.length() > 0) {
            json = jsonArray.toString();
        }
        return json;
    }

    /**
     * Builds a single object with the group's id and name under the key names exactly as written,
     * sent as moment_other_group.
     */
    private String getOtherGroupJson(CommunityInfoModel communityInfoModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gruop_id", communityInfoModel.getId());
            jsonObject.put("gruop_name", communityInfoModel.getGroupname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Serializes the forwarded group with a nested cover object. A JSONException stops at the
     * failing put, and the object built up to that point is still returned.
     */
    private String getGroupJson(MomentItemModel.MomentOtherGroupBean bean) {
        JSONObject jsonObject = new JSONObject();
        JSONObject coverject = new JSONObject();
        try {
            jsonObject.put("group_name", bean.group_name);
            jsonObject.put("cover_type", bean.cover_type);
            jsonObject.put("group_AVChatRoom", bean.group_AVChatRoom);

            jsonObject.put("group_desc", bean.group_desc);
            jsonObject.put("gruop_id", bean.gruop_id);
            jsonObject.put("video_url", bean.video_url);
            coverject.put("url", bean.cover.url);
            coverject.put("key", bean.cover.key);
            coverject.put("w", bean.cover.w);
            coverject.put("h", bean.cover.h);
            coverject.put("id", bean.cover.id);
            jsonObject.put("cover", coverject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds one {user_id, nickname, avatar, im_identifier} object per appointed user. An entry
     * whose put throws is skipped because the array put sits inside the try. An empty list gives
     * "".
     */
    private String getUserJson() {
        String json = "";
        JSONArray jsonArray = new JSONArray();
        for (UserFriendsInfoBean userModel : userList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", userModel.getId());
                jsonObject.put("nickname", userModel.getNickname());
                jsonObject.put("avatar", userModel.getAvatar());
                jsonObject.put("im_identifier", userModel.getIm_identifier());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonArray.length() > 0) {
            json = jsonArray.toString();
        }
        return json;
    }

    /**
     * The only content check before uploading: blank text, or text under 2 by
     * StringUtil.getWordsLength, shows a toast and stops the submit.
     */
    private boolean checkBasicData() {
        String content = etIntro.getText().toString();
        if (StringUtils.isTrimEmpty(content) || StringUtil.getWordsLength(content) < 2) {
            ToastUtils.showShort("请输入两个字符以上内容!");
            return false;
        }
        return true;
    }

    /**
     * 开始上传媒体资源
     */
    private void uploadMedia() {
        // The placeholder is dropped so only real files are uploaded. With no media left, the post
        // goes straight to confirmData.
        selectList.remove(addMedia);
        if (ListUtil.isEmpty(selectList)) {
            confirmData();
        } else {
            // The upload manager is created once, on the first submit that has media, with a
            // 10-second connect timeout and a 60-second response timeout, and is reused for later
            // retries.
            if (uploadManager == null) {
                Configuration configuration = new Configuration.Builder()
                        .connectTimeout(10)
                        .responseTimeout(60)
                        .build();
                uploadManager = new UploadManager(configuration, 3);
            }
            showLoadingDialog(_mActivity, "正在上传");
            // An empty mediaMap means a first attempt, so every item is uploaded. Otherwise only
            // entries still holding "" are re-sent. For example, if 2 of 3 images succeeded
            // before, only the third is uploaded again. If none are pending, the post is submitted
            // at once.
            if (mediaMap.isEmpty()) {
                for (LocalMedia item : selectList) {
                    upload(item);
                }
            } else {
                boolean uploadFinish = true;
                for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue())) {
                        upload(entry.getKey());
                        uploadFinish = false;
                    }
                }
                if (uploadFinish) {
                    dismissDialog();
                    confirmData();
                }
            }
        }
    }

    /**
     * Picks the file path in this order: the original when the original-image option is on, then
     * the compressed file, then the plain path unless it is a content URI, then the Android Q copy
     * path. An item with no path is never entered in mediaMap and so never holds up completion.
     */
    private void upload(LocalMedia item) {
        String filePath = "";
        if (item.isOriginal()) {
            filePath = item.getOriginalPath();
        }
        if (TextUtils.isEmpty(filePath) && item.isCompressed()) {
            filePath = item.getCompressPath();
        }
        if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(item.getPath()) && !item.getPath().startsWith("content")) {
            filePath = item.getPath();
        }
        if (TextUtils.isEmpty(filePath)) {
            filePath = item.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(filePath)) {
            String fileName = item.getFileName();
            // Marking the item pending before starting the upload makes isUploadFinish wait for
            // it.
            mediaMap.put(item, "");
            File uploadFile = new File(filePath);
            // The file name becomes the upload key. On success the response JSON is stored, and
            // the upload that completes the set triggers confirmData. On failure a toast is shown
            // and the entry stays "", so the next tap re-uploads only that file.
            uploadManager.put(uploadFile, fileName, token, (key, respInfo, jsonData) -> {
                if (respInfo.isOK()) {
                    mediaMap.put(item, jsonData.toString());
                    if (isUploadFinish()) {
                        dismissDialog();
                        confirmData();
                    }
                } else {
                    dismissDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            }, null);
        }
    }

    /**
     * Returns true when every entry holds a response. An empty map also counts as finished.
     */
    private boolean isUploadFinish() {
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the "key" field of the upload response for a video entry, with the last one winning
     * when there are several. It returns "" when there is no video or the response does not parse.
     */
    private String getVideoUrl() {
        String url = "";
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            LocalMedia localMedia = entry.getKey();
            if (localMedia.getMimeType().startsWith("video")) {
                String value = entry.getValue();
                try {
                    url = new JSONObject(value).optString("key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * Collects the "key" of each image response in mediaMap order and serializes the list with
     * Gson as a JSON array of strings. It returns "" when there are no images.
     */
    private String getPhotoJson() {
        String json = "";
        List<String> list = new ArrayList<>();
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            LocalMedia localMedia = entry.getKey();
            if (localMedia.getMimeType().startsWith("image")) {
                String value = entry.getValue();
                try {
                    list.add(new JSONObject(value).optString("key"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (ListUtil.isNotEmpty(list)) {
            json = GsonUtils.toJson(list);
        }
        return json;
    }

    /**
     * Builds the addMoment parameters. A non-null momentItemModel, which includes the synthetic
     * group model, means a forward, with moment_is_forward 2.
     */
    private void confirmData() {
        boolean isTweet = momentItemModel != null;
        String content = etIntro.getText().toString();
        HashMap<String, Object> map = new HashMap<>();

        if (isTweet) {//转发动态
            map.put("moment_is_forward", 2);
            // A group forward (type "6") sends the group id as moment_forward_id and forces
            // moment_private to 1. Other forwards send the moment id and take privacy from the
            // switch.
            if (TextUtils.equals(momentItemModel.moment_release_type, "6")) {
                if (!StringUtils.isTrimEmpty(groupBean.gruop_id)) {
                    map.put("moment_forward_id", groupBean.gruop_id);//圈子id
                }
                map.put("moment_private", 1);
            } else {
                if (!StringUtils.isTrimEmpty(momentItemModel.id)) {
                    map.put("moment_forward_id", momentItemModel.id);//动态id
                }
                map.put("moment_private", switchButton.isChecked() ? 1 : 0);
            }

            // Types "3", "4" and "6" are passed through unchanged; any other forwarded type is
            // sent as 0.
            if (TextUtils.equals(momentItemModel.moment_release_type, "3") || TextUtils.equals(momentItemModel.moment_release_type, "4") || TextUtils.equals(momentItemModel.moment_release_type, "6")) {
                map.put("moment_release_type", momentItemModel.moment_release_type);//沿用原动态的类型
            } else {
                map.put("moment_release_type", 0);//转发类型  0图文，1视频
            }
            if (isGroup) {
                if (groupBean != null) {
                    String group = getGroupJson(groupBean);
                    map.put("moment_group", group);
                }
            }
        } else {//正常发布
            // A new photo post sends type 0 with the image keys. Any other action sends type 1
            // only when a video key exists; otherwise, as in a text-only post, it sends type 0
            // with no media fields.
            if (action == ACTION_PHOTO) {
                map.put("moment_release_type", 0);//类型  0图文，1视频
                map.put("moment_images", getPhotoJson());//图片json
            } else {
                String videoUrl = getVideoUrl();//视频地址
                if (!TextUtils.isEmpty(videoUrl)) {
                    map.put("moment_release_type", 1);//类型  0图文，1视频
                    map.put("moment_video_url", videoUrl);
                } else {
                    map.put("moment_release_type", 0);
                }
            }
        }
        map.put("moment_state", isDraft ? 0 : 1);//草稿为0，发布为1
        map.put("moment_content", content);//内容
        if (!StringUtils.isTrimEmpty(labelJson)) {
            map.put("moment_label", labelJson);//分类json
        }
        if (!StringUtils.isTrimEmpty(otherGroupJson)) {
            map.put("moment_other_group", otherGroupJson);//群聊json
        }
        String userJson = getUserJson();
        if (!StringUtils.isTrimEmpty(userJson)) {
            map.put("moment_appoint_user", userJson);//指定用户json
        }
        map.put("moment_citycode", cityCode);//城市代码
        map.put("moment_location", cityName);//城市名
        map.put("moment_placename", address);//位置名
        // Coordinates are sent only when positive, so values reset to 0 by the city picker are
        // left out.
        if (lat > 0) {
            map.put("moment_latitude", lat);//纬度
        }
        if (lon > 0) {
            map.put("moment_longitude", lon);//经度
        }

        // Any non-empty targeting value sets is_ad to 1. sex "男" maps to 1, "女" to 2 and anything
        // else to 0. age_group is split on "~", so "18~25" sends 18 and 25. push_number is parsed
        // as an int here, unlike the double parse in onClick.
        String pushNumber = (String) advertisingMap.get("push_number");//推送人数
        String sex = (String) advertisingMap.get("sex");
        String ageGroup = (String) advertisingMap.get("age_group");
        String personNumber = (String) advertisingMap.get("person_number");
        if (!TextUtils.isEmpty(pushNumber)) {
            map.put("is_ad", 1);
            map.put("put_num", Integer.parseInt(pushNumber));
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("is_ad", 1);
            int ssex = 0;
            if (sex.equals("男")) {
                ssex = 1;
            } else if (sex.equals("女")) {
                ssex = 2;
            }
            map.put("put_sex", ssex);
        }
        if (!TextUtils.isEmpty(ageGroup)) {
            map.put("is_ad", 1);
            String[] array = ageGroup.split("~");
            int from = Integer.parseInt(array[0]);
            int to = Integer.parseInt(array[1]);
            map.put("put_age_from", from);
            map.put("put_age_to", to);
        }
        if (!TextUtils.isEmpty(personNumber)) {
            map.put("is_ad", 1);
            map.put("put_user_num", Integer.parseInt(personNumber));
        }
        Log.d("发朋友圈", map.toString());
        // Copies the forward flag into a final local so the callback can choose the toast text.
        boolean forward = isTweet;
        RxHttpUtils
                .createApi(MomentsApi.class)
                .addMoment(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // isDraft is read when the response arrives. A published group forward
                        // also posts an extra event before the toast, and the host then closes the
                        // same way as with the back icon.
                        if (ReleaseMomentFragment.this.isDraft) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            if (momentItemModel != null && TextUtils.equals(momentItemModel.moment_release_type, "6")) {
                                EventBusUtil.sendEvent(new Event<>(131078));
                            }
                            ToastUtils.showShort(forward ? "转发成功" : "发布成功");
                        }
                        if (_mActivity instanceof ReleaseMomentActivity) {
                            _mActivity.finish();
                        } else {
                            EventBusUtil.sendEvent(new Event<>(131092));
                        }
                    }
                });
    }

    /**
     * Holds the city-list subscription so onDestroyView can drop it and a late response does not
     * open the picker after the view is gone.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        mCityDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Loads the city list on the IO scheduler, converts and sorts it by pinyin on the computation
     * scheduler, and opens the picker on the main thread. Errors show the exception message as a
     * toast.
     */
    private void openCityPickerPage() {
        RxHttpUtils
                .createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> response) throws Exception {
                        List<City> result = new ArrayList<>();
                        CityModel data = response.getData();
                        for (CityItemModel itemModel : data.citys) {
                            City city = new City(itemModel.name, itemModel.province, itemModel.letter, itemModel.code);
                            result.add(city);
                        }
                        Collections.sort(result, new Comparator<City>() {
                            @Override
                            public int compare(City o1, City o2) {
                                return o1.getPinyin().compareTo(o2.getPinyin());
                            }
                        });
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCityDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        openCityChooseDialog(cities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the city picker with the loaded list. Picking a city resets the coordinates and the
     * address, so stale map-picker values are not sent with the new city; in the catch branch the
     * city fields are cleared and the prompt label is shown again. Locate and cancel do nothing.
     */
    private void openCityChooseDialog(List<City> cities) {
        CityPicker.from(getActivity())
                .enableAnimation(true) //启用动画效果
                .setCities(cities)  //自定义城市数据
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        try {
                            cityName = data.getName();
                            cityCode = data.getCode();
                            tvCity.setText(cityName);
                            lon = 0;
                            lat = 0;
                            address = "";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            cityName = "";
                            cityCode = "";
                            tvCity.setText("选择城市");
                        }

                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }
}
