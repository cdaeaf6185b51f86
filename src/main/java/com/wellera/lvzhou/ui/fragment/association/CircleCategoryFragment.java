/*
 * Form for creating a community (group). It collects a name, intro, notice, optional link, city
 * and a visitor switch, and uploads a cover image to Qiniu cloud storage before submitting. When
 * the lazy view opens it fetches a Qiniu upload token and the user's info in parallel. Picking an
 * image triggers a cover upload that stores the service's JSON reply. The city picker loads cities
 * from the server and sorts them by pinyin. Confirm checks the required fields in a fixed order,
 * posts them as a map, broadcasts an event and pops back.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.CommonApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.MerchantCreateShopFragment;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Depends on state filled asynchronously: token from getToken, coverJson from a completed upload,
 * cityCode from the city picker; confirmData refuses to submit until coverJson and cityCode are
 * non-blank.
 */
public class CircleCategoryFragment extends BaseDefFragment {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_orientation)
    AppCompatTextView tvOrientation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.allow_visitor_enter_switch)
    Switch visitorSwitch;
    @BindView(R.id.et_link)
    EditText etLink;
    private List<CategoryTypeModel> mList = new ArrayList<>();
    /**
     * Both stay null until a city is picked; cityCode is the value sent as citycode and is what
     * the confirm check tests.
     */
    private String cityName = null;
    private String cityCode = null;
    /**
     * Holds the whole JSON reply of the last successful cover upload and is sent as cover; a
     * failed upload leaves the previous value untouched.
     */
    private String coverJson;
    /**
     * Qiniu upload token, set only when getToken succeeds; an upload started before then passes
     * whatever value is stored at that moment.
     */
    private String token;
    private boolean isMerchant;
    /**
     * Created on the first upload and reused for every later one.
     */
    private UploadManager uploadManager;
    /**
     * Group type string from the arguments, sent unchanged as group_type; "2" also hides the link
     * field.
     */
    private String tv_group;

    /**
     * Create the fragment through here, because init reads tv_group from the arguments bundle this
     * method sets.
     */
    public static CircleCategoryFragment newInstance(String tv_group) {
        Bundle args = new Bundle();
        CircleCategoryFragment fragment = new CircleCategoryFragment();
        args.putString("tv_group", tv_group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_circle_category;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_group = getArguments().getString("tv_group");
        // Only the exact string "2" hides the link input; a hidden but empty link field is then
        // left out of the request.
        if ("2".equals(tv_group)) {
            etLink.setVisibility(View.GONE);
        }
        initFlowLayout();
    }


    private void initFlowLayout() {

        //选择城市
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCityPickerPage();
            }
        });


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token and user-info requests are independent and unordered, so token and isMerchant
        // may still be unset when the user first interacts.
        requestData();
        getToken();
        getUserInfo();
    }

    private void requestData() {
    }

    private void getToken() {
        RxHttpUtils.createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "group_cover")
                .compose(Transformer.<UpTokenModel>switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel data) {
                        // Stored for later use by upload; a failure only shows a toast, so token
                        // stays null.
                        token = data.getUpToken();
                    }
                });
    }

    private void getUserInfo() {
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.<UserInfoModel>switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // The user info is stored on MyApplication even when data is null;
                        // isMerchant is set only for non-null data, and only the exact string "1"
                        // makes it true.
                        MyApplication.setUserInfo(data);
                        if (data != null) {
                            isMerchant = StringUtils.equals(data.getIsMerchant(), "1");
                        }
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.iv_cover, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                selectImage();
                break;
            case R.id.tv_confirm:
                confirmData();
                break;
        }
    }

    /**
     * Opens the gallery for a single image, compressed at quality 80 unless it is under 100 KB.
     */
    private void selectImage() {

        // The picked file comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST;
        // with enableCrop false, the crop ratio and crop frame settings below have no effect.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)// 是否开启原图功能 true带压缩按钮 false不带
                .selectionMode(PictureConfig.SINGLE)// 多选or单选
                .isSingleDirectReturn(true)
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 压缩图片质量
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(9, 16)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪 输出质量
                .minimumCompressSize(100)// 小于多大不压缩 kb
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);

        // Ignores cancelled picks and results for other request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Single selection mode means only the first item is used, though every returned
                // item is logged.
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
                if (selectList.size() > 0) {
                    // Prefers the Android Q copy path and falls back to the compressed path, then
                    // to the original path, when those are blank.
                    String uploadFilePath = selectList.get(0).getAndroidQToPath();
                    if (StringUtils.isTrimEmpty(uploadFilePath)) {
                        uploadFilePath = selectList.get(0).getCompressPath();
                    }
                    if (StringUtils.isTrimEmpty(uploadFilePath)) {
                        uploadFilePath = selectList.get(0).getPath();
                    }
                    String fileName = selectList.get(0).getFileName();
                    // The preview is shown before the upload finishes, so the cover appears even
                    // if the upload later fails.
                    GlideLoader.loadSrcImage(_mActivity, uploadFilePath, ivCover);
                    LogUtils.e("-----------uploadFilePath", uploadFilePath);
                    LogUtils.e("-----------fileName", fileName);
                    // The picked file's name becomes the storage key for the upload.
                    upload(uploadFilePath, fileName);
                }

            }
        }
    }

    /**
     * Uploads one file with the stored token; the result arrives in the completion handler, which
     * writes coverJson or shows a failure toast.
     */
    private void upload(String filePath, String fileName) {
        // A new configuration is built on every call, but it takes effect only when uploadManager
        // is first created.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 连接超时
                .responseTimeout(60) // 服务器响应超时
                .build();
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        File uploadFile = new File(filePath);
        // The last null argument is the optional upload options, left at their defaults.
        uploadManager.put(uploadFile, fileName, token, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                // Only an OK response replaces coverJson, e.g. a second successful upload
                // overwrites the first reply while a failed one keeps it.
                if (respInfo.isOK()) {
                    coverJson = jsonData.toString();
                } else {
                    ToastUtils.showShort("上传图片失败");
                }
            }
        }, null);
    }

    /**
     * Builds a prompt whose positive button starts MerchantCreateShopFragment with true and whose
     * negative button does nothing.
     */
    private void showDialog() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("需要您在完善个人资料后才能发布社区")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", null)
                .setPositiveButton("去完善", v -> start(MerchantCreateShopFragment.newInstance(true)))
                .build();
    }

    /**
     * Checks run in order name, cover, city, intro; the first blank one shows its toast and stops,
     * e.g. a filled name with no uploaded cover reports the missing cover even if the city is also
     * empty.
     */
    private void confirmData() {
        String groupName = etName.getText().toString();

        if (StringUtils.isTrimEmpty(groupName)) {
            ToastUtils.showShort("社区名称不能为空!");
            return;
        }

        if (StringUtils.isTrimEmpty(coverJson)) {
            ToastUtils.showShort("请上传社区封面!");
            return;
        }

        if (StringUtils.isTrimEmpty(cityCode)) {
            ToastUtils.showShort("请选择城市!");
            return;
        }

        String groupIntro = etIntro.getText().toString();
        if (StringUtils.isTrimEmpty(groupIntro)) {
            ToastUtils.showShort("社区简介不能为空!");
            return;
        }
        // The category id is always sent as an empty string.
        String categoryId = "";
        String groupNotice = etNotice.getText().toString();

        HashMap<String, Object> map = new HashMap<>();
        map.put("groupname", groupName);
        map.put("group_category_id", categoryId);
        map.put("cover", coverJson);
        map.put("group_type", tv_group);
        if (!StringUtils.isTrimEmpty(groupIntro)) {
            map.put("desc", groupIntro);
        }
        if (!StringUtils.isTrimEmpty(groupNotice)) {
            map.put("notice", groupNotice);
        }
        // The switch maps in reverse: checked (visitors allowed) sends membersonly 0, unchecked
        // sends 1.
        map.put("membersonly", visitorSwitch.isChecked() ? 0 : 1);
        // Notice and link are optional and are added only when they contain non-whitespace text;
        // name, cover, type, category and city are always present.
        if (!StringUtils.isTrimEmpty(etLink.getText().toString())) {
            map.put("links", etLink.getText().toString());
        }
        map.put("citycode", cityCode);

        // On success the fragment shows a toast, posts an EventCode.N event so other screens can
        // react, and pops itself; on error it shows only the message and stays open.
        RxHttpUtils.createApi(CategoryApi.class)
                .createCategory(MyApplication.getAccessToken(), map)
                .compose(Transformer.<CategoryModel>switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        ToastUtils.showShort("社区创建成功。");
                        EventBusUtil.sendEvent(new Event<>(EventCode.N));
                        pop();
                    }
                });

    }

    /**
     * Tracks the city-list request so clearing it in onDestroyView stops a late response from
     * opening the picker on a destroyed view.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Clearing before super disposes any pending city request while the views are still bound.
        mCityDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Fetches the city list on every tap rather than caching it, so each open reflects the
     * server's current list.
     */
    private void openCityPickerPage() {
        // Hides the keyboard so it does not stay over the city picker dialog.
        KeyboardUtils.hideSoftInput(etName);
        // The request runs on the io scheduler, mapping and sorting run on the computation
        // scheduler, and the result is delivered on the main thread, where the dialog must be
        // shown.
        RxHttpUtils.createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> baseResponse) throws Exception {
                        List<City> result = new ArrayList<City>();
                        // Each server city item becomes a library City built from its name,
                        // province, letter and code, in that constructor order.
                        for (CityItemModel itemModel : baseResponse.getData().citys) {
                            City city = new City(itemModel.name, itemModel.province, itemModel.letter, itemModel.code);
                            result.add(city);
                        }

                        //按照拼音进行排序
                        Collections.sort(result, new Comparator<City>() {
                            @Override
                            public int compare(City o1, City o2) {
                                // Plain String compareTo, so the order is lexicographic by code
                                // unit and case-sensitive.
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
                        // Each subscription is registered so onDestroyView can dispose it.
                        mCityDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        // onNext fires once with the full sorted list, which the picker then
                        // shows.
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
     * Shows the library city picker over the host activity; only onPick changes state, while
     * locate and cancel leave the current selection as it is.
     */
    private void openCityChooseDialog(List<City> cities) {
        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Name, code and label are updated together so the displayed city always
                        // matches the code sent on confirm.
                        try {
                            cityName = data.getName();
                            cityCode = data.getCode();
                            tvCity.setText(cityName);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // If a NumberFormatException reaches this handler, the selection is
                            // reset to empty strings, which confirmData treats as no city chosen.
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
