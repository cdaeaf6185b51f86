/*
 * Collects a merchant application (applicant type, ID number, store details and up to eight
 * photos) and submits it to the merchant API. When the fragment is first shown it fetches an
 * upload token. Each image tap opens a picker under a request code from 111 to 118. The picked
 * file is previewed and uploaded to Qiniu storage, and the upload callback stores the returned
 * storage key in that slot's field. confirmData validates the text fields, the required keys and
 * the agreement checkbox, then creates a new application (type 1) or updates one (type 2); on
 * success a dialog posts an event and pops the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.MerchantApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.constant.Constants;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.model.merchat.MerChatModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.AgreementHtmlFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.widget.SmoothCheckBox;
import com.wellera.lvzhou.widget.shapetextview.ShapeTextView;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * @className: CreateShopFragment
 * @description: 创建店铺
 */
public class CreateShopFragment extends BaseDefFragment {

    /**
     * Built once in the static initializer by preClinit, then shared by every onClick call as the
     * signature SingleClickAspect receives.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    //申请人身份
    private int nature = 1;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_id_card)
    AppCompatEditText etIdCard;
    @BindView(R.id.et_store_name)
    AppCompatEditText etStoreName;
    @BindView(R.id.et_city)
    AppCompatEditText etCity;
    @BindView(R.id.et_house)
    AppCompatEditText etHouse;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_front)
    AppCompatImageView ivFront;
    @BindView(R.id.iv_verso)
    AppCompatImageView ivVerso;
    @BindView(R.id.iv_enterprise)
    AppCompatImageView ivEnterprise;
    @BindView(R.id.iv_outside)
    AppCompatImageView ivOutside;
    @BindView(R.id.iv_internal)
    AppCompatImageView ivInternal;
    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.iv_pbp)
    AppCompatImageView ivPbp;
    @BindView(R.id.checkbox)
    SmoothCheckBox checkbox;
    @BindView(R.id.tv_confirm)
    ShapeTextView tvConfirm;
    @BindView(R.id.iv_licence)
    AppCompatImageView ivLicence;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_individual)
    RadioButton rbIndividual;
    /**
     * Created on the first upload and reused by every later upload of this fragment instance.
     */
    private UploadManager uploadManager;
    /**
     * Set only when getToken succeeds; until then it is null, and upload passes it as it is.
     */
    private String token;
    /**
     * Storage keys from successful uploads, one per slot from 111 (front) to 118 (pbp);
     * confirmData treats a blank key as a missing photo and requires all but licence and pbp.
     */
    private String frontJson, versoJson, enterpriseJson, licenceJson, outsideJson, internalJson, logoJson, pbpJson;
    @BindView(R.id.tv_fashionable_agreement)
    TextView tvFashionableAgreement;
    @BindView(R.id.tv_supply_agreement)
    TextView tvSupplyAgreement;
    /**
     * Read from the "ext" argument in init; confirmData sends it as "agent" only when it is not
     * blank.
     */
    private String ext;
    /**
     * 1: 首次申请 2: 审核未通过后重新提交（更新原申请）
     */
    private int type = 1;

    static {
        // Runs once when the class loads, so onClickStaticPart is already set before any click can
        // reach onClick.
        preClinit();
    }

