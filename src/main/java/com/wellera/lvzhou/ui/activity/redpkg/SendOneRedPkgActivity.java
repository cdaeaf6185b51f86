/*
 * Screen for sending a one-to-one red packet to a single chat target. The user enters an amount
 * and a note, can attach images or one video as an ad, and then confirms with a payment password.
 * On open, the screen starts two async requests: one for an upload token and one for the target's
 * user details. Confirming the password calls uploadMedia, which uploads each selected file and
 * records each upload response in mediaMap. Only when every entry is filled does it call
 * sendRedPkg. The server result is cached in sentResult and posted as an IM message, and a
 * successful post closes the screen.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.RedPkgAPpi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.redpkg.SendRedPkgResult;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.activity.redpkg.input.NumberDecimalFilter;
import com.wellera.lvzhou.ui.activity.redpkg.input.PassWordDialog;
import com.wellera.lvzhou.ui.activity.redpkg.input.PwdErrorNoticeDialog;
import com.wellera.lvzhou.ui.fragment.contacts.FansCardFragment;
import com.wellera.lvzhou.util.ListUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送一对一红包
 */
public class SendOneRedPkgActivity extends BaseActivity {
    private ImageView mIvBack;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private EditText mEtMoney;
    private EditText mEtInputContent;
    private TextView mBtnADEntrance, mTvMoney, mBtnSendRedPkg;
    private ImageView mIvAD;
    private RecyclerView mRecyclerAD;
    private JzvdStd mVideoAD;
    private LinearLayout mLlSelectMedia;
    private TextView mBtnSelectImg, mBtnSelectVideo, mBtnCancel;
    /**
     * Written only by the tab-select listener with the tab index; nothing else in this class reads
     * it.
     */
    private int redPkgType;
    private String targetId, name;
    /**
     * Latest picker result, replaced on each pick. It is null until the first pick, and
     * uploadMedia treats null or empty as "send without media".
     */
    private List<LocalMedia> selectList;
    /**
     * Maps each media item to its upload response JSON. An empty string marks an upload that is
     * still running or has failed, so both the completion check and the retry loop in uploadMedia
     * look for empty values. It is cleared whenever a new selection arrives.
     */
    private Map<LocalMedia, String> mediaMap = new HashMap<>();
    private UploadManager uploadManager;
    /**
     * Raw text of the amount field, captured in showPwdDialog and sent unchanged to the server.
     */
    private String total_amount;
    /**
     * Sent in both the server request and the IM payload, and chooses whether sendRedPkg fills
     * images or video_url. The image button sets it before opening the picker and the video button
     * sets it after. Because the picker returns through onActivityResult, the value is already "2"
     * by the time a video result arrives.
     */
    private String genre="1";//1图片 2视频
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mediaAdapter4, mediaAdapter9;
    /**
     * Formats the display amount, for example 12.5 becomes "¥ 12.50" and 3 becomes "¥ 3.00".
     */
    private DecimalFormat df = new DecimalFormat("¥ 0.00");
    private PassWordDialog pwdDialog;
    /**
     * Password from the dialog callback, held until sendRedPkg puts it into the request.
     */
    private String payPwd;
    private UserModel userModel;
    private PwdErrorNoticeDialog noticeDialog;
    /**
     * Upload token filled asynchronously by getToken. It stays null if that request has not
     * finished or has failed, and upload passes it as-is to the upload manager.
     */
    private String token;
    /**
     * Non-null once the server has accepted the packet. From then on the send button only re-posts
     * the IM message, without asking for the password or calling the server again.
     */
    private SendRedPkgResult sentResult;

