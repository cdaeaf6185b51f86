/*
 * Collects photos of both sides of an identity card, from the SPGetIDCardActivity camera screen or
 * from the gallery, then uploads them one after the other. onClick sets type before opening the
 * source chooser, and onActivityResult reads type to decide which bitmap field and image view
 * receive the result. A missing permission is requested first; onRequestPermissionsResult resumes
 * the same flow when granted, or shows a settings alert otherwise. The upload button needs both
 * bitmaps; a successful front upload starts the back upload, and a successful back upload finishes
 * the screen. On start it also queries the account's real name to fill the name label.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPBehaviorUtil;
import com.velvilor.core.util.SPCryptoUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.utils.SPPermissionUtils;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPButton;
import com.velvilor.wallet.framework.widget.SPImageView;
import com.velvilor.wallet.user.activity.realname.event.SPRealNameEventDot;
import com.velvilor.wallet.user.request.SPNewUploadPhotoReq01;
import com.velvilor.wallet.user.request.SPNewUploadPhotoReq02;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class SPUploadIDCardActivity extends SPBaseActivity implements View.OnClickListener {

    /**
     * Front image kept until upload; recycled in onDestroy.
     */
    private Bitmap mFrontBitMap;
    private Bitmap mBackgroundBitMap;
    /**
     * Written in onClick and read later in onActivityResult, so it must be set before any picture
     * flow starts.
     */
    private int type; // 0:照正面 1: 反面
    private TextView tv_trueName;
    private SPButton btn_upload;
    /**
     * These request codes also serve as permission request codes, so onRequestPermissionsResult
     * can tell which flow to resume.
     */
    public static final int CAMERA_REQUEST_CODE = 0; // 拍照
    public static final int GALLERY_REQUEST_CODE = 1; // 从相册选择
    private SPImageView add_idcard_front; // 身份证正面
    private SPImageView add_idcard_behind; // 身份证背面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_realname_upload_idcard);
        setTitleContent(getString(R.string.wifipay_first_upload_idcard_button));
        initView();
        queryRealName();
    }

    private void initView() {
        add_idcard_front = (SPImageView) findViewById(R.id.add_idcard_front);
        tv_trueName = (TextView) findViewById(R.id.tv_trueName);
        add_idcard_behind = (SPImageView) findViewById(R.id.add_idcard_behind);
        btn_upload = (SPButton) findViewById(R.id.wifipay_upload_btn_confirm);

        add_idcard_front.setOnClickListener(this);
        add_idcard_behind.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Rapid repeat taps are dropped after tracking, before any dialog or upload starts.
        if (SPBehaviorUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.add_idcard_front) {
            type = 0;
            showGetIDCardTypeAlert();
            SPRealNameEventDot.catClickIdCardFront(this, getClass().getSimpleName());
        } else if (v.getId() == R.id.add_idcard_behind) {
            type = 1;
            showGetIDCardTypeAlert();
            SPRealNameEventDot.catClickIdCardBg(this, getClass().getSimpleName());
        } else if (v.getId() == R.id.wifipay_upload_btn_confirm) {
            SPRealNameEventDot.catClickIdCardUploadButton(this, getClass().getSimpleName());
            // The front is checked first, so only one missing-side message shows at a time.
            if (mFrontBitMap == null) {
                toast(getString(R.string.wifipay_no_select_front));
                return;
            }
            if (mBackgroundBitMap == null) {
                toast(getString(R.string.wifipay_no_select_bg));
                return;
            }
            // Only the front upload starts here; the back upload is chained from its success.
            uploadIdCardfrontImg();
        }
    }

    private void showGetIDCardTypeAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.wifipay_view_alert, null);
        TextView take_picture = (TextView) v.findViewById(R.id.tv_take_picture);
        TextView take_bg = (TextView) v.findViewById(R.id.tv_from_photo_album);
        // The inflated view is set on the window after show(), replacing the dialog's default
        // content.
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                dialog.dismiss();
                doSelectTakePicture();
            }
        });

        take_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                dialog.dismiss();
                doSelectImageFromLoacal();
            }
        });
    }

    /**
     * Gallery images are rotated -90 degrees only for display. A 720x540 pick shows as 540x720,
     * while mFrontBitMap keeps the unrotated bitmap that gets uploaded.
     */
    private void showFrontPic(Bitmap mBitMap, boolean isSelectLocalPic) {
        if (mBitMap != null) {
            if (isSelectLocalPic) {
                Matrix matrix = new Matrix();
                matrix.setRotate(-90);
                Bitmap bitmap = Bitmap.createBitmap(mBitMap, 0, 0, mBitMap.getWidth(), mBitMap.getHeight(), matrix, true);
                add_idcard_front.setImageBitmap(bitmap);
            } else {
                add_idcard_front.setImageBitmap(mBitMap);
            }
        }
    }

    /**
     * Same as showFrontPic, but for the back image view.
     */
    private void showBehindPic(Bitmap mBitMap, boolean isSelectLocalPic) {
        if (mBitMap != null) {
            if (isSelectLocalPic) {
                Matrix matrix = new Matrix();
                matrix.setRotate(-90);
                Bitmap bitmap = Bitmap.createBitmap(mBitMap, 0, 0, mBitMap.getWidth(), mBitMap.getHeight(), matrix, true);
                add_idcard_behind.setImageBitmap(bitmap);
            } else {
                add_idcard_behind.setImageBitmap(mBitMap);
            }
        }
    }

    // 选择相册
    private void doSelectImageFromLoacal() {
        // The gallery flow is gated on WRITE_EXTERNAL_STORAGE. GALLERY_REQUEST_CODE lets the
        // permission callback call choosePhoto.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_REQUEST_CODE);
        } else {
            choosePhoto();
        }
    }

    private void choosePhoto() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        // The picker is limited to JPEG images in external media storage.
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(intentToPickPic, GALLERY_REQUEST_CODE);
    }

    //拍照选择
    private void doSelectTakePicture() {
        // The camera flow is gated on the CAMERA permission. If it is granted, the capture screen
        // opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        } else {
            Intent localIntent = new Intent(this, SPGetIDCardActivity.class);
            startActivityForResult(localIntent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled captures and picks leave both bitmaps unchanged.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // The capture screen returns a file path. If no file is there, nothing is stored;
                // otherwise it is decoded at full size without scaling.
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    if (type == 0) {
                        mFrontBitMap = bm;
                        showFrontPic(bm, false);
                    } else {
                        mBackgroundBitMap = bm;
                        showBehindPic(bm, false);
                    }
                }
                break;
            case GALLERY_REQUEST_CODE:
                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        // Gallery images are scaled to fit 720x1280. A 3000x4000 pick gives
                        // min(0.24, 0.32) = 0.24, so it becomes 720x960.
                        Bitmap newBitmap = createScaleBitmap(bitmap, 720, 1280);

                        if (type == 0) {
                            mFrontBitMap = newBitmap;
                            showFrontPic(newBitmap, true);
                        } else {
                            mBackgroundBitMap = newBitmap;
                            showBehindPic(newBitmap, true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled checks avoid recycling a bitmap twice.
        if (mFrontBitMap != null && !mFrontBitMap.isRecycled()) {
            mFrontBitMap.recycle();
        }
        if (mBackgroundBitMap != null && !mBackgroundBitMap.isRecycled()) {
            mBackgroundBitMap.recycle();
        }
    }

    /**
     * Compresses the front image to JPEG at quality 60, Base64-encodes it, and sends it as
     * picData1 with suffix jpeg.
     */
    private void uploadIdCardfrontImg() {
        SPNewUploadPhotoReq01 spNewUploadPhotoReq01 = new SPNewUploadPhotoReq01();
        byte[] temp_data = Bitmap2Bytes(mFrontBitMap);
        String image1 = SPCryptoUtil.base64Encode(temp_data);
        spNewUploadPhotoReq01.addParam("picData1", image1);
        spNewUploadPhotoReq01.addParam("picSuffix", "jpeg");
        SPINetCall call = spNewUploadPhotoReq01.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // This progress indicator stays through the back upload. It is dismissed on front
                // failure or in the back upload's onAfter.
                showCustomProgress("上传中");
            }

            @Override
            public void onSuccess(SPBaseNetResponse resultObj, Object tag) {
                // Starts the second request before logging the front result.
                uploadIdCardBehindImg();
                SPRealNameEventDot.catClickIdCardFrontResult(SPUploadIDCardActivity.this, SPUploadIDCardActivity.this.getClass().getSimpleName(), resultObj.resultCode,resultObj.resultMessage);

            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Dismisses progress here because on failure no back upload will follow to dismiss
                // it.
                dismissCustomProgress();
                toast(getString(R.string.wifipay_upload_failer));
                SPRealNameEventDot.catClickIdCardFrontResult(SPUploadIDCardActivity.this, SPUploadIDCardActivity.this.getClass().getSimpleName(), e.getCode(),e.getMessage());

                return super.onFail(e, tag);
            }

            @Override
            public void onAfter(Object tag) {
                // Progress is not dismissed here, so the indicator carries over into the chained
                // back upload.
                super.onAfter(tag);
            }
        });

    }

    /**
     * Same encoding as the front, sent as picData2.
     */
    private void uploadIdCardBehindImg() {
        SPNewUploadPhotoReq02 spNewUploadPhotoReq02 = new SPNewUploadPhotoReq02();
        byte[] temp_data = Bitmap2Bytes(mBackgroundBitMap);
        String image1 = SPCryptoUtil.base64Encode(temp_data);
        spNewUploadPhotoReq02.addParam("picData2", image1);
        spNewUploadPhotoReq02.addParam("picSuffix", "jpeg");
        SPINetCall call = spNewUploadPhotoReq02.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
            }

            @Override
            public void onSuccess(SPBaseNetResponse resultObj, Object tag) {
                toast(getString(R.string.wifipay_upload_success));
                SPRealNameEventDot.catUploadIdResult(SPUploadIDCardActivity.this, SPUploadIDCardActivity.this.getClass().getSimpleName(), resultObj.resultCode,resultObj.resultMessage);
                // Closes the screen only after both sides are accepted.
                finish();
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                toast(getString(R.string.wifipay_upload_failer));
                SPRealNameEventDot.catUploadIdResult(SPUploadIDCardActivity.this, SPUploadIDCardActivity.this.getClass().getSimpleName(), e.getCode(),e.getMessage());
                return super.onFail(e, tag);
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                // Closes the progress opened by the front upload, whether this request succeeded
                // or failed.
                dismissCustomProgress();
            }
        });
    }

    private byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 60 trades size for detail; the byte count depends on image content, not only
        // dimensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return baos.toByteArray();
    }

    /**
     * When either side exceeds the bounds, the image is scaled down to fit within desiredWidth x
     * desiredHeight, keeping its aspect ratio. For example, 800x600 becomes 720x540, and 1080x1920
     * becomes 720x1280. Images within both bounds, and null, come back unchanged.
     * When scaling happens the source bitmap is recycled, so callers must use only the returned
     * one.
     */
    private static Bitmap createScaleBitmap(Bitmap tempBitmap, int desiredWidth, int desiredHeight) {
        if (null != tempBitmap) {
            if (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight) {
                // The smaller ratio decides, so both sides end within bounds. For 800x600, 720/800
                // = 0.9 beats 1280/600 ≈ 2.13.
                float scale = Math.min((float) desiredWidth / tempBitmap.getWidth(), (float) desiredHeight / tempBitmap.getHeight());
                Bitmap newBitmap = Bitmap.createScaledBitmap(tempBitmap, Math.round(tempBitmap.getWidth() * scale),
                        Math.round(tempBitmap.getHeight() * scale), true);
                tempBitmap.recycle();
                return newBitmap;
            }
            return tempBitmap;
        }
        return tempBitmap;
    }


    /**
     * Requests account info without payment tools, only to fill the real-name label.
     */
    private void queryRealName() {
        SPQueryInfoV3Req queryInfoV3Req = new SPQueryInfoV3Req();
        queryInfoV3Req.addParam("isNeedPaymentTool", "N");
        SPINetCall getListInfoNetCall = queryInfoV3Req.buildNetCall();

        getListInfoNetCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                showPayProgress();
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp resultObj, Object tag) {
                // The label changes only for a successful response with a result object. Otherwise
                // it keeps its layout text.
                if (null != resultObj && resultObj.isSuccessful() && null != resultObj && null != resultObj.resultObject) {
                    // The name passes through SPUtil.getTruenameEnd and into a format string
                    // rendered as HTML.
                    tv_trueName.setText(Html.fromHtml(
                            String.format(getString(R.string.wifipay_upload_self_card
                            ), SPUtil.getTruenameEnd(resultObj.resultObject.trueName))));

                }

            }

            @Override
            public boolean onFail(SPError spError, Object tag) {
                // Does not call super and shows no toast here, so a failed query only leaves the
                // label as it was.
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                // Pairs with showPayProgress in onBefore.
                dismissProgress();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, resumes nothing.
        if (null == grantResults || grantResults.length <= 0) {
            return;
        }
        // The same codes used to start the flows, so a grant continues exactly where the user left
        // off.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent localIntent = new Intent(this, SPGetIDCardActivity.class);
                startActivityForResult(localIntent, CAMERA_REQUEST_CODE);
            } else {
                toPermissionAlert();
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                toPermissionAlert();
            }
        }
    }

    /**
     * No alert is shown when the app name can't be read.
     */
    private void toPermissionAlert() {
        String appName = SPAppUtil.getAppName();
        if (TextUtils.isEmpty(appName)) {
            return;
        }
        String tips = "请在‘设置>权限管理" + appName + ">相机’中将权限设置为允许";
        alert("", tips, getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                // The positive button hands off to SPPermissionUtils.toPermission; cancel does
                // nothing further.
                SPPermissionUtils mPermissionUtil = new SPPermissionUtils();
                mPermissionUtil.toPermission(SPUploadIDCardActivity.this);
            }
        }, getString(R.string.wifipay_cancel), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
            }
        }, false);
    }
}
