/*
 * Shows a community group's photo and video album as a three-column paged grid that ends in an add
 * placeholder, and lets owners, managers and members upload new media. Pages come from
 * getGroupList, which appends the placeholder (cover_type -1) after a first-page load and inserts
 * later pages before it, so it stays last. Tapping the last cell opens the picture selector. Its
 * result flows through onActivityResult to upload, which sends the file to Qiniu with the token
 * fetched in onLazyInitView, and then to addGroupMedia, which registers the file with the group
 * and inserts it before the placeholder. Likes are sent on child clicks, and like changes arriving
 * by event bus are mirrored onto matching items.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.GalleryListAdapter;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.events.EventIntentVideoList;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;
import com.wellera.lvzhou.model.home.moment.GalleryListEntity;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.ApplyGroupActivity;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.util.ListUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 圈子相册
 */
public class GroupGalleryFragment extends BaseDefFragment {

    /**
     * A single placeholder instance reused across refreshes; setLikeMedia skips it by identity,
     * and the item-click handler removes it from a copy before opening the viewer.
     */
    private GalleryItemModel addBean;
    private GalleryListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private CommunityInfoModel groupModel;
    private ActionBarCommon topBar;
    private TextView tvEmpty;
    private boolean isFirst = true;
    private int pageIndex = 1;
    /**
     * Total pages from the last reply's meta; 0 until one arrives, so a load-more before then ends
     * paging.
     */
    private int pageCount;
    private boolean canLoadMore = true;
    /**
     * Built on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * Upload token from getGroupToken; null until that request succeeds, and upload passes
     * whatever value it holds at the time.
     */
    private String mToken;
    /**
     * Refilled from each selector result; only its first entry is uploaded.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The group travels as a Serializable argument; init reads it back, and canUpload, the delete
     * rule and every request depend on it.
     */
    public static GroupGalleryFragment newInstance(CommunityInfoModel model) {
        Bundle args = new Bundle();
        GroupGalleryFragment fragment = new GroupGalleryFragment();
        args.putSerializable("arg_data", model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示与隐藏 Fragment 时会回调该方法
     *
     * @param isVisibleToUser 通过该参数知道 Fragment 是显示还是隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_gallery_list;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupModel = (CommunityInfoModel) bundle.getSerializable("arg_data");
        }
        //列表末尾的添加按钮占位项
        addBean = new GalleryItemModel();
        // -1 sets the placeholder apart from the 1 or 2 that addGroupMedia sends for uploaded
        // images and videos.
        addBean.cover_type = -1;

        mRecyclerView = rootView.findViewById(R.id.rv_moment_comment_list);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        topBar = rootView.findViewById(R.id.toolbar);

        //初始化recyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        mAdapter = new GalleryListAdapter(null);
        // getGroupList reads the pageIndex field itself, so raising it first is what selects the
        // next page.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getGroupList(1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A copy is taken so removing the placeholder does not alter the adapter's own list.
            // Example: with 5 media plus the placeholder the size is 6, so tapping position 5
            // starts an upload.
            List<GalleryItemModel> data = new ArrayList<>(mAdapter.getData());
            if (position == data.size() - 1) {
                if (canUpload()) {
                    //上传文件
                    selectMedia();
                } else {
                    showNotifyDialog();
                }
            } else {
                // The placeholder is last, so removing it leaves every real item at its old
                // position and position still indexes the tapped item in the copy.
                data.remove(addBean);

                // Only managers and owners may delete in the viewer; plain members can upload but
                // not delete.
                boolean canDelete = TextUtils.equals(groupModel.getIsManager(), "1") ||
                        TextUtils.equals(groupModel.getIsOwner(), "1");
                VerticalVideoActivity.startActivity(_mActivity);
                EventIntentVideoList eventDetailPhoto = new EventIntentVideoList(data, position, canDelete, 0);
                EventBus.getDefault().postSticky(eventDetailPhoto);
            }
        });
        // A child click is treated as a like. The item id is taken now, and the item is looked up
        // again by that id when the reply arrives.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GalleryItemModel item = mAdapter.getItem(position);
            // Guards against a position with no item behind it.
            if (item == null) {
                return;
            }
            setLikeMedia(position, item.id);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 判断是否可上传
     */
    private boolean canUpload() {
        // Any one of the three roles set to "1" allows upload; groupModel must already have been
        // read from the arguments.
        return TextUtils.equals(groupModel.getIsOwner(), "1") ||
                TextUtils.equals(groupModel.getIsManager(), "1") ||
                TextUtils.equals(groupModel.getIsMember(), "1");
    }

    /**
     * 显示提示申请弹窗
     */
    private void showNotifyDialog() {
        //权限不够
        CurrencyDialog dialog = new CurrencyDialog(_mActivity);
        dialog.setMessage("权限不够，是否申请为达人");
        // Confirming opens the application screen for this group.
        dialog.setOnclick($ -> {
            ApplyGroupActivity.startActivity(_mActivity, groupModel);
        });
        dialog.show();
    }

    @Override
    protected void initTitleBar() {
        //设置返回
        topBar.setOnLeftIconClickListener($ -> {
            _mActivity.finish();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //在这里实现Fragment数据的缓加载.
        getGroupList(0);
        //获取上传资源的token
        getGroupToken();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * 获取相册视频上传的token
     */
    private void getGroupToken() {
        // Requested once per lazy init with the "group_cover" scope; on failure mToken stays null.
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
                        mToken = data.getUpToken();
                    }
                });
    }

    /**
     * 点赞
     */
    private void setLikeMedia(int position, int id) {
        RxHttpUtils.createApi(GalleryApi.class)
                .setLikeMedia(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                        // The search skips null entries and the placeholder; if the item is no
                        // longer in the list, for example after a refresh, nothing changes.
                        int index = -1;
                        List<GalleryItemModel> items = mAdapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) != null && items.get(i) != addBean && items.get(i).id == id) {
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) {
                            return;
                        }
                        GalleryItemModel itemModel = items.get(index);
                        // Mirrors the server toggle locally: fabulous 0 with like_total 4 becomes
                        // 1 with 5, and fabulous 1 with like_total 0 becomes 0 with the total kept
                        // at 0. Other fabulous values are left untouched.
                        if (itemModel.getFabulous() == 0) {
                            itemModel.setFabulous(1);
                            itemModel.like_total++;
                        } else if (itemModel.getFabulous() == 1) {
                            itemModel.setFabulous(0);
                            if (itemModel.like_total > 0) {
                                itemModel.like_total--;
                            }
                        }
                        mAdapter.notifyItemChanged(index);
                    }
                });
    }

    private void getGroupList(int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "20");
        // With no group nothing is sent, and the grid stays empty without a placeholder.
        if (groupModel == null) {
            return;
        }
        map.put("group_id", groupModel.getId());

        RxHttpUtils.createApi(GalleryApi.class)
                .getGroupGalleryList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GalleryListEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // A failed load-more rolls pageIndex back, so a retry asks for the same
                        // page.
                        if (loadType == 1) {
                            pageIndex--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(GalleryListEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // Only a first-page load toggles the empty view; the placeholder is still
                        // added after it, so the add cell shows alongside the empty text.
                        if (loadType == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else if (loadType == 0) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        if (loadType == 0) {
                            mAdapter.setNewData(data.items);
                            // Appending after the replace makes the placeholder last: a page of 20
                            // gives 21 items, with the placeholder at index 20.
                            mAdapter.addData(addBean);
                        } else {
                            List<GalleryItemModel> data1 = mAdapter.getData();
                            //插在末尾添加按钮之前
                            mAdapter.addData(data1.size() - 1, data.items);
                            mAdapter.loadMoreComplete();
                        }
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }

    /**
     * 添加照片或者视频到圈里面
     *
     * @param path 视频或者照片在七牛云上面的地址
     */
    private void addGroupMedia(boolean isVideo, String path) {
        // The uploaded path goes under video_url or img_url, and cover_type is sent as 2 for video
        // or 1 for image. Both outcomes close the dialog that upload opened.
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupModel.getId());

        int type = 1;
        if (isVideo) {
            type = 2;
            map.put("video_url", path);
        } else {
            map.put("img_url", path);
        }
        map.put("cover_type", type);
        RxHttpUtils.createApi(GalleryApi.class)
                .addGroupMedia(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GalleryItemModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GalleryItemModel data) {
                        dismissDialog();
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // The new item goes just before the placeholder and the whole grid is
                        // redrawn; the empty view is hidden because the album now has an item.
                        mAdapter.addData(mAdapter.getData().size() - 1, data);
                        mAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        // 图片选择结果回调
        //LocalMedia 里面返回三种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (ListUtil.isEmpty(selectList)) {
                return;
            }
            // The selector is set to single choice, so only the first entry matters.
            LocalMedia media = selectList.get(0);
            upload(media);
        }
    }

    /**
     * 上传图片或视频文件到七牛云平台
     */
    private void upload(LocalMedia media) {
        // Path choice order: the original file when original image was chosen, then the compressed
        // path (marked image), then a plain path not starting with "content" (marked video), then
        // the Android Q copy path. A content URI string cannot be opened as a File, which is why
        // such paths are skipped. Nothing is uploaded when all are empty.
        String path = "";
        if (media.isOriginal()) {
            path = media.getOriginalPath();
        }
        if (TextUtils.isEmpty(path) && media.isCompressed()) {
            path = media.getCompressPath();
            media.setChooseModel(PictureMimeType.ofImage());
        }
        if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(media.getPath()) &&
                !media.getPath().startsWith("content")) {
            path = media.getPath();
            media.setChooseModel(PictureMimeType.ofVideo());
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getAndroidQToPath();
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The dialog stays up until addGroupMedia finishes or the upload fails.
        showLoadingDialog();
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .connectTimeout(10)  //10秒，连接超时
                    .responseTimeout(60) //60秒，响应超时
                    .build();
            uploadManager = new UploadManager(config, 3);
        }
        // The selector's file name becomes the object key in the bucket.
        String fileName = media.getFileName();
        File file = new File(path);
        uploadManager.put(file, fileName, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                // On success the file is registered with the group. The video flag comes from the
                // media's MIME type, not from the choose model set while picking the path.
                if (respInfo.isOK()) {
                    //成功
                    addGroupMedia(media.getMimeType().startsWith("video"), jsonData.toString());
                } else {
                    dismissDialog();
                    ToastUtils.showShort("上传图片/视频失败");
                }
            }

        }, null);
    }

    private String getVideoUrl(JSONObject jsonData) {
        // optString yields an empty string when the reply has no "key" field.
        return jsonData.optString("key");
    }

    /**
     * 选择相册视频
     */
    private void selectMedia() {
        // Opens a single-choice picker for images or videos. The result returns through
        // onActivityResult with CHOOSE_REQUEST. Compression is on, so images get a compressed
        // path, which upload prefers after the original.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)//主题样式设置
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .isWithVideoImage(false)//图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每页显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 屏幕方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .selectionMode(1)// 单选
                .isSingleDirectReturn(true)// 单选模式下选中后直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(9, 16)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case EventCode.HOME_PAGE_COVER_MODIFY://刷新
                // A refresh restarts at page 1 and replaces the list, placeholder included.
                pageIndex = 1;
                getGroupList(0);
                break;
            case 196616://点赞或点踩通知
                // Applies like state changed elsewhere to the matching item. The fabulous
                // comparison skips items already in that state, such as one setLikeMedia just
                // toggled locally. Example: an item with id 7 and fabulous 0 receives model id 7,
                // fabulous 1 and like_total 5, and takes both values. Only the first match is
                // updated.
                GalleryItemModel model = (GalleryItemModel) event.getData();
                if (model == null) {
                    return;
                }
                int dataSize = mAdapter.getData().size();
                if (dataSize == 0) {
                    return;
                }
                for (int i = 0; i < dataSize; i++) {
                    GalleryItemModel item = mAdapter.getItem(i);
                    if (item == null) {
                        continue;
                    }
                    if (item.id == model.id && item.getFabulous() != model.getFabulous()) {
                        item.setFabulous(model.getFabulous());
                        item.like_total = model.like_total;
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                break;
        }
    }
}