    // join point description of onClick for SingleClickAspect
    private static void preClinit() {
        // The descriptor records onClick's execution signature: name, declaring class, one View
        // parameter named view, and a void return.
        Factory factory = new Factory("CreateShopFragment.java", CreateShopFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.CreateShopFragment",
                        "android.view.View", "view", "", "void"), 209);
    }

    /**
     * The bundle is left empty, so init reads ext as null and type as the default 1.
     */
    public static CreateShopFragment newInstance() {
        Bundle args = new Bundle();
        CreateShopFragment fragment = new CreateShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only ext is stored, so type still defaults to 1 and confirmData calls createMerchat.
     */
    public static CreateShopFragment newInstance(String ext) {
        Bundle args = new Bundle();
        CreateShopFragment fragment = new CreateShopFragment();
        args.putString("ext", ext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds type to the bundle that newInstance(ext) already created; a value of 2 makes
     * confirmData call putMerchat instead of createMerchat.
     */
    public static CreateShopFragment newInstance(int type, String ext) {
        CreateShopFragment fragment = newInstance(ext);
        fragment.getArguments().putInt("type", type);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_create_shop;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Every newInstance factory sets a Bundle, so getArguments is non-null when the fragment
        // is built through them.
        ext = getArguments().getString("ext", null);
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token is fetched on first display; if this request fails, only a toast appears and
        // later uploads receive a null token.
        getToken();
    }

    private void getToken() {
        // Requests an upload token for the "merchant" scope; switchSchedulers is applied before
        // subscribing, and DataObserver reports the outcome through onSuccess or onError.
        RxHttpUtils.createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "merchant")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel upTokenModel) {
                        token = upTokenModel.getUpToken();
                    }
                });
    }

    /**
     * Both radio buttons fire when the selection moves, but only the newly checked one changes
     * nature, so the uncheck event is ignored. For example, tapping rb_individual sets nature to
     * 2.
     */
    @OnCheckedChanged({R.id.rb_company, R.id.rb_individual})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_company:
                if (isChecked) {
                    nature = 1;
                }
                break;
            case R.id.rb_individual:
                if (isChecked) {
                    nature = 2;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the same three values, in the same order, that onClick packs into its args array. Each
     * photo view maps to a fixed request code, and that code travels through selectImage,
     * onActivityResult, setImageData and upload to pick the field that gets the key.
     */
    static final void onClickBody(CreateShopFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_front:
                fragment.selectImage(111);
                break;
            case R.id.iv_verso:
                fragment.selectImage(112);
                break;
            case R.id.iv_enterprise:
                fragment.selectImage(113);
                break;
            case R.id.iv_licence:
                fragment.selectImage(114);
                break;
            case R.id.iv_outside:
                fragment.selectImage(115);
                break;
            case R.id.iv_internal:
                fragment.selectImage(116);
                break;
            case R.id.iv_logo:
                fragment.selectImage(117);
                break;
            case R.id.iv_pbp:
                fragment.selectImage(118);
                break;
            case R.id.tv_confirm:
                // Does nothing beyond a toast unless every check in confirmData passes.
                fragment.confirmData();
                break;
            case R.id.tv_fashionable_agreement:
                // Pushes the agreement page with a string id; start adds it on top of this
                // fragment.
                fragment.start(AgreementHtmlFragment.newInstance("4"));
                break;
            case R.id.tv_supply_agreement:
                fragment.start(AgreementHtmlFragment.newInstance("9"));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_front, R.id.iv_verso, R.id.iv_enterprise, R.id.iv_licence, R.id.iv_outside, R.id.iv_internal,
            R.id.iv_logo, R.id.iv_pbp, R.id.tv_confirm, R.id.tv_fashionable_agreement, R.id.tv_supply_agreement})
    public void onClick(View view) {
        // the click is routed through SingleClickAspect to suppress repeated clicks
        try {
            // Pairs the static descriptor with this fragment, used as both this and target, and
            // the clicked view as the single argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The closure carries {this, view, point}, and aroundJoinPoint receives the linked
            // closure.
            aspect.aroundJoinPoint(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect call, checked ones included, leaves unchanged through
            // rethrow, so onClick needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Opens a single-select, image-only gallery with a camera button and compression. It returns
     * straight after one pick, and forResult passes requestCode so onActivityResult knows which
     * slot the image belongs to.
     */
    private void selectImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)// xml设置主题
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置自定义屏幕方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(9, 16)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, so the base class also sees every result before this one is
        // filtered.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode", requestCode);
        LogUtils.e("resultCode", resultCode);
        LogUtils.e("data", data);
        // A cancelled picker returns a non-OK code, so the slot's preview and stored key stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (ProjectUtils.useList(Constants.SHOP_REQUEST_CODE, requestCode)) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only codes from 111 to 118 get a preview in setImageData; any other accepted
                // code skips the preview and still uploads.
                setImageData(selectList, requestCode);
            }
        }
    }

    /**
     * Does nothing for an empty list. It uses only the first item and prefers the Android Q path,
     * falling back to the compressed path and then the original path when those are blank. The
     * file name becomes the upload key.
     */
    private void setImageData(List<LocalMedia> selectList, int requestCode) {
        if (selectList.size() > 0) {
            String path;
            path = selectList.get(0).getAndroidQToPath();
            if (StringUtils.isTrimEmpty(path)) {
                path = selectList.get(0).getCompressPath();
            }
            if (StringUtils.isTrimEmpty(path)) {
                path = selectList.get(0).getPath();
            }
            String fileName = selectList.get(0).getFileName();
            // The preview appears right away, before the upload finishes, so a slot can show an
            // image while its key field is still unset or the upload later fails.
            switch (requestCode) {
                case 111:
                    GlideLoader.loadSrcImage(_mActivity, path, ivFront);
                    break;
                case 112:
                    GlideLoader.loadSrcImage(_mActivity, path, ivVerso);
                    break;
                case 113:
                    GlideLoader.loadSrcImage(_mActivity, path, ivEnterprise);
                    break;
                case 114:
                    GlideLoader.loadSrcImage(_mActivity, path, ivLicence);
                    break;
                case 115:
                    GlideLoader.loadSrcImage(_mActivity, path, ivOutside);
                    break;
                case 116:
                    GlideLoader.loadSrcImage(_mActivity, path, ivInternal);
                    break;
                case 117:
                    GlideLoader.loadSrcImage(_mActivity, path, ivLogo);
                    break;
                case 118:
                    GlideLoader.loadSrcImage(_mActivity, path, ivPbp);
                    break;
                default:
                    break;
            }
            // The local file name becomes the upload key. The stored field value, though, comes
            // from the "key" in the server response.
            upload(path, fileName, requestCode);
        }
    }

    /**
     * 上传到七牛云
     *
     * @param cachePath
     * @param key
     * @param requestCode
     */
    private void upload(String cachePath, String key, int requestCode) {
        // A new Configuration is built on every call, but it is used only when uploadManager is
        // first created; later calls ignore it.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)  // 链接超时。默认10秒
                .responseTimeout(60)  // 服务器响应超时。默认60秒
                .build();

        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        File cacheFile = new File(cachePath);
        // The options argument is null. The callback gets the key, a response info object and the
        // JSON response, and it writes at most one field, chosen by the captured requestCode.
        uploadManager.put(cacheFile, key, token,
                (uploadKey, info, response) -> {
                    // Only a successful upload writes a field. A failed upload shows a toast and
                    // leaves any key from an earlier success for that slot in place, and
                    // confirmData still accepts it.
                    if (info.isOK()) {
                        switch (requestCode) {
                            case 111:
                                try {
                                    // response.get throws JSONException when "key" is absent, so
                                    // the field keeps its previous value.
                                    frontJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 112:
                                try {
                                    versoJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 113:
                                try {
                                    enterpriseJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 114:
                                try {
                                    licenceJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 115:
                                try {
                                    outsideJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 116:
                                try {
                                    internalJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 117:
                                try {
                                    logoJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;
                            case 118:
                                try {
                                    pbpJson = response.get("key").toString();
                                } catch (JSONException e) {
                                    // no key in the response: field stays unset
                                }
                                break;

                            default:
                                break;
                        }
                        LogUtils.e(response.toString());
                    } else {
                        // A failure in any slot shows the same toast, and the field keeps whatever
                        // value it had.
                        ToastUtils.showShort("图片上传失败，请重新选择");
                    }
                }, null);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is ID
     * number, store name, city, house number, phone, then the keys for front, verso, enterprise,
     * outside, internal and logo, and last the agreement checkbox; nothing is sent until all pass.
     */
    private void confirmData() {
        // Objects.requireNonNull throws if getText returns null, so a missing Editable ends in an
        // exception rather than a toast.
        String idCard = Objects.requireNonNull(etIdCard.getText()).toString();
        if (StringUtils.isTrimEmpty(idCard)) {
            ToastUtils.showShort("身份证信息不能为空!");
            return;
        }
        // RegexUtils.isIDCard18 accepts only the 18-character ID format, so a 15-digit number is
        // rejected here.
        if (!RegexUtils.isIDCard18(idCard)) {
            ToastUtils.showShort("身份证号格式不合法，请重新输入");
            return;
        }
        String storeName = Objects.requireNonNull(etStoreName.getText()).toString();
        if (StringUtils.isTrimEmpty(storeName)) {
            ToastUtils.showShort("商铺名称不能为空!");
            return;
        }
        String city = Objects.requireNonNull(etCity.getText()).toString();
        if (StringUtils.isTrimEmpty(city)) {
            ToastUtils.showShort("商铺所在城市不能为空!");
            return;
        }
        String house = Objects.requireNonNull(etHouse.getText()).toString();
        if (StringUtils.isTrimEmpty(house)) {
            ToastUtils.showShort("门牌号信息不能为空!");
            return;
        }
        String phone = Objects.requireNonNull(etPhone.getText()).toString();
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("联系电话信息不能为空!");
            return;
        }
        // The phone is checked with RegexUtils.isMobileSimple after the blank check, so an empty
        // field shows the blank message, not the format message.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
            return;
        }

        if (StringUtils.isTrimEmpty(frontJson)) {
            ToastUtils.showShort("请上传身份证人像面!");
            return;
        }
        if (StringUtils.isTrimEmpty(versoJson)) {
            ToastUtils.showShort("请上传身份证国徽面!");
            return;
        }
        if (StringUtils.isTrimEmpty(enterpriseJson)) {
            ToastUtils.showShort("请上传营业执照!");
            return;
        }
        if (StringUtils.isTrimEmpty(outsideJson)) {
            ToastUtils.showShort("请上传场地外观照!");
            return;
        }
        if (StringUtils.isTrimEmpty(internalJson)) {
            ToastUtils.showShort("请上传内部经营照!");
            return;
        }
        if (StringUtils.isTrimEmpty(logoJson)) {
            ToastUtils.showShort("请上传公司logo!");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.showShort("请先同意我们的用户协议");
            return;
        }
        // The map keys are the field names the request body sends, and the values mix Strings with
        // the int nature.
        HashMap<String, Object> params = new HashMap<>();
        params.put("idcard", idCard);
        params.put("merchant_name", storeName);
        params.put("city", city);
        params.put("address", house);
        params.put("contact", phone);
        // nature is 1 after rb_company is checked and 2 after rb_individual; it starts at 1.
        params.put("nature", nature);
        params.put("idcard_front", frontJson);
        params.put("idcard_verso", versoJson);
        params.put("enterprise_qualification", enterpriseJson);
        // The licence and pbp keys are optional and are added only when their fields hold a value.
        if (!StringUtils.isEmpty(licenceJson)) {
            params.put("business_certificate", licenceJson);
        }
        params.put("outside", outsideJson);
        params.put("internal", internalJson);
        params.put("logo", logoJson);
        if (!StringUtils.isTrimEmpty(pbpJson)) {
            params.put("pbp", pbpJson);
        }
        if (!StringUtils.isTrimEmpty(ext)) {
            params.put("agent", ext);
        }
        // Both calls take the same token and params and share one observer. type 2 selects
        // putMerchat; any other value selects createMerchat.
        MerchantApi merchantApi = RxHttpUtils.createApi(MerchantApi.class);
        (type == 2 ? merchantApi.putMerchat(MyApplication.getAccessToken(), params)
                : merchantApi.createMerchat(MyApplication.getAccessToken(), params))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MerChatModel>() {
                    @Override
                    protected void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    protected void onSuccess(MerChatModel merChatModel) {
                        // The dialog is built only on success. On error a toast appears and all
                        // form state stays, so the user can submit again.
                        showDialog();
                    }
                });
    }

    /**
     * Builds a modal with one confirm button; tapping it posts the event and then pops this
     * fragment.
     */
    private void showDialog() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您已成功提交审核，请耐心等待3~7个工作日，请关注系统信息。")
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("确定", getResources().getColor(R.color.color_blue)
                        , v -> {
                            // The event is posted before pop, while the fragment is still on the
                            // stack.
                            EventBusUtil.sendEvent(new Event<>(EventCode.K));
                            pop();
                        })
                .build();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unwrapped. The RuntimeException return type exists only so callers can write "throw
        // rethrow(t)".
        throw (T) thrown;
    }
}
