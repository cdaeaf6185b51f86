/*
 * Builds a form screen that publishes a leaflet. The user picks a community group, enters a title,
 * fills an address from an AMap location fix, and picks target sex, age and count with radio
 * buttons. The user can also pick a cover image and must tick an agreement box. On lazy init it
 * loads the group list and a Qiniu upload token. Picking an image shows it at once and uploads it
 * to Qiniu, storing the returned key in cover. Taps go from onClick, packed with a join point into
 * an OnClickClosure for SingleClickAspect, whose closure calls handleClick. confirmData validates
 * the fields, sends them with the optional cover key to createCategory, and pops the fragment on
 * success.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.LeafletApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.me.leaflets.LeafletsGroupModel;
import com.wellera.lvzhou.model.me.leaflets.LeafletsModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.AgreementHtmlFragment;
import com.wellera.lvzhou.widget.SmoothCheckBox;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

@SuppressWarnings("ALL")
public class CreateLeafletFragment extends BaseDefFragment {
    /**
     * Static join point describing onClick, built once by initJoinPoints when the class loads and
     * shared by every onClick call, which pairs it with the current fragment and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    @BindView(R.id.checkbox)
    SmoothCheckBox checkbox;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.tv_group)
    AppCompatTextView tvGroup;
    /**
     * Last result of the image picker. onActivityResult replaces it whole and selectImage passes
     * it back in; only its first entry is shown and uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Sex code sent as "sex": btn1, btn2 and btn3 set 0, 1 and 2. The initial 0 equals what btn1
     * sets.
     */
    private int sex = 0;
    /**
     * Age code sent as "age": btn11 to btn14 set 0 to 3. The initial 0 equals what btn11 sets.
     */
    private int age = 0;
    /**
     * Count sent as "number": btn21 to btn26 set 100, 500, 1000, 2000, 5000 and 10000. The initial
     * 100 equals what btn21 sets.
     */
    private int number = 100;
    /**
     * Group picker. It stays null until a non-empty group list arrives, so until then a tap on
     * tv_group shows nothing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Id of the chosen group. It is "" until the group list loads, which confirmData rejects as
     * blank. It is set to the first group on load and to the picked group afterwards.
     */
    private String groupId = "";

    /**
     * Qiniu upload token from getUpToken, passed to each put call. It is null until that request
     * succeeds.
     */
    private String token;
    /**
     * Created on the first upload and then reused, so the Configuration that upload builds takes
     * effect only the first time.
     */
    private UploadManager uploadManager;
    /**
     * Qiniu key of the uploaded cover. It is null until an upload succeeds and again after one
     * fails, and confirmData then leaves "img" out.
     */
    private String cover;
    /**
     * True from the start of put until its callback runs, on success or failure. confirmData
     * refuses to submit while it is set.
     */
    private boolean uploading;

    static {
        // Runs once at class load, so clickJoinPoint exists before any click arrives.
        initJoinPoints();
    }

    /**
     * 初始化点击切面所需的连接点
     */
    private static void initJoinPoints() {
        // Describes onClick as a method-execution join point of this class that takes one View
        // named view and returns void.
        Factory factory = new Factory("CreateLeafletFragment.java", CreateLeafletFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.CreateLeafletFragment",
                        "android.view.View", "view", "", "void"), 127);
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static CreateLeafletFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateLeafletFragment fragment = new CreateLeafletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only creates and configures the location client and its listener. No location request starts
     * until startLocation.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initLocation();
    }

    /**
     * Ticks the agreement box by default, then fires the group-list and token requests, which do
     * not wait for each other.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        checkbox.setChecked(true);
        getGroupList();
        getUpToken();
    }

    /**
     * Dispatches a click by view id. It is reached through OnClickClosure, which unpacks the
     * fragment, view and join point that onClick packed. point is not used here, and ids outside
     * these five cases do nothing.
     */
    static void handleClick(CreateLeafletFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                fragment.confirmData();
                break;
            case R.id.iv_cover:
                fragment.selectImage();
                break;
            case R.id.tv_address:
                fragment.startLocation();
                break;
            case R.id.tv_supply_leaflet:
                fragment.start(AgreementHtmlFragment.newInstance("10"));
                break;
            case R.id.tv_group:
                if (fragment.pvOptions != null) {
                    fragment.pvOptions.show();
                }
                break;
        }
    }

    /**
     * Hands the click to SingleClickAspect's around advice instead of calling handleClick
     * directly. The state array order (fragment, view, point) must match the casts in
     * OnClickClosure.run.
     */
    @OnClick({R.id.tv_confirm, R.id.iv_cover, R.id.tv_address, R.id.tv_supply_leaflet, R.id.tv_group})
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            Object[] state = {this, view, point};
            // 交给防重复点击切面处理
            SingleClickAspect.aspectOf().aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown, checked or not, propagates unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Only checked events change a value and unchecked events are ignored, so the last checked
     * button of each set decides. Example: checking btn24 sets number to 2000, and an uncheck
     * event for btn21 leaves it alone.
     */
    @OnCheckedChanged({R.id.btn1, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14
            , R.id.btn2, R.id.btn21, R.id.btn22, R.id.btn23, R.id.btn24, R.id.btn25, R.id.btn26, R.id.btn3})
    public void onRadioCheck(CompoundButton radioButton, boolean isChecked) {
        switch (radioButton.getId()) {
            case R.id.btn1: {
                if (isChecked) {
                    sex = 0;
                }
                break;
            }
            case R.id.btn2: {
                if (isChecked) {
                    sex = 1;
                }
                break;
            }
            case R.id.btn3: {
                if (isChecked) {
                    sex = 2;
                }
                break;
            }

            case R.id.btn11: {
                if (isChecked) {
                    age = 0;
                }
                break;
            }
            case R.id.btn12: {
                if (isChecked) {
                    age = 1;
                }
                break;
            }
            case R.id.btn13: {
                if (isChecked) {
                    age = 2;
                }
                break;
            }
            case R.id.btn14: {
                if (isChecked) {
                    age = 3;
                }
                break;
            }

            case R.id.btn21: {
                if (isChecked) {
                    number = 100;
                }
                break;
            }
            case R.id.btn22: {
                if (isChecked) {
                    number = 500;
                }
                break;
            }
            case R.id.btn23: {
                if (isChecked) {
                    number = 1000;
                }
                break;
            }
            case R.id.btn24: {
                if (isChecked) {
                    number = 2000;
                }
                break;
            }
            case R.id.btn25: {
                if (isChecked) {
                    number = 5000;
                }
                break;
            }
            case R.id.btn26: {
                if (isChecked) {
                    number = 10000;
                }
                break;
            }
        }
    }


    /**
     * 获取上传七牛需要的token
     */
    private void getUpToken() {
        // Sends the access token and "merchant". Success stores the token for later uploads;
        // failure only shows the message and leaves token null.
        RxHttpUtils.createApi(Api.class).getUpToken(MyApplication.getAccessToken(), "merchant")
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
     * 获取社群列表
     */
    private void getGroupList() {
        // Loads the user's groups. A non-empty list preselects the first group and builds the
        // picker; a null or empty list changes nothing.
        RxHttpUtils.createApi(LeafletApi.class).getUserGroupList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<LeafletsGroupModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<LeafletsGroupModel> data) {
                        if (data != null && !data.isEmpty()) {
                            LeafletsGroupModel groupModel = data.get(0);
                            tvGroup.setText(groupModel.getGroupname());
                            groupId = groupModel.getId();
                            initOptionPicker(data);
                        }
                    }
                });
    }

    /**
     * 设置弹窗中的内容和颜色
     */
    private void initOptionPicker(List<LeafletsGroupModel> list) {
        // options1 is the row index in list, the same list given to setPicker, so list.get maps it
        // back to a group. Example: choosing the third row gives options1 = 2 and sets groupId to
        // that group's id.
        pvOptions = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            LeafletsGroupModel model = list.get(options1);
            if (model != null) {
                groupId = model.getId();
                tvGroup.setText(model.getGroupname());
            }
        }).setTitleText("选择社群")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.gray10))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.color_blue))
                .setTextColorCenter(getResources().getColor(R.color.gray10))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // Rows follow the order of list, matching the indices the callback above uses.
        pvOptions.setPicker(list);
    }

    /**
     * 打开相册
     */
    private void selectImage() {
        // Opens a single-image picker that returns as soon as an image is tapped. Passing
        // selectList preselects the previous pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .imageSpanCount(4)
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置竖屏还是横屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片选择放大效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for the picker's CHOOSE_REQUEST. Cancelling leaves
        // selectList, cover and the preview unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replacing selectList makes the next selectImage preselect this pick.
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
            // Uses only the first item. Its Android Q path wins, and a blank one falls back to the
            // compressed path.
            if (selectList.size() > 0) {
                String path = selectList.get(0).getAndroidQToPath();
                if (StringUtils.isTrimEmpty(path)) {
                    path = selectList.get(0).getCompressPath();
                }
                // This file name becomes the object key that upload passes to put.
                String fileName = selectList.get(0).getFileName();

                // The preview appears before the upload finishes. A failed upload clears both
                // cover and the preview.
                GlideLoader.loadSrcImage(_mActivity, path, ivCover);
                //开始上传
                upload(path, fileName);
            }
        }
    }

    /**
     * Puts the file at path to Qiniu under key fileName with the current token and null options.
     * The callback clears uploading and then records or clears cover.
     */
    private void upload(String path, String fileName) {
        //定义七牛相关的配置 比如连接超时时间等等
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           //链接超时。默认10秒
                .responseTimeout(60)      //服务器响应超时。默认10秒
                .build();

        //初始化七牛管理者配置信息
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        File file = new File(path);
        // Set before put so that confirmData holds back a submit while the upload runs.
        uploading = true;
        uploadManager.put(file, fileName, token, (key, info, response) -> {
            uploading = false;
            // A non-OK upload result or a response without "key" clears the cover and its preview
            // and shows a toast.
            if (info.isOK()) {
                try {
                    // getString throws when the response has no "key", which sends control to the
                    // same reset as a failed upload.
                    cover = response.getString("key");
                } catch (JSONException e) {
                    cover = null;
                    ivCover.setImageResource(R.drawable.ic_add_image);
                    ToastUtils.showShort("图片上传失败,请重新选择");
                }
            } else {
                cover = null;
                ivCover.setImageResource(R.drawable.ic_add_image);
                ToastUtils.showShort("图片上传失败,请重新选择");
            }
        }, null);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(_mActivity);
        // Replaces the field's initial option object with the defaults from getDefaultOption.
        // startLocation reapplies this same object before each start.
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(amapLocation -> {
            // Error code 0 with a non-null result fills tvAddress with its address. In every case
            // the view is re-enabled and the client stopped, so each tap ends in one answer.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                tvAddress.setText(amapLocation.getAddress());
            } else {
                ToastUtils.showShort("定位失败，请稍后尝试");
            }
            tvAddress.setEnabled(true);
            locationClient.stopLocation();
        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Disabling the address view blocks further taps until the listener re-enables it.
        tvAddress.setEnabled(false);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 获取默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix with an address lookup and no GPS priority.
        // setLocationProtocol is static, so it applies to every client, not only this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base class's teardown.
        destroyLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling both fields after onDestroy turns a repeated call into a no-op.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Checks the group, title, address and agreement in that order, then waits for a cover upload
     * still running. The first failure shows a toast and returns before anything is sent. The cover
     * is optional. On success the fragment pops itself.
     */
    private void confirmData() {
        // Checks stop at the first failure, so only one toast shows per tap.
        if (StringUtils.isTrimEmpty(groupId)) {
            ToastUtils.showShort("社群名称不能为空");
            return;
        }
        // requireNonNull throws at once if the edit text has no Editable.
        String title = Objects.requireNonNull(etTitle.getText()).toString();
        if (StringUtils.isTrimEmpty(title)) {
            ToastUtils.showShort("传单标题不能为空");
            return;
        }

        String address = tvAddress.getText().toString();
        if (StringUtils.isTrimEmpty(address)) {
            ToastUtils.showShort("地址信息不能为空");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.showShort("请先同意我们的推广协议");
            return;
        }
        // Checked after the field checks, so other errors are reported first. Nothing resubmits
        // once the upload ends; the user must tap again.
        if (uploading) {
            ToastUtils.showShort("图片上传中，请稍候");
            return;
        }

        // sex, age and number go as ints and the rest as strings. Example: the default radio
        // choices send sex 0, age 0 and number 100.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("group_id", groupId);
        parameters.put("title", title);
        parameters.put("address", address);
        parameters.put("sex", sex);
        parameters.put("age", age);
        parameters.put("number", number);
        // A blank or null cover, from no pick or a failed upload, creates the leaflet without
        // "img".
        if (!StringUtils.isTrimEmpty(cover)) {
            parameters.put("img", cover);
        }

        // Posts with the access token. On failure it shows the server message and keeps the form
        // so the user can retry.
        RxHttpUtils.createApi(LeafletApi.class).createCategory(MyApplication.getAccessToken(), parameters)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<LeafletsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LeafletsModel data) {
                        ToastUtils.showShort("电子传单发布成功");
                        // Leaves the screen only after the server confirms.
                        pop();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // Layout whose view ids match the BindView, OnClick and OnCheckedChanged bindings above.
        return R.layout.fragment_create_leaflet;
    }

    /**
     * Throws any Throwable without wrapping it. T is inferred as RuntimeException at the call site
     * and the cast is erased, so checked exceptions pass through unchanged. The return type lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