    /**
     * targetId serves both as the user id for the details lookup and as the IM identifier in the
     * message payload.
     */
    public static void start(Activity activity, String targetId, String name) {
        Intent intent = new Intent(activity, SendOneRedPkgActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_send_one_red_pkg;
    }

    private void findView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mEtMoney = (EditText) findViewById(R.id.et_money);
        // Android applies input filters to each edit before the text watcher added in initClick
        // parses the result.
        mEtMoney.setFilters(new InputFilter[]{new NumberDecimalFilter()});
        mEtInputContent = (EditText) findViewById(R.id.et_input_content);
        mBtnADEntrance = (TextView) findViewById(R.id.tv_AD_entrance);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mBtnSendRedPkg = (TextView) findViewById(R.id.btn_send_red_pkg);
        mIvAD = (ImageView) findViewById(R.id.iv_AD);
        mRecyclerAD = (RecyclerView) findViewById(R.id.recycler_photo);
        mVideoAD = (JzvdStd) findViewById(R.id.video_AD);
        mBtnSelectImg = (TextView) findViewById(R.id.btn_select_img);
        mBtnSelectVideo = (TextView) findViewById(R.id.btn_select_video);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mLlSelectMedia = (LinearLayout) findViewById(R.id.ll_select_media);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the layout draw full screen under the system bars.
        ImmersionBar.with(this).fullScreen(true).init();

        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        name = intent.getStringExtra("name");

        // Runs before the views are bound because it only stores a string. The token must arrive
        // before the user confirms a media upload.
        getToken();

        findView();

        initClick();

        // The fetched user supplies the nickname and avatar in the IM payload; if the fetch fails,
        // both fall back to empty strings.
        getUserInfo();
    }

