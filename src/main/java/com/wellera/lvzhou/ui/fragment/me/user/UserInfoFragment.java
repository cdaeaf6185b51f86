/*
 * Shows the signed-in user's profile (nickname, signature, sex, birthday, avatar and homepage
 * cover) and lets the user edit each field. Clicks go to onClick, which hands a closure to
 * SingleClickAspect; when the aspect proceeds, onClickBody opens a picker, the image selector or a
 * child editor fragment. Most edits end in uploadUser, which sends one key/value pair to the
 * server, caches the returned UserInfoModel in MyApplication, posts a change event and redraws the
 * views through setViewData. Images are first uploaded with the token fetched in onLazyInitView,
 * and the storage key that comes back is then saved the same way.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.me.SexModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

public class UserInfoFragment extends BaseDefFragment {

    /**
     * Event code posted through EventBusUtil after each successful profile update in uploadUser.
     */
    private static final int USER_INFO_CHANGE = 8948120;

    /**
     * Static description of the onClick execution, built once in the static initializer and shared
     * by every join point that onClick makes.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.user_info_cover_layout)
    LinearLayout userCoverLayout;
    @BindView(R.id.user_info_cover_iv)
    RoundImageView userCoverIv;


    /**
     * Both pickers are built in init, so onClickBody must not run before init has.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;

    /**
     * Last result from the image selector; it is passed back to the selector as the preselection
     * and replaced on each successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Created lazily by whichever of upload or uploadCover runs first, then reused by both.
     */
    private UploadManager uploadManager;
    /**
     * Set by getUpToken and passed as is to both image uploads; it stays null until that request
     * succeeds.
     */
    private String token;

    static {
        // Must run before any onClick call, because onClick builds its join point from
        // onClickStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UserInfoFragment.java", UserInfoFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.user.UserInfoFragment",
                        "android.view.View", "view", "", "void"), 126);
    }

    /**
     * The arguments bundle stays empty; the fragment reads its data from MyApplication instead.
     */
    public static UserInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle args) {
        initTimePicker();
        initOptionPicker();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_info;
    }


    /**
     * Click handling proper, reached only through OnClickClosure.run. Avatar and cover both open
     * the image selector, and request codes 210 and 211 tell onActivityResult which image to
     * update; name and signature open editor fragments with the current text under request codes
     * 100 and 101, which onFragmentResult checks; sex and birthday show the pickers built in init.
     */
    static final void onClickBody(UserInfoFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                fragment.selectImage(210);
                break;
            case R.id.user_info_cover_layout:
                fragment.selectImage(211);
                break;
            case R.id.tv_name:
                NicknameFragment nicknameFragment = NicknameFragment.newInstance(fragment.tvName.getText().toString());
                fragment.startForResult(nicknameFragment, 100);
                break;
            case R.id.tv_signature:
                PersonalizedFragment personalizedFragment = PersonalizedFragment.newInstance(fragment.tvSignature.getText().toString());
                fragment.startForResult(personalizedFragment, 101);
                break;
            case R.id.tv_sex:
                //条件选择器
                fragment.pvOptions.show();
                break;
            case R.id.tv_birthday:
                fragment.pvTime.show(v);
                break;
        }
    }

    // The click is routed through SingleClickAspect, which decides whether onClickBody runs.
    @OnClick({R.id.tv_name, R.id.tv_signature, R.id.tv_sex, R.id.tv_birthday, R.id.ll_avatar, R.id.user_info_cover_layout})
    public void onClick(View v) {
        try {
            // The join point records this fragment as both this and target, and the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, v, joinPoint};
            // The state order (fragment, view, join point) must match the casts in
            // OnClickClosure.run; proceeding on the linked join point calls run and so
            // onClickBody.
            aspect.aroundJoinPoint(new OnClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, leaves this method as the same object
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The upload token is fetched here, so image uploads depend on this request having
        // succeeded first.
        getUpToken();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws from the cached user info every time the fragment becomes visible.
        setViewData();
    }

    /**
     * Copies the cached UserInfoModel into the views and leaves them unchanged when no user is
     * cached. Also used to undo a locally shown image after a failed upload.
     */
    private void setViewData() {
        UserInfoModel userInfo = MyApplication.getUserInfo();
        if (userInfo == null) {
            return;
        }
        tvName.setText(userInfo.getNickname());
        // Sex codes map "1" to 男, "2" to 女 and any other value to 未设置; these are the same codes
        // initOptionPicker sends.
        switch (userInfo.getSex()) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
            default:
                tvSex.setText("未设置");
        }
        tvBirthday.setText(userInfo.getBirthday());
        tvSignature.setText(userInfo.getPersonalized());
        GlideLoader.loadUrlImage(_mActivity, userInfo.getAvatar(), ivAvatar);
        GlideLoader.loadUrlImage(_mActivity, userInfo.getHomepage_cover(), userCoverIv);
    }

    /**
     * Asks for an upload token, passing "user_homepage_cover"; on failure only a toast appears and
     * token keeps its previous value.
     */
    private void getUpToken() {
        RxHttpUtils
                .createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "user_homepage_cover")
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


    /**
     * Opens the gallery for one image and uses type as the request code. Only the avatar (210) is
     * cropped, at a 1:1 ratio, while both kinds are compressed.
     */
    private void selectImage(int type) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)// 主题样式设置 具体可参考 values/styles   用法：R.style.picture.white.style
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩，裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)//单选或多选  1
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(type == 210)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步    1
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 uCrop.Options.DEFAULT_HIDE_BOTTOM_CONTROLS
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "--resultCode:" + resultCode);
        Log.i(TAG, "--requestCode:" + requestCode);
        // Cancelled picks and request codes other than 210 and 211 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 210 && requestCode != 211) {
                return;
            }
            // Replaces selectList, which selectImage passes back as the preselection next time.
            selectList = PictureSelector.obtainMultipleResult(data);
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
            Log.i(TAG, "--r开始上传");
            // Both branches prefer the Android Q path and fall back to the compressed path when it
            // is blank, use the file name as the upload key, and show the local image before
            // uploading so the view changes at once.
            if (requestCode == 210) {
                if (selectList.size() > 0) {
                    String avatarUrl = selectList.get(0).getAndroidQToPath();
                    if (StringUtils.isTrimEmpty(avatarUrl)) {
                        avatarUrl = selectList.get(0).getCompressPath();
                    }
                    String key = selectList.get(0).getFileName();
                    GlideLoader.loadSrcImage(_mActivity, avatarUrl, ivAvatar);
                    upload(avatarUrl, key);
                }
            } else if (requestCode == 211) {
                if (selectList.size() > 0) {
                    String avatarUrl = selectList.get(0).getAndroidQToPath();
                    if (StringUtils.isTrimEmpty(avatarUrl)) {
                        avatarUrl = selectList.get(0).getCompressPath();
                    }
                    String key = selectList.get(0).getFileName();
                    GlideLoader.loadSrcImage(_mActivity, avatarUrl, userCoverIv);
                    uploadCover(avatarUrl, key);
                }
            }
        }
    }


    /**
     * Uploads the avatar with the stored token. On success the "key" field of the response JSON
     * becomes the new avatar, both on the server and in the IM profile; on failure a toast is
     * shown and setViewData puts back the cached avatar.
     */
    private void upload(String filePath, String key) {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时。默认10秒
                .responseTimeout(60) // 服务器响应超时。默认60秒
                .build();
        // The manager keeps the configuration it was created with, so later calls ignore the
        // config built here.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        File file = new File(filePath);
        uploadManager.put(file, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    String avatarUrl = response.getString("key");
                    uploadUser("avatar", avatarUrl);
                    updateAvatar(avatarUrl);
                } catch (JSONException e) {
                    ToastUtils.showShort("图片上传失败,请重新选择");
                }
            } else {
                ToastUtils.showShort("图片上传失败,请重新选择");
                setViewData();
            }
        }, null);
    }

    /**
     * Same flow as upload, except that the key is saved as homepage_cover and the IM profile is
     * left untouched.
     */
    private void uploadCover(String filePath, String key) {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时。默认10秒
                .responseTimeout(60) // 服务器响应超时。默认60秒
                .build();
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        File file = new File(filePath);
        uploadManager.put(file, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    String avatarUrl = response.getString("key");
                    uploadUser("homepage_cover", avatarUrl);
                } catch (JSONException e) {
                    ToastUtils.showShort("图片上传失败,请重新选择");
                }
            } else {
                ToastUtils.showShort("图片上传失败,请重新选择");
                setViewData();
            }
        }, null);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Results from the editors started in onClickBody: 100 sets the nickname and 101 the
        // signature from the "result_ok" string. Other codes and non-OK results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    tvName.setText(data.getString("result_ok"));
                    break;
                case 101:
                    tvSignature.setText(data.getString("result_ok"));
                    break;
                default:
            }

        }
    }

    /**
     * 生日选择器
     */
    private void initTimePicker() {
        // Builds a dialog picker that shows year, month and day only. A chosen date such as 5
        // March 1990 is shown, and also sent under the birthday key, as "1990-03-05".
        pvTime = new TimePickerBuilder(_mActivity, (date, v) -> {
            Log.e("pvTime", "onTimeSelect: " + date.getTime());
            tvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            uploadUser("birthday", TimeUtils.date2String(date, "yyyy-MM-dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .isDialog(true)
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7） 3
                .setLineSpacingMultiplier(2.0f)  //间距倍数 2
                .isAlphaGradient(true) // 透明渐变   true
                .build();
        // In dialog mode the content is stretched to full width at the bottom, and the window sits
        // at the bottom with picker_view_slide_anim and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 性别 选择器
     */
    private void initOptionPicker() {
        // The picker returns a list index, so position 0 sends "1" and position 1 sends "2".
        List<SexModel> list = new ArrayList<>();
        list.add(new SexModel("男", "1"));
        list.add(new SexModel("女", "2"));
        pvOptions = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SexModel model = list.get(options1);
            if (model != null) {
                tvSex.setText(model.getName());
                uploadUser("sex", model.getSex());
            }
        })
                .setTitleText("性别选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.gray10))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.color_blue))
                .setTextColorCenter(getResources().getColor(R.color.gray60))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        // The same list feeds the wheel and the index lookup in the callback, so the two orders
        // always agree.
        pvOptions.setPicker(list);
    }

    /**
     * Sends one changed field. On success the returned user replaces the cached one,
     * USER_INFO_CHANGE is posted and the views are redrawn; on error the message is shown as a
     * toast and the views keep whatever was set locally.
     */
    private void uploadUser(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        RxHttpUtils
                .createApi(UserApi.class)
                .updateUserInfo(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        MyApplication.setUserInfo(data);
                        EventBusUtil.sendEvent(new Event<>(USER_INFO_CHANGE));
                        setViewData();
                    }
                });
    }

    /**
     * Writes the new avatar key into the IM self profile. A failure is only logged, and success
     * does nothing further.
     */
    private void updateAvatar(String avatarUrl) {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Image", avatarUrl);

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Throws the given throwable unchanged. Because the cast is unchecked, checked exceptions get
     * through without being declared, and the RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
