/*
 * A form screen for creating a group. On lazy init it fetches the category types into a tag flow
 * layout, an upload token for covers, and the current user's info, which decides whether the user
 * counts as a merchant. Picking a cover opens the image picker, and onActivityResult previews the
 * chosen file and uploads it, keeping the upload response in coverJson. Tapping the city field
 * loads the city list from the server, sorts it, and shows a picker that sets cityCode. Confirm
 * either asks non-merchants to complete their profile, or validates the form and posts it, then
 * sends an event and pops back. The fields written by these async callbacks are shared state, so
 * confirmData rejects the form until the upload and city callbacks have filled coverJson and
 * cityCode.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.flowlayout.FlowLayout;
import com.wellera.lvzhou.widget.flowlayout.TagAdapter;
import com.wellera.lvzhou.widget.flowlayout.TagFlowLayout;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 创建社群
 */
public class CreateCategoryFragment extends BaseDefFragment {

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    /**
     * Adapter for the tag layout. It is created over mList in initFlowLayout, and requestData
     * hands it the server list.
     */
    private TagAdapter mRecordsAdapter;
    /**
     * Category types from the server. Selected tag positions from mFlowLayout are used as indexes
     * into this list, so it must stay the same list the adapter was given.
     */
    private List<CategoryTypeModel> mList = new ArrayList<>();
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_orientation)
    AppCompatTextView tvOrientation;
    @BindView(R.id.allow_visitor_enter_switch)
    Switch visitorSwitch;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.et_link)
    EditText etLink;

    /**
     * Always attaches a Bundle, even an empty one, so newInstance(String) can write into
     * getArguments() without a null check.
     */
    public static CreateCategoryFragment newInstance() {
        Bundle args = new Bundle();
        CreateCategoryFragment fragment = new CreateCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type tells who opens the page: "1" the merchant console, "2" the home tab's menu.
     */
    public static CreateCategoryFragment newInstance(String type) {
        // Reuses the no-argument factory so that the Bundle it created is the one that receives
        // "type".
        CreateCategoryFragment fragment = newInstance();
        fragment.getArguments().putString("type", type);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only wires up views here. The network loads wait for onLazyInitView.
        initFlowLayout();
    }

    private void initFlowLayout() {
        // Each tag is inflated from item_flow_layout_tag without attaching it to the parent,
        // because the flow layout adds the returned view itself. The tag shows the category name
        // of the model at that position.
        mRecordsAdapter = new TagAdapter<CategoryTypeModel>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryTypeModel model) {
                TextView tv = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_flow_layout_tag,
                        mFlowLayout, false);
                tv.setText(model.getCategory_name());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mRecordsAdapter);
        // The select listener only logs. The selection that is actually used is read again from
        // mFlowLayout.getSelectedList() in confirmData.
        mFlowLayout.setOnSelectListener(selectPosSet -> {
            LogUtils.e(selectPosSet.toString());
            for (Integer pos : selectPosSet) {
                LogUtils.e(pos);
            }
        });
        // The city field opens the picker. The @SingleClick annotation guards against rapid
        // repeated taps, each of which would otherwise start its own city-list request.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                openCityPickerPage();
            }
        });
    }

    @OnClick({R.id.iv_cover, R.id.tv_confirm})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                selectImage();
                break;
            case R.id.tv_confirm:
                // isMerchant stays false until getUserInfo succeeds with "1". A tap before that
                // response arrives, or after that request fails, shows the profile dialog instead
                // of submitting.
                if (!isMerchant) {
                    showDialog();
                } else {
                    confirmData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Three independent requests with no ordering between them. Each one writes its own field:
        // mList, token and isMerchant.
        requestData();
        getToken();
        getUserInfo();
    }

    private void requestData() {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryType(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> result) {
                        // Replaces the list reference first and then gives the same list to the
                        // adapter, so the selected positions and mList stay aligned.
                        mList = result;
                        mRecordsAdapter.setData(mList);
                        mRecordsAdapter.notifyDataChanged();
                    }
                });
    }

    private String token;
    /**
     * Requests an upload token for the "group_cover" scope. token stays null until this succeeds,
     * and upload reads whatever value it holds at that moment.
     */
    private void getToken() {
        RxHttpUtils
                .createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "group_cover")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel result) {
                        token = result.getUpToken();
                    }
                });
    }

    private boolean isMerchant;
    private void getUserInfo() {
        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel result) {
                        // The user info is stored app-wide even when the result is null.
                        // isMerchant is only changed when the result is non-null, and it is true
                        // only for an exact "1".
                        MyApplication.setUserInfo(result);
                        if (result != null) {
                            isMerchant = StringUtils.equals(result.getIsMerchant(), "1");
                        }
                    }
                });
    }

    /**
     * Opens the gallery for one image, with no camera or GIF. With isSingleDirectReturn it returns
     * as soon as an image is tapped. It compresses at quality 80, but files under 100 KB are left
     * as they are. The result comes back through onActivityResult with CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(CreateCategoryFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否使用微信图片选择风格
                .isWithVideoImage(false)// 是否可以混选图片
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 没有点击的收点击选择状态并提示用户
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 选择图片的样式横竖
                .isOriginalImageControl(true)// 是否显示原图文字，
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.SINGLE only Single numbers，PictureConfig.MULTIPLE
                .isSingleDirectReturn(true)// PictureConfig.SINGLE模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)// 同步true或异步false 压缩
                .withAspectRatio(9, 16)// 裁剪宽高比
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String uploadFilePath, fileName;
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        // Only CHOOSE_REQUEST with RESULT_OK is handled. Any other code or a cancelled pick leaves
        // the cover unchanged.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i(TAG, "是否压缩:" + localMedia.isCompressed());
                        Log.i(TAG, "压缩:" + localMedia.getCompressPath());
                        Log.i(TAG, "原图:" + localMedia.getPath());
                        Log.i(TAG, "是否裁剪:" + localMedia.isCut());
                        Log.i(TAG, "裁剪:" + localMedia.getCutPath());
                        Log.i(TAG, "是否开启原图:" + localMedia.isOriginal());
                        Log.i(TAG, "原图路径:" + localMedia.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + localMedia.getAndroidQToPath());
                    }
                    // Path choice for the first item: use the Android Q path if it is non-blank,
                    // otherwise the compressed path, and if that is also blank, the original path.
                    // For example, a blank Q path with compress path "/c.jpg" gives "/c.jpg". If
                    // both are blank, getPath() is used.
                    if (selectList.size() > 0) {
                        // 图片选择结果回调
                        if (StringUtils.isTrimEmpty(selectList.get(0).getAndroidQToPath())) {
                            uploadFilePath = selectList.get(0).getCompressPath();
                        } else {
                            uploadFilePath = selectList.get(0).getAndroidQToPath();
                        }
                        if (StringUtils.isTrimEmpty(uploadFilePath)) {
                            uploadFilePath = selectList.get(0).getPath();
                        }
                        fileName = selectList.get(0).getFileName();
                        // The preview is shown right away, before the upload finishes, so the
                        // cover appears even if the upload later fails. That failure only clears
                        // coverJson.
                        GlideLoader.loadSrcImage(_mActivity, uploadFilePath, ivCover);

                        LogUtils.e("-----------uploadFilePath", uploadFilePath);
                        LogUtils.e("-----------fileName", fileName);
                        upload(uploadFilePath, fileName);
                    }
                    break;
                }
        }
    }

    /**
     * The raw response string of the last cover upload, sent as "cover". It is null after a failed
     * upload, which makes confirmData refuse to submit.
     */
    private String coverJson;
    /**
     * Uploads with a 10-second connect timeout and a 60-second response timeout. The UploadManager
     * is built once, on the first call, and reused afterwards, so the configuration of that first
     * call is the one that applies. The file goes up under the key fileName, using the current
     * token.
     */
    private void upload(String filePath, String fileName) {
        //构建Configuration对象，实例化该对象可以设置分块上传的Block尺寸
        Configuration configuration = new Configuration.Builder()
                //链接超时时间
                .connectTimeout(10)
                //服务器响应超时时间
                .responseTimeout(60)
                .build();
        //创建上传对象
        if (uploadManager == null) {
            uploadManager = new UploadManager(configuration, 3);
        }
        //正式上传文件
        File file = new File(filePath);
        // The final null means no extra upload options. The callback sets coverJson on success, or
        // clears it and shows a toast on failure.
        uploadManager.put(file, fileName, token,
                (key, info, response) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        coverJson = response.toString();
                    } else {
                        coverJson = null;
                        ToastUtils.showShort("封面上传失败，请重新选择封面!");
                    }
                }, null);
    }

    private UploadManager uploadManager;

    /**
     * Prompts a non-merchant to finish their profile. The positive button starts
     * MerchantCreateShopFragment with true, and the negative button has no handler.
     */
    private void showDialog() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("需要您在完善个人资料后才能发布社群")
                .setBackgroundColor(0xFFFFFFFF)
                .setNegativeButton("取消", null)
                .setPositiveButton("去完善", v -> start(MerchantCreateShopFragment.newInstance(true)))
                .build();
    }

    /**
     * Validates the fields in a fixed order: name, category, cover, city, then intro. The first
     * check that fails shows a toast and returns, so nothing is sent.
     */
    private void confirmData() {
        String name = etName.getText().toString();
        if (StringUtils.isTrimEmpty(name)) {
            ToastUtils.showShort("社群名称不能为空!");
            return;
        }
        Set<Integer> selectPosSet = mFlowLayout.getSelectedList();
        if (selectPosSet.isEmpty()) {
            ToastUtils.showShort("社群分类不能为空!");
            return;
        }
        if (StringUtils.isTrimEmpty(coverJson)) {
            ToastUtils.showShort("请上传社群封面!");
            return;
        }
        if (StringUtils.isTrimEmpty(cityCode)) {
            ToastUtils.showShort("请选择城市!");
            return;
        }
        String intro = etIntro.getText().toString();
        if (StringUtils.isTrimEmpty(intro)) {
            ToastUtils.showShort("社群简介不能为空!");
            return;
        }
        // categoryId is overwritten for each selected position, so the value sent is the id at the
        // last position the set yields. For example, with only tag 2 selected it is
        // String.valueOf(mList.get(2).getId()).
        String categoryId = "";
        for (Integer position : selectPosSet) {
            CategoryTypeModel model = mList.get(position);
            if (model != null) {
                categoryId = String.valueOf(model.getId());
            }
        }
        String notice = etNotice.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupname", name);
        params.put("group_category_id", categoryId);
        params.put("cover", coverJson);
        if (!StringUtils.isTrimEmpty(intro)) {
            params.put("desc", intro);
        }
        if (!StringUtils.isTrimEmpty(notice)) {
            params.put("notice", notice);
        }
        // The switch is inverted here. Allowing visitors (checked) sends membersonly 0, and
        // unchecked sends 1.
        params.put("membersonly", !visitorSwitch.isChecked() ? 1 : 0);
        // notice and links are only included when they are non-blank. Blank fields are left out
        // rather than sent as empty strings.
        if (!StringUtils.isTrimEmpty(etLink.getText().toString())) {
            params.put("links", etLink.getText().toString());
        }
        params.put("citycode", cityCode);
        RxHttpUtils
                .createApi(CategoryApi.class)
                .createCategory(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel result) {
                        ToastUtils.showShort("社群创建成功。");
                        EventBusUtil.sendEvent(new Event<>(EventCode.N));
                        CreateCategoryFragment.this.pop();
                    }
                });
    }

    /**
     * Holds the city-list subscription. It is cleared in onDestroyView so that a late response
     * cannot open the picker after the view has gone.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Clearing before super disposes any request still in flight while the views are still
        // bound.
        mCityDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 打开城市索引页面
     */
    final void openCityPickerPage() {
        KeyboardUtils.hideSoftInput(etName);
        // 网络获取城市列表
        RxHttpUtils
                .createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> cityModelBaseResponse) throws Exception {
                        List<City> cities = new ArrayList<>();
                        // Any exception thrown inside map, such as a missing data or citys field,
                        // is routed to onError and shown as a toast.
                        List<CityItemModel> citys = cityModelBaseResponse.getData().citys;
                        for (CityItemModel model : citys) {
                            cities.add(new City(model.name, model.province, model.letter, model.code));
                        }
                        Collections.sort(cities, new Comparator<City>() {
                            @Override
                            public int compare(City city, City t1) {
                                // Plain String.compareTo on pinyin, so the ordering is
                                // lexicographic and case-sensitive. For example, "beijing" sorts
                                // before "shanghai".
                                return city.getPinyin().compareTo(t1.getPinyin());
                            }
                        });
                        return cities;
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
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Both are null until a city is picked. confirmData checks only cityCode.
     */
    private String cityName = null;
    private String cityCode = null;
    private void openCityChooseDialog(List<City> mCities) {
        CityPicker.from(getActivity()) //activity或者fragment
                .enableAnimation(true) //启用动画效果
                .setCities(mCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A pick stores the name and code and shows the name. The catch resets
                        // them to empty strings and restores the placeholder text, and an empty
                        // cityCode still fails validation.
                        try {
                            cityName = data.getName();
                            cityCode = data.getCode();
                            tvCity.setText(cityName);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            cityName = "";
                            cityCode = "";
                            tvCity.setText("选择城市");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {

                    }
                }).show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_create_category;
    }
}
