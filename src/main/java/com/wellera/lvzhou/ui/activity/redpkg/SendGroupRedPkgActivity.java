/*
 * Lets the user send a voucher red packet to a group chat, with an optional image or video
 * attached. init() fetches an upload token and the group's details. The send button checks the
 * amount and count, then opens a password dialog. The password triggers uploadMedia(), which puts
 * each picked file to Qiniu and keeps every upload response in mediaMap. Once all uploads finish,
 * sendRedPkg() posts the packet to the server. On success, sendIMRedPkgMsg() posts a group IM
 * message whose callback closes the screen. While sentResult is set, the send button only resends
 * the IM message.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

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
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.RedPkgAPpi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.redpkg.SendRedPkgResult;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.IMManager;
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
 * 发群聊红包页面
 */
public class SendGroupRedPkgActivity extends BaseActivity {

    /**
     * These views are bound in findView(), which init() runs before initClick() attaches listeners
     * to them.
     */
    private ImageView mIvBack;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private EditText mEtRedPkgNum;
    private EditText mEtMoney;
    private EditText mEtInputContent;
    private TextView mBtnADEntrance;
    private ImageView mIvAD;
    private RecyclerView mRecyclerAD;
    private JzvdStd mVideoAD;
    private TextView mTvMoney;
    private TextView mBtnSendRedPkg;
    private TextView mBtnSelectImg;
    private TextView mBtnSelectVideo;
    private TextView mBtnCancel;
    private LinearLayout mLlSelectMedia;

    /**
     * Group IM identifier passed to start(). It is used both to look up group details and as the
     * message's im_identifier.
     */
    private String targetId;
    private String name;
    /**
     * Created on first use in showNoticeDialog() and reused after that.
     */
    private PwdErrorNoticeDialog noticeDialog;
    /**
     * Rebuilt on each showPwdDialog() call. A server password error and both IM callback results
     * dismiss it.
     */
    private PassWordDialog pwdDialog;
    /**
     * Set once the server has created the packet. While it is non-null, a tap on send only reposts
     * the IM message and does not go through the password and payment path again.
     */
    private SendRedPkgResult sentResult;

    /**
     * The extra keys "targetId" and "name" must match the ones init() reads back.
     */
    public static void start(Activity from, String targetId, String name) {
        Intent intent = new Intent(from, SendGroupRedPkgActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("name", name);
        from.startActivity(intent);
    }

    /**
     * Qiniu upload token filled in asynchronously by getToken(). It stays null until that request
     * succeeds, and an upload failure requests it again while it is empty.
     */
    private String token;
    private int redPkgType;//红包类型，0现金，1代金券

    /**
     * Raw text of the money field, captured in showPwdDialog() after validation and sent to the
     * server unchanged.
     */
    private String total_amount;//红包金额
    /**
     * Captured only for the check in showPwdDialog(). sendRedPkg() reads the count field again.
     */
    private String pkgNum;//红包个数
    /**
     * Set by the password dialog callback and kept, so a later upload retry can still send with
     * it.
     */
    private String payPwd;//支付密码
    /**
     * Server-side group id, separate from targetId. It is filled in by getGroupId(), and
     * showPwdDialog() refuses to go on while it is empty.
     */
    private String groupId;//群id
    /**
     * Overwritten together with groupId and groupAvatar when the group detail request succeeds.
     */
    private String groupName = "";

    private String groupAvatar = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_send_group_red_pkg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .fullScreen(true)
                .init();
        // The token and group lookups are asynchronous. findView() must run before initClick(),
        // because the listeners are attached to the bound views.
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        name = intent.getStringExtra("name");
        getToken();
        findView();
        initClick();
        getGroupId();
    }