    private void getUserInfo() {
        // The loading dialog is dismissed in both callbacks. Null data is only logged, which
        // leaves userModel null.
        showLoadingDialog(this, "");
        RxHttpUtils.createApi(UserApi.class)
                .getUserDetails(MyApplication.getAccessToken(), targetId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissDialog();
                    }

                    @Override
                    protected void onSuccess(UserModel data) {
                        dismissDialog();
                        if (data == null) {
                            LogUtils.d("获取用户信息失败。");
                            return;
                        }
                        userModel = data;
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
        //验证支付密码成功
        if (event.getCode() == 32769) {
            mBtnSendRedPkg.performClick();
        }
    }

    private void initClick() {

        mIvBack.setOnClickListener(v -> finish());

        //类型
        String[] titles = new String[]{"现金", "代金券"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Both tabs use the same fragment class; the tab choice affects only redPkgType.
        fragments.add(new FansCardFragment());
        fragments.add(new FansCardFragment());
        mTabLayout.setViewPager(mViewPager, titles, this, fragments);
        // Opens on index 1, the voucher tab, which matches the "代金券" label that showPwdDialog
        // passes to the dialog.
        mTabLayout.setCurrentTab(1);
        mTabLayout.setEnabled(false);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                redPkgType = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //input money
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "1500000" parses above the cap, so the field is rewritten to
                // "1000000.00". That rewrite fires this watcher again, and the value is now equal
                // to the cap, so the display reads "¥ 1000000.00". Text that fails to parse is
                // caught, and the display keeps its previous value.
                String money = s.toString();
                if (!TextUtils.isEmpty(money)) {
                    try {
                        double moneyD = Double.parseDouble(money);
                        //红包金额限100万（含）以下
                        if (moneyD > 1000000) {
                            mEtMoney.setText("1000000.00");
                            mTvMoney.setText("¥ 1000000.00");
                        } else {
                            mTvMoney.setText(df.format(moneyD));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mTvMoney.setText("¥ 0.00");
                }
            }
        });

        //发送红包
        mBtnSendRedPkg.setOnClickListener(v -> {
            //1.隐藏键盘
            mEtMoney.clearFocus();
            hideSoftInput(this);

            // Covers the case where the server accepted the packet but the IM post failed: the
            // same result is posted again with no second payment request.
            if (sentResult != null) {
                sendIMRedPkgMsg(sentResult);
                return;
            }

            //显示密码输入框，输入完发送
            showPwdDialog();
        });

        //广告
        mBtnADEntrance.setOnClickListener(v -> {
            //隐藏键盘
            mEtMoney.clearFocus();
            hideSoftInput(this);

            // Opens the panel offering image, video or cancel.
            mLlSelectMedia.setVisibility(View.VISIBLE);
        });

        //选择图片
        mBtnSelectImg.setOnClickListener(v -> {
            genre="1";
            selectMedia(false);
            mLlSelectMedia.setVisibility(View.GONE);
        });

        //选择视频
        mBtnSelectVideo.setOnClickListener(v -> {
            // forResult only launches the picker, so the assignment below still runs before any
            // result returns.
            selectMedia(true);
            genre="2";
            mLlSelectMedia.setVisibility(View.GONE);
        });

        //取消
        mBtnCancel.setOnClickListener(v -> mLlSelectMedia.setVisibility(View.GONE));
    }

    /**
     * Opens the gallery limited to images or to videos, allowing up to 9 images or 1 video, at
     * least one item, with camera and compression enabled. The result comes back through
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectMedia(boolean isVideo) {
        // 进入相册
        PictureSelector.create(SendOneRedPkgActivity.this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())// 图片.ofImage()、视频.ofVideo()
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_WeChat_style)// 主题样式设置
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步compress 或异步 Luban
                .withAspectRatio(9,16)
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void showPwdDialog() {
        //检验金额
        total_amount = mEtMoney.getText().toString();
        // An empty amount or a value of zero or less stops here with a toast, and no dialog is
        // shown.
        if (TextUtils.isEmpty(total_amount)||Double.parseDouble(total_amount)<=0) {
            ToastUtil.toastShortMessage("请输入红包金额");
            return;
        }
        // A new dialog is created on each attempt. Its input-end callback stores the password and
        // starts uploadMedia, which leads to sendRedPkg once the media is ready.
        pwdDialog = new PassWordDialog(this);
        pwdDialog.showDialog();
        pwdDialog.setPasswordInputEnd(pwd -> {
            payPwd = pwd;

            uploadMedia();
        });
        // Shows the voucher label and the formatted amount from the display view, not the raw
        // field text.
        pwdDialog.setData("代金券", mTvMoney.getText().toString());
    }

    /**
     * Builds the send request: one packet, type 1 for a private chat, an empty group id and empty
     * conditions. The note falls back to a fixed default when left blank. images holds a JSON
     * array of upload keys and video_url holds a single key, chosen by genre.
     */
    private void sendRedPkg() {
        //提交
        Map<String, Object> params = new HashMap<>();
        params.put("total_amount", total_amount);
        params.put("total_packet", "1");
        params.put("note", TextUtils.isEmpty(mEtInputContent.getText()) ? "拥抱泛圈，热爱生活！" : mEtInputContent.getText().toString());
        params.put("genre", genre);// 1图片 2视频

        if (TextUtils.equals(genre,"1")) {//图片
            params.put("images", getPhotoJson());
            params.put("video_url", "");
        } else {//视频
            params.put("images", "");
            params.put("video_url", getVideoUrl());
        }

        params.put("indexes", "");//指定领取条件
        params.put("pay_password", payPwd);
        params.put("type", 1);//1一对一2群聊
        params.put("group_id", "");
        // The log uses a copy without the password, while params keeps it for the request.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("pay_password");
        LogUtils.d("params", logParams.toString());

        RxHttpUtils.createApi(RedPkgAPpi.class)
                .sendRedPkg(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SendRedPkgResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Only this exact server message hides the keyboard, closes the password
                        // dialog and shows the notice dialog. Every error, including this one, is
                        // also shown as a toast.
                        if (TextUtils.equals(errorMsg, "支付密码错误")) {
                            hideSoftInput(SendOneRedPkgActivity.this);
                            pwdDialog.dismissDialog();
                            showNoticeDialog();
                        }
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SendRedPkgResult data) {
                        if (data == null) {
                            LogUtils.e("sendRedPkg", "发红包失败");
                            return;
                        }
                        // Cached before the IM post so that a failed post can be retried from the
                        // send button.
                        sentResult = data;
                        sendIMRedPkgMsg(data);
                    }
                });
    }

    private void showNoticeDialog() {
        // Created lazily on the first wrong password and reused afterwards.
        if (noticeDialog == null) {
            noticeDialog = new PwdErrorNoticeDialog(this);
        }
        noticeDialog.showDialog();
    }

    /**
     * Wraps one JSON object in an array and sends it as a private-conversation red packet message.
     * The id, amount, count and note come from the server result; the name and avatar come from
     * the target's fetched user details. The images and video_url fields in this payload are
     * always empty.
     */
    private void sendIMRedPkgMsg(SendRedPkgResult serverResult) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        try {
            object.put("redpacket_id", serverResult.getId());//红包id
            object.put("total_amount", serverResult.getTotal_amount());//总金额
            object.put("total_packet", serverResult.getTotal_packet());//总数量
            object.put("genre", genre);// 1图片 2视频
            object.put("video_url", "");//视频地址
            object.put("images", "");//图片地址

            object.put("redpacket_type", "1");//红包类型
            object.put("group_id", "");//群聊id
            object.put("content", serverResult.getNote());
            object.put("im_identifier", targetId);
            object.put("nickname", userModel == null ? "" : userModel.getNickname());
            object.put("avatal", userModel == null ? "" : userModel.getAvatar());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the partly filled object is still added and sent.
        array.put(object);
        IMManager.getInstance().sendRedMessage(Conversation.ConversationType.PRIVATE, array.toString(), mSendMediaMessageCallback);
    }

    /**
     * Only onSuccess and onError do anything. On error the screen stays open with sentResult set,
     * so the next tap on send re-posts.
     */
    IRongCallback.ISendMediaMessageCallback mSendMediaMessageCallback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onProgress(Message message, int i) {

        }

        @Override
        public void onCanceled(Message message) {

        }

        @Override
        public void onAttached(Message message) {

        }

        @Override
        public void onSuccess(Message message) {
            hideSoftInput(SendOneRedPkgActivity.this);
            // pwdDialog is never null here, because sentResult (and so any IM post) only exists
            // after the password flow has created the dialog.
            pwdDialog.dismissDialog();
            finish();
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            ToastUtils.showShort("红包消息发送失败，请重试");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                mediaMap.clear();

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

                int selectListSize = selectList.size();
                //展示第一个
                LocalMedia media = selectList.get(0);
                if (selectListSize == 1) {
                    // For a single item, the MIME type prefix decides between the video player and
                    // the image view.
                    if (media.getMimeType().startsWith("video")) {
                        mVideoAD.setVisibility(View.VISIBLE);
                        mIvAD.setVisibility(View.GONE);
                        mRecyclerAD.setVisibility(View.GONE);
                        mVideoAD.setUp(media.getPath(), "");
                    } else {
                        mIvAD.setVisibility(View.VISIBLE);
                        mVideoAD.setVisibility(View.GONE);
                        mRecyclerAD.setVisibility(View.GONE);
                        loadLocalImg(media, mIvAD);
                    }
                } else if (selectListSize <= 4) {
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);

                    initRecycler4();
                } else {
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);

                    initRecycler9();
                }
            }
        }
    }

    /**
     * 加载本地图片
     * @param media
     * @param imageView
     */
    private void loadLocalImg(LocalMedia media, ImageView imageView) {
        String url = "";
        if (media.isOriginal()) {
            url = media.getOriginalPath();
        }
        if (TextUtils.isEmpty(url)&&media.isCompressed()) {
            url = media.getCompressPath();
        }
        if (TextUtils.isEmpty(url)) {
            url = media.getPath();
        }
        if (!TextUtils.isEmpty(url)) {
            GlideLoader.loadSrcImage(SendOneRedPkgActivity.this, url, imageView);
        }
    }

    /**
     * 展示四个图片预览的adapter
     */
    private void initRecycler4() {
        // The adapter is built once and reused; each call only sets it on the list and swaps in
        // the current selection.
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 2));
        if (mediaAdapter4 == null) {
            mediaAdapter4 = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_red_pkg_img_4) {
                @Override
                protected void convert(BaseViewHolder helper, LocalMedia localMedia) {
                    ImageView mIvPhoto = (ImageView) helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    //加载图片
                    loadLocalImg(localMedia, mIvPhoto);

                    // Even positions are the left column of the 2-column grid and get the right
                    // spacer; for example, position 2 shows it and position 3 hides it.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }

                    int adapterSize = selectList.size();
                    // The last two positions hide the bottom spacer. With 4 items, positions 2 and
                    // 3 hide it; with 3 items, positions 1 and 2 hide it and only 0 keeps it.
                    if (helper.getAdapterPosition() == adapterSize - 1 || helper.getAdapterPosition() == adapterSize - 2) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }
                }
            };
        }
        mRecyclerAD.setAdapter(mediaAdapter4);
        mediaAdapter4.setNewData(selectList);
    }

    /**
     * 展示9个图片预览的adapter
     */
    private void initRecycler9() {
        // Same reuse pattern as the 2-column grid, but with 3 columns for 5 to 9 items.
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 3));
        if (mediaAdapter9 == null) {
            mediaAdapter9 = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_red_pkg_img_9) {
                @Override
                protected void convert(BaseViewHolder helper, LocalMedia localMedia) {
                    ImageView mIvPhoto = (ImageView) helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    //加载图片
                    loadLocalImg(localMedia, mIvPhoto);

                    // The first and middle columns of the 3-column grid get the right-hand spacer;
                    // positions 2, 5 and 8 do not.
                    if (helper.getAdapterPosition() % 3 != 2) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }

                    int adapterSize = selectList.size();
                    // The last three positions hide the bottom spacer; with 9 items those are 6, 7
                    // and 8.
                    if (helper.getAdapterPosition() == adapterSize - 1 || helper.getAdapterPosition() == adapterSize - 2|| helper.getAdapterPosition() == adapterSize - 3) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }
                }
            };
        }
        mRecyclerAD.setAdapter(mediaAdapter9);
        mediaAdapter9.setNewData(selectList);
    }

    /**
     * With no selection, the request is sent at once. Otherwise the upload manager is built on
     * first use with a 10 s connect timeout and a 60 s response timeout. On the first attempt
     * (empty map) every item is uploaded, and completion is driven by the upload callbacks. On
     * later attempts only entries still holding "" are uploaded again, and if none remain the
     * request is sent directly. Example: with 3 images where 1 failed, confirming the password
     * again uploads only that one. Items that upload skips for lack of a path never enter the map.
     */
    private void uploadMedia() {
        //1.无媒体直接发送
        if (ListUtil.isEmpty(selectList)) {
            sendRedPkg();
        } else {
            //2.上传文件
            if (uploadManager == null) {
                Configuration config = new Configuration.Builder()
                        .connectTimeout(10)           // 连接超时 10秒
                        .responseTimeout(60)          // 服务器响应超时 60秒
                        .build();
                uploadManager = new UploadManager(config, 3);
            }
            showLoadingDialog(this, "正在上传");
            //初始化
            if (mediaMap.isEmpty()) {
                for (LocalMedia item : selectList) {
                    upload(item);
                }
                return;
            }

            //重新上传未完成的文件
            boolean uploadFinish = true;
            for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                if (TextUtils.isEmpty(entry.getValue())) {
                    uploadFinish = false;
                    upload(entry.getKey());
                }
            }

            if (uploadFinish) {
                dismissDialog();
                sendRedPkg();
            }
        }
    }

    /**
     * Picks the file in order: original, compressed, the plain path unless it is a content URI,
     * then the Android Q path. The map entry is set to "" before the upload starts, so
     * isUploadFinish treats it as pending. A success stores the response JSON and sends once every
     * entry is filled. A failure only hides the loading dialog and shows a toast, leaving "" for
     * the retry path. The picker's file name is used as the upload key, with the token from
     * getToken.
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

            mediaMap.put(item, "");
            File uploadFile = new File(filePath);
            uploadManager.put(uploadFile, fileName, token, (key, respInfo, jsonData) -> {
                if (respInfo.isOK()) {
                    mediaMap.put(item, jsonData.toString());
                    if (isUploadFinish()) {
                        dismissDialog();
                        sendRedPkg();
                    }
                } else {
                    dismissDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            }, null);
        }
    }

    /**
     * Returns false at the first empty value; an empty map returns true.
     */
    private boolean isUploadFinish() {
        boolean uploadFinish = true;
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            if (TextUtils.isEmpty(entry.getValue())) {
                uploadFinish = false;
                break;
            }
        }
        return uploadFinish;
    }

    /**
     * Returns the "key" field from the first video entry whose response parses as JSON, or "" if
     * there is none.
     */
    private String getVideoUrl() {
        String url = "";
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            LocalMedia localMedia = entry.getKey();
            if (localMedia.getChooseModel() == PictureMimeType.ofVideo()) {
                String value = entry.getValue();
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    url = jsonObject.optString("key");
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * 获取图片的url 数组
     */
    private String getPhotoJson() {
        String url = "";
        List<String> photoList = new ArrayList<>();
        for (Map.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            LocalMedia localMedia = entry.getKey();
            if (localMedia.getChooseModel() == PictureMimeType.ofImage()) {
                String value = entry.getValue();
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    url = jsonObject.optString("key");
                    photoList.add(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared because the loop left the last key in url.
        url="";
        if (ListUtil.isNotEmpty(photoList)) {
            url = GsonUtils.toJson(photoList);
        }
        return url;
    }

    private void getToken() {
        // Requests a token for the "moment" scope. On error only a toast is shown and token stays
        // null.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the playing video when the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player when the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }
}
