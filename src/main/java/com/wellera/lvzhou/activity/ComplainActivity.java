/*
 * Complaint form: on start it requests an upload token, lets the user pick one image, uploads that
 * image to Qiniu storage, and then submits the complaint text, the phone field and the image key
 * list. Three fields tie these steps together: token must be filled before an upload is started,
 * uploading blocks submission while a file is in flight, and coverJson carries the upload result
 * into the submit request. Picking a new image repeats the upload and replaces coverJson. The
 * image is optional, so a complaint can go out with coverJson still null.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.ComplainModel;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ComplainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ActionBarCommon topBar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_intro)
    EditText etIntro;
    /**
     * The field is named for a phone number but is bound to the et_name view; its text goes out as
     * the second complaint argument.
     */
    @BindView(R.id.et_name)
    EditText etPhone;
    /**
     * JSON array text holding the uploaded image key, for example a key "a.jpg" gives ["a.jpg"];
     * it stays null until an upload succeeds.
     */
    private String coverJson;
    /**
     * Qiniu upload token from getToken; null until that request succeeds, and upload passes
     * whatever value it has at that moment.
     */
    private String token;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * Set true just before put and false in its completion handler; commitMessage refuses to send
     * while it is true.
     */
    private boolean uploading;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ComplainActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_complain;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, new View[]{topBar});
        topBar.setOnLeftIconClickListener(v -> finish());
        etIntro = findViewById(R.id.et_intro);
        etPhone = findViewById(R.id.et_name);

        // The token is requested as soon as the screen opens so it is normally ready before the
        // user has picked an image.
        getToken();
    }

    private void getToken() {
        RxHttpUtils
                .createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(), "complaint")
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
     * SingleClick, together with the debouncing listeners in the binding class, suppresses rapid
     * repeat taps on both views.
     */
    @SingleClick
    @OnClick({R.id.iv_cover, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                selectImage();
                break;
            case R.id.tv_confirm:
                commitMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Single selection with isSingleDirectReturn returns as soon as one image is tapped. The
     * result comes back in onActivityResult under CHOOSE_REQUEST, and no camera entry is offered.
     */
    private void selectImage() {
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
        // Cancelled or failed picks are ignored, so the previous preview and coverJson stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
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
                    // Takes the first non-blank path in this order: the Android Q copy path, then
                    // the compressed path, then the original path.
                    if (selectList.size() > 0) {
                        String uploadFilePath = selectList.get(0).getAndroidQToPath();
                        if (StringUtils.isTrimEmpty(uploadFilePath)) {
                            uploadFilePath = selectList.get(0).getCompressPath();
                        }
                        if (StringUtils.isTrimEmpty(uploadFilePath)) {
                            uploadFilePath = selectList.get(0).getPath();
                        }
                        // The picked file's name becomes the storage key in upload.
                        String fileName = selectList.get(0).getFileName();

                        // The preview is shown before the upload finishes, so it does not by
                        // itself mean the image reached the server.
                        GlideLoader.loadSrcImage(this, uploadFilePath, ivCover);
                        LogUtils.e("-----------uploadFilePath", uploadFilePath);
                        LogUtils.e("-----------fileName", fileName);
                        upload(uploadFilePath, fileName);
                    }
                    break;
            }
        }
    }


    private void upload(String filePath, String fileName) {
        // Timeouts are in seconds: 10 to connect and 60 for the response. A new configuration is
        // built on every call, but only the first call uses it, because the manager is then kept.
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        if (uploadManager == null)
            uploadManager = new UploadManager(configuration, 3);
        File uploadFile = new File(filePath);
        uploading = true;
        // Uploads under key fileName with the stored token. The lambda runs on completion, and the
        // trailing null means no extra upload options are passed.
        uploadManager.put(uploadFile, fileName, token, (key, respInfo, jsonData) -> {
            uploading = false;
            if (respInfo.isOK()) {
                // Builds a one-element array from the "key" returned in the upload response.
                JsonArray imgArray = new JsonArray();
                try {
                    JSONObject jsonObject=new JSONObject(jsonData.toString());
                    String imgKey = jsonObject.getString("key");
                    imgArray.add(imgKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                coverJson = imgArray.toString();
            } else {
                // On a failed upload coverJson is not touched, so it keeps any earlier successful
                // value or null.
                Toast.makeText(this, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        }, null);

    }

    private void commitMessage() {
        String etIntroStr=etIntro.getText().toString();
        String etPhoneStr=etPhone.getText().toString();
        // This check comes before validation, so a complaint is never sent while coverJson may
        // still change.
        if (uploading) {
            ToastUtils.showShort("图片上传中，请稍候");
            return;
        }
        // Both texts must be non-empty. isEmpty is used here, so whitespace-only input passes,
        // unlike the trimmed check in the notice editor.
        if (! etIntroStr.isEmpty()&&!etPhoneStr.isEmpty()) {
            RxHttpUtils
                    .createApi(UserApi.class)
                    .addComplaint(MyApplication.getAccessToken(),
                            etIntroStr,
                            etPhoneStr,
                            coverJson)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<ComplainModel>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(ComplainModel data) {
                            // Guards the case of a success response with no body.
                            if(data == null){
                                ToastUtils.showShort("返回结果为空");
                                return;
                            }
                            // The screen closes only when the server echoes back content equal to
                            // the submitted text; otherwise it stays open without a message.
                            if(data.getContent().equals(etIntroStr)){
                                ComplainActivity.this.finish();
                                ToastUtils.showShort("投诉举报成功");
                            }
                        }
                    });
        }else {
            ToastUtils.showShort("请输入相关信息");
        }
    }
}