    /**
     * On error the message is shown and groupId stays null; showPwdDialog() requests it again
     * before any send.
     */
    private void getGroupId() {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupDetailInfo(MyApplication.getAccessToken(), targetId, "user")
                .compose(Transformer.<CommunityInfoModel>switchSchedulers())
                .subscribe(new DataObserver<CommunityInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommunityInfoModel data) {
                        // This success path is the only place groupId is set, so a send cannot
                        // start until this request has succeeded once.
                        groupId = data.getId();
                        groupName = data.getGroupname();
                        groupAvatar = data.getAvatar();
                    }
                });
    }

    private void findView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mEtRedPkgNum = (EditText) findViewById(R.id.et_red_pkg_num);
        mEtMoney = (EditText) findViewById(R.id.et_money);
        mEtInputContent = (EditText) findViewById(R.id.et_input_content);
        mBtnADEntrance = (TextView) findViewById(R.id.tv_AD_entrance);
        mIvAD = (ImageView) findViewById(R.id.iv_AD);
        mRecyclerAD = (RecyclerView) findViewById(R.id.recycler_AD);
        mVideoAD = (JzvdStd) findViewById(R.id.video_AD);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mBtnSendRedPkg = (TextView) findViewById(R.id.btn_send_red_pkg);
        mBtnSelectImg = (TextView) findViewById(R.id.btn_select_img);
        mBtnSelectVideo = (TextView) findViewById(R.id.btn_select_video);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mLlSelectMedia = (LinearLayout) findViewById(R.id.ll_select_media);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // An event with code 32769 simulates a tap on send. It follows the same path as a user
        // tap: resend the IM message if sentResult is set, otherwise validate and open the
        // password dialog.
        if (event.getCode() == 32769)
            mBtnSendRedPkg.performClick();
    }

    private void initClick() {
        mIvBack.setOnClickListener(v -> finish());
        // Tab index 0 is the first title and index 1 the second. Both pages use the same fragment
        // type.
        String[] mTitles = new String[]{"现金", "代金券"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FansCardFragment());
        fragments.add(new FansCardFragment());
        mTabLayout.setViewPager(mViewPager, mTitles, SendGroupRedPkgActivity.this, fragments);
        //固定选中代金券，禁用切换
        mTabLayout.setCurrentTab(1);
        mTabLayout.setEnabled(false);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is stored directly as the packet type, so 0 means cash and 1
                // means voucher.
                redPkgType = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount into the label. For example, "12.5" shows as "¥ 12.50".
                // Input above 1000000 is replaced with "1000000.00". That rewrite fires this
                // watcher again, but 1000000 is not greater than the limit, so the else branch
                // runs and the loop stops.
                String money = s.toString();
                if (!TextUtils.isEmpty(money)) {
                    try {
                        double moneyD = Double.parseDouble(money);
                        if (moneyD > 1000000) {
                            mEtMoney.setText("1000000.00");
                            mTvMoney.setText("¥ 1000000.00");
                        } else
                            mTvMoney.setText(df.format(moneyD));
                    } catch (Exception e) {
                        // Text that does not parse, such as ".", leaves the label as it was.
                        e.printStackTrace();
                    }
                } else {
                    // An empty field resets the label to zero.
                    mTvMoney.setText("¥ 0.00");
                }
            }
        });
        // Focus is cleared and the keyboard hidden first, so the password dialog is not covered by
        // the keyboard.
        mBtnSendRedPkg.setOnClickListener(v -> {
            mEtRedPkgNum.clearFocus();
            mEtMoney.clearFocus();
            hideSoftInput(SendGroupRedPkgActivity.this);
            // Once the server has accepted a packet, later taps only retry the IM message and
            // never charge again.
            if (sentResult != null) {
                sendIMRedPkgMsg(sentResult);
                return;
            }
            showPwdDialog();
        });
        // Opens the panel that offers image, video or cancel.
        mBtnADEntrance.setOnClickListener(v -> {
            mEtRedPkgNum.clearFocus();
            mEtMoney.clearFocus();
            hideSoftInput(SendGroupRedPkgActivity.this);
            mLlSelectMedia.setVisibility(View.VISIBLE);
        });
        mBtnSelectImg.setOnClickListener(v -> {
            // genre is set before picking. It decides whether sendRedPkg() fills "images" or
            // "video_url".
            genre = "1";
            selectMedia(false);
            mLlSelectMedia.setVisibility(View.GONE);
        });
        mBtnSelectVideo.setOnClickListener(v -> {
            selectMedia(true);
            // Setting genre after opening the picker still takes effect before any result comes
            // back.
            genre = "2";
            mLlSelectMedia.setVisibility(View.GONE);
        });
        mBtnCancel.setOnClickListener(v -> {
            mLlSelectMedia.setVisibility(View.GONE);
        });
    }

    /**
     * Last picker result. It stays null until something is picked, and then uploadMedia() sends
     * without uploading.
     */
    private List<LocalMedia> selectList;

    /**
     * Up to 9 images or 1 video can be picked.
     */
    private void selectMedia(boolean isVideo) {
        // The picked files come back through onActivityResult() under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向为竖屏
                .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，单选模式下有效
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(9, 16)// 裁剪比例
                .hideBottomControls(false)// false uCrop界面显示 true隐藏底部单图裁剪时的控制按钮
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Checks run in order: group id loaded, a positive amount, a non-zero count. The first one
     * that fails shows a toast and stops.
     */
    private void showPwdDialog() {
        // While the group id is still missing, the lookup is fired again and the user is asked to
        // retry.
        if (TextUtils.isEmpty(groupId)) {
            getGroupId();
            ToastUtil.toastShortMessage("请稍后重试");
            return;
        }
        total_amount = mEtMoney.getText().toString();
        // amount stays 0 when parsing fails, so empty or non-numeric input is rejected by the
        // check below.
        double amount = 0;
        try {
            amount = Double.parseDouble(total_amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(total_amount) || amount <= 0) {
            ToastUtil.toastShortMessage("请输入红包金额");
            return;
        }
        pkgNum = mEtRedPkgNum.getText().toString();
        // Input such as "0" or "00" parses to zero and is rejected.
        if (TextUtils.isEmpty(pkgNum) || Integer.parseInt(pkgNum) == 0) {
            ToastUtil.toastShortMessage("请输入红包个数");
            return;
        }
        // When the password is fully entered, uploadMedia() runs, and it calls sendRedPkg() once
        // the media is ready.
        pwdDialog = new PassWordDialog(this);
        pwdDialog.showDialog();
        pwdDialog.setPasswordInputEnd(pwd -> {
            payPwd = pwd;
            uploadMedia();
        });
        // The dialog shows the label text, already formatted, for example "¥ 12.50".
        pwdDialog.setData("代金券", mTvMoney.getText().toString());
    }

    /**
     * Builds the form parameters from the stored fields, the current input and the upload results,
     * then posts the packet.
     */
    private void sendRedPkg() {
        Map<String, Object> params = new HashMap<>();
        params.put("total_amount", total_amount);
        params.put("total_packet", mEtRedPkgNum.getText().toString());
        // An empty message field falls back to a fixed default note.
        params.put("note", TextUtils.isEmpty(mEtInputContent.getText()) ? "拥抱星河，热爱生活！" : mEtInputContent.getText().toString());
        params.put("genre", genre);
        // With genre "1", images gets a JSON array of upload keys and video_url is empty. Any
        // other genre sends the single video key instead.
        if (TextUtils.equals(genre, "1")) {
            params.put("images", getPhotoJson());
            params.put("video_url", "");
        } else {
            params.put("images", "");
            params.put("video_url", getVideoUrl());
        }
        params.put("indexes", "");
        params.put("pay_password", payPwd);
        // type is always 2 here, whatever tab is selected.
        params.put("type", 2);
        params.put("group_id", groupId);
        // 日志中不输出支付密码
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("pay_password");
        LogUtils.d("params", logParams.toString());
        RxHttpUtils
                .createApi(RedPkgAPpi.class)
                .sendRedPkg(MyApplication.getAccessToken(), params)
                .compose(Transformer.<SendRedPkgResult>switchSchedulers())
                .subscribe(new DataObserver<SendRedPkgResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only this exact error text closes the password dialog and shows the
                        // notice dialog. Other errors only show a toast and leave the password
                        // dialog open.
                        if (TextUtils.equals(errorMsg, "支付密码错误")) {
                            hideSoftInput(SendGroupRedPkgActivity.this);
                            pwdDialog.dismissDialog();
                            showNoticeDialog();
                        }
                    }

                    @Override
                    protected void onSuccess(SendRedPkgResult data) {
                        // With a null result nothing more happens and sentResult stays null, so
                        // the next tap asks for the password again.
                        if (data == null) {
                            LogUtils.e("sendRedPkg", "发红包失败");
                            return;
                        }
                        // The result is stored before the message goes out, so a failed IM send
                        // can be retried without creating a second packet.
                        sentResult = data;
                        sendIMRedPkgMsg(data);
                    }
                });
    }

    private void showNoticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new PwdErrorNoticeDialog(this);
        }
        noticeDialog.showDialog();
    }

    /**
     * Wraps one JSON object in an array and sends it as a group red-packet message. The id,
     * amount, count and note come from the server result, and the group fields come from
     * getGroupId().
     */
    private void sendIMRedPkgMsg(SendRedPkgResult data) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("redpacket_id", data.getId());//红包id
            object.put("total_amount", data.getTotal_amount());//红包金额
            object.put("total_packet", data.getTotal_packet());//红包总个数
            object.put("genre", genre);//类型 1=图，2=视频
            object.put("video_url", "");//视频
            object.put("images", "");//图片
            // The media fields and the packet type are fixed values here, not the uploaded keys.
            object.put("redpacket_type", "0");//红包类型
            object.put("group_id", groupId);
            object.put("content", data.getNote());//文字内容
            object.put("im_identifier", targetId);//接收人id或群id
            object.put("nickname", groupName);//昵称
            object.put("avatal", groupAvatar);//头像
        } catch (JSONException e) {
            e.printStackTrace();
        }

        array.put(object);
        // The outcome arrives in mSendMediaMessageCallback.
        IMManager.getInstance().sendRedMessage(Conversation.ConversationType.GROUP, array.toString(), mSendMediaMessageCallback);
    }

    /**
     * Only onSuccess and onError act. Progress, cancel and attach events are ignored.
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
            // A delivered message ends the flow and closes the screen.
            hideSoftInput(SendGroupRedPkgActivity.this);
            pwdDialog.dismissDialog();
            finish();
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // The screen stays open after a failure and sentResult is kept, so a tap on send
            // retries the message only.
            hideSoftInput(SendGroupRedPkgActivity.this);
            pwdDialog.dismissDialog();
            ToastUtils.showShort("红包消息发送失败");
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        // Only an OK result from the media picker is handled, and cancels are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Earlier upload responses are dropped, so the new selection is uploaded from scratch
            // the next time a password is entered.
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
            // The preview depends on the count. For example, 1 item gives a single image or video
            // view, 3 items a 2-column grid, and 7 items a 3-column grid.
            int size = selectList.size();
            LocalMedia first = selectList.get(0);
            if (size == 1) {
                // A single item is treated as a video when its MIME type starts with "video".
                if (first.getMimeType().startsWith("video")) {
                    mVideoAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mRecyclerAD.setVisibility(View.GONE);
                    mVideoAD.setUp(first.getPath(), "");
                } else {
                    mIvAD.setVisibility(View.VISIBLE);
                    mVideoAD.setVisibility(View.GONE);
                    mRecyclerAD.setVisibility(View.GONE);
                    loadLocalImg(first, mIvAD);
                }
            } else if (size <= 4) {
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

    /**
     * Picks a display path in order of preference: the original file if chosen, then the
     * compressed copy, then the plain path. Nothing is loaded if all of them are empty.
     */
    private void loadLocalImg(LocalMedia first, ImageView iv) {
        String path = "";
        if (first.isOriginal()) {
            path = first.getOriginalPath();
        }
        if (TextUtils.isEmpty(path) && first.isCompressed()) {
            path = first.getCompressPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = first.getPath();
        }
        if (!TextUtils.isEmpty(path)) {
            GlideLoader.loadSrcImage(this, path, iv);
        }
    }

    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mediaAdapter4;
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mediaAdapter9;

    /**
     * Two-column grid. The adapter is created once and reused, and only its data is replaced on
     * each pick.
     */
    private void initRecycler4() {
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 2));
        if (mediaAdapter4 == null) {
            mediaAdapter4 = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_red_pkg_img_4) {
                @Override
                protected void convert(BaseViewHolder helper, LocalMedia item) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    loadLocalImg(item, mIvPhoto);
                    // Even positions are the left column and get a right spacer to separate them
                    // from the right column.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }
                    // The last two positions hide the bottom spacer. With 4 items, positions 2 and
                    // 3 (the bottom row) have none.
                    int size = selectList.size();
                    if (helper.getAdapterPosition() == size - 1 || helper.getAdapterPosition() == size - 2) {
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
     * Three-column grid, built and reused the same way as the 2-column one.
     */
    private void initRecycler9() {
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 3));
        if (mediaAdapter9 == null) {
            mediaAdapter9 = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_red_pkg_img_9) {
                @Override
                protected void convert(BaseViewHolder helper, LocalMedia item) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    loadLocalImg(item, mIvPhoto);
                    // The right spacer appears unless position % 3 == 2, which is the last
                    // column.
                    if (helper.getAdapterPosition() % 3 != 2) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }
                    // The last three positions hide the bottom spacer. With 9 items, positions 6
                    // to 8 have none.
                    int size = selectList.size();
                    if (helper.getAdapterPosition() == size - 1
                            || helper.getAdapterPosition() == size - 2
                            || helper.getAdapterPosition() == size - 3) {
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
     * Created on the first upload with a 10 second connect timeout and a 60 second response
     * timeout, then reused.
     */
    private UploadManager uploadManager;
    /**
     * An empty value means the upload has started but no successful response has been stored yet.
     */
    private Map<LocalMedia, String> mediaMap = new HashMap<>();//本地文件映射文件上传后的Json字符串

    private void uploadMedia() {
        // With nothing picked, the packet is sent right away, with empty media fields.
        if (ListUtil.isEmpty(selectList)) {
            sendRedPkg();
        } else {
            if (uploadManager == null) {
                Configuration config = new Configuration.Builder()
                        .connectTimeout(10)
                        .responseTimeout(60)
                        .build();
                uploadManager = new UploadManager(config, 3);
            }
            showLoadingDialog(this, "正在上传");
            // An empty map means a first attempt, so every file is uploaded. Otherwise only the
            // entries still empty are uploaded again. If none are empty, every file already has a
            // response and the packet is sent directly.
            if (mediaMap.isEmpty()) {
                for (LocalMedia media : selectList) {
                    upload(media);
                }
            } else {
                boolean flag = true;
                for (HashMap.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
                    LogUtils.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    if (TextUtils.isEmpty(entry.getValue())) {
                        upload(entry.getKey());
                        flag = false;
                    }
                }
                if (flag) {
                    dismissDialog();
                    sendRedPkg();
                }
            }
        }
    }

    /**
     * Chooses a local path in order: the original file, then the compressed copy, then the plain
     * path unless it is a content URI, then the Android Q path. A file with no path is skipped and
     * never enters mediaMap.
     */
    private void upload(final LocalMedia media) {
        String path = "";
        if (media.isOriginal()) {
            path = media.getOriginalPath();
        }
        if (TextUtils.isEmpty(path) && media.isCompressed()) {
            path = media.getCompressPath();
        }
        if (TextUtils.isEmpty(path) &&
                !TextUtils.isEmpty(media.getPath()) &&
                !media.getPath().startsWith("content")) {
            path = media.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(path)) {
            String fileName = media.getFileName();
            // The entry is marked pending before the put, so isUploadFinish() keeps waiting for
            // it.
            mediaMap.put(media, "");
            File file = new File(path);
            // The file is uploaded under its own file name as key, using the token fetched
            // earlier.
            uploadManager.put(file, fileName, token, (key, respInfo, jsonData) -> {
                // Every successful completion stores its response and re-checks the map. The
                // completion that fills the last empty entry triggers the send.
                if (respInfo.isOK()) {
                    mediaMap.put(media, jsonData.toString());
                    if (isUploadFinish()) {
                        dismissDialog();
                        sendRedPkg();
                    }
                } else {
                    // On failure the entry stays empty, so the next password entry retries only
                    // that file. The token is requested again if it is missing.
                    dismissDialog();
                    if (TextUtils.isEmpty(token)) {
                        getToken();
                    }
                    ToastUtils.showShort("上传图片失败");
                }
            }, null);
        }
    }

    /**
     * Returns true when every entry holds a response. An empty map also returns true.
     */
    private boolean isUploadFinish() {
        boolean flag = true;
        for (HashMap.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            LogUtils.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            if (TextUtils.isEmpty(entry.getValue())) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    private String genre = "1";

    /**
     * Returns the "key" field from the first video entry's upload response. It returns "" when
     * there is no video entry, and when a response fails to parse, including an empty pending
     * value.
     */
    private String getVideoUrl() {
        String url = "";
        for (HashMap.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            LogUtils.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            LocalMedia localMedia = entry.getKey();
            //只可能是一个视频
            if (localMedia.getChooseModel() == PictureMimeType.ofVideo()) {
                String value = entry.getValue();
                try {
                    JSONObject object = new JSONObject(value);
                    url = object.optString("key");
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * Collects the "key" of each image response into a Gson array such as ["a.jpg","b.jpg"]. The
     * order follows HashMap iteration, not the order of selection.
     */
    private String getPhotoJson() {
        String url = "";
        List<String> urlList = new ArrayList<>();

        for (HashMap.Entry<LocalMedia, String> entry : mediaMap.entrySet()) {
            LogUtils.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            LocalMedia localMedia = entry.getKey();
            if (localMedia.getChooseModel() == PictureMimeType.ofImage()) {
                String value = entry.getValue();
                try {
                    JSONObject object = new JSONObject(value);
                    urlList.add(object.optString("key"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no image keys the result stays "", not "[]".
        if (ListUtil.isNotEmpty(urlList)) {
            url = GsonUtils.toJson(urlList);
        }
        return url;
    }

    /**
     * Asks the server for a Qiniu upload token. On success it replaces token, and on error it only
     * shows the message.
     */
    private void getToken() {
        RxHttpUtils
                .createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "moment")
                .compose(Transformer.<UpTokenModel>switchSchedulers())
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

    /**
     * Shared by the amount label. For example, 3 becomes "¥ 3.00" and 12.345 becomes "¥ 12.35".
     */
    private DecimalFormat df = new DecimalFormat("¥ 0.00");

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players, including the video preview, when the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the player library's pause handling to playback when the screen goes into the
        // background.
        JzvdStd.goOnPlayOnPause();
    }
}
