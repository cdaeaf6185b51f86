/*
 * Runs a camera screen that captures a bank card photo, crops the card band, sends it for
 * server-side recognition and hands a recognized number to the next bind-card fragment. Each
 * resume or unhide runs checkPermissionSetting, which rebuilds the view from the fragment
 * arguments and, with camera permission, restarts the preview through rePlay. A shutter tap runs
 * takePhoto: the JPEG is decoded, rotated and cropped on a pool thread, compressed and
 * Base64-encoded, then posted by uploadRecognizeBankCardImg. Every result funnels into
 * uploadBankImg, which either switches fragments or restarts the preview. The isRecording flag is
 * shared by these paths and the lifecycle callbacks so the preview is started once per visible
 * session.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.request.SPRecognizeBankCardReq;
import com.velvilor.wallet.bindcard.respone.SPRecognizeBankCardResp;
import com.velvilor.wallet.bindcard.utils.SPCameraPreview;
import com.velvilor.wallet.bindcard.utils.SPPermissionUtils;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPBindCardDialog;
import com.velvilor.wallet.framework.widget.SPImageView;
import com.velvilor.wallet.home.manager.SPNetWorkStateReceiver;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * des:拍照
 */
public class SPTakeBankCardFragment extends SPBaseFragment implements View.OnClickListener, SPNetWorkStateReceiver.NetChangeInterface {

    private SPCameraPreview cameraPreview;
    private View view;
    /**
     * True once rePlay has started the preview; lifecycle callbacks and failure paths set it false
     * so the next rePlay restarts the camera.
     */
    private boolean isRecording = false;
    private ImageView cropView;
    /**
     * Base64 of the compressed crop, built before either bitmap is recycled.
     */
    private String cropBitmapBase64Str;
    private Bitmap mOriginalBitMap;
    private Bitmap mCropBitmap;
    private TextView tv_true_name;
    private String trueName;
    private SPBindCardParam bindCardParams;
    private String bindCardType;
    private String mBindCardSource;
    private String certNo;
    private TextView tv_net_state_tips;
    /**
     * At most one receiver is kept here; it is unregistered in onPause and before any
     * re-registration.
     */
    private SPNetWorkStateReceiver mNetWorkStateReceiver;
    private boolean isFromH5;
    private String fromExt;
    private String h5CallBack;
    private SPImageView wpImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked on every resume because the user may have changed it in system
        // settings, which the denied-permission dialog opens.
        checkPermissionSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title and right-hand title button are set on the host activity, so this fragment
        // shares that title bar with its siblings.
        view = setContentView(R.layout.wifipay_activity_take_bankcard);
        String title = getBaseActivity().getString(R.string.wifipay_scanner_bankcard);
        getBaseActivity().setTitleContent(title);
        getBaseActivity().setTitleRightVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again is handled like a resume: the view is reinitialized and the
        // preview restarted.
        if (!hidden) {
            SPLog.d("DEPOSIT_TAG", "hidden" + hidden);
            checkPermissionSetting();
        }
        SPLog.d("DEPOSIT_TAG", "hidden" + hidden);
    }

    /**
     * Runs on every resume and unhide, not once, so each step here must tolerate repetition;
     * arguments are re-read each time.
     */
    private void initView() {
        //右上角显示闪光灯图标
        getBaseActivity().setTitleRightResource(R.drawable.wifipay_light_off);
        // Clearing FLAG_SECURE lets this window be captured in screenshots and shown on non-secure
        // displays while the camera is up.
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Called before the arguments are read, so the receiver is registered even if argument
        // parsing later throws.
        netWorkReceiver();
        bindCardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");
        bindCardType = getArguments().getString("bindCardType");
        mBindCardSource = getArguments().getString("mBindCardSource");
        certNo = getArguments().getString("certNo");
        trueName = getArguments().getString("trueName");
        // A non-empty callback argument marks an H5 launch; the extra data then comes from the
        // host activity's intent, not the arguments.
        if (!TextUtils.isEmpty(getArguments().getString("callback"))) {
            isFromH5 = true;
            getDataFromH5(getActivity().getIntent());
        }
        cameraPreview = (SPCameraPreview) view.findViewById(R.id.camera_surface);
        cropView = (ImageView) view.findViewById(R.id.camera_crop);
        tv_true_name = (TextView) view.findViewById(R.id.tv_true_name);
        tv_net_state_tips = (TextView) view.findViewById(R.id.tv_net_state_tips);
        wpImageView = (SPImageView) view.findViewById(R.id.wifipay_card_own_note);
        // Sizes the preview to a 9:16 box based on the shorter screen side, e.g. a 1080 by 2340
        // screen gives 1080 wide and 1920 tall, centered in the parent.
        float mScreenMinSize = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float mScreenMaxSize = (mScreenMinSize / 9f) * 16f;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mScreenMinSize, (int) mScreenMaxSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraPreview.setLayoutParams(layoutParams);
        // Places the preview surface above the window so the overlay views do not cover the camera
        // image.
        cameraPreview.setZOrderOnTop(true);
        cameraPreview.setZOrderMediaOverlay(true);
        cropView.setImageResource(R.drawable.wifipay_scanner_bankcard);
        cameraPreview.setOnClickListener(this);
        view.findViewById(R.id.camera_take).setOnClickListener(this);
        // The cardholder label and the help icon are shown only when a name was passed in.
        if (!TextUtils.isEmpty(trueName)) {
            tv_true_name.setText("持卡人：" + trueName);
            wpImageView.setVisibility(View.VISIBLE);
        }

        // The preview is made visible after 500 ms rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraPreview.setVisibility(View.VISIBLE);
            }
        }, 500);

        // Initial network state; later changes arrive through onNetWorkChange.
        if (!SPDeviceUtil.isNetworkAvailable()) {
            tv_net_state_tips.setVisibility(View.VISIBLE);
            tv_net_state_tips.setText(R.string.wiifpay_net_state_tips);
        }

        wpImageView.setOnClickListener(this);
        //隐藏手机键盘
        HideKeyboard(cameraPreview);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        int id = v.getId();
        // Tapping the preview refocuses; the shutter button captures and uploads.
        if (id == R.id.camera_surface) {
            cameraPreview.focus();
        } else if (id == R.id.camera_take) {
            SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_page_button_click", "takephoto and upload");
            // 拍摄照片并上传
            takePhoto();
        } else if (id == R.id.wifipay_card_own_note) {
            View layout = getActivity().getLayoutInflater().inflate(
                    R.layout.wifipay_dialog_bindcard_tips, null);
            // The help dialog is sized from the screen, e.g. 1080 by 1920 gives 830 by 872 pixels.
            final int width = (int) (SPDisplayUtil.getScreenWidth() / 1.3);
            final int heiht = (int) (SPDisplayUtil.getScreenHeight() / 2.2);
            final Dialog mMyDialog = new SPBindCardDialog(getActivity(), width, heiht, layout,
                    R.style.DialogTheme, false);
            mMyDialog.setCancelable(true);
            mMyDialog.show();
            layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    mMyDialog.dismiss();
                }
            });
        }
    }

    /**
     * description  识别处理
     */

    private void uploadRecognizeBankResultHandle(String cardNoImg, String cardNum) {
        // Starts from a copy of the incoming arguments and overlays the card data, so keys not set
        // here still reach the check-bankcard fragment.
        Bundle bundle = new Bundle(getArguments());
        bundle.putSerializable("bindcardParams", bindCardParams);
        bundle.putString("bindCardType", bindCardType);
        bundle.putString("mBindCardSource", mBindCardSource);
        bundle.putString("certNo", certNo);
        bundle.putString("trueName", trueName);
        // imgSource is the server-returned card image and bankCardNum the recognized number.
        bundle.putString("imgSource", cardNoImg);
        bundle.putString("bankCardNum", cardNum);
        bundle.putBoolean("isFromH5", isFromH5);
        bundle.putString("fromExt", fromExt);
        bundle.putString("h5CallBack", h5CallBack);
        onSwitch(R.id.wifipay_fragment_check_bankcard, bundle);
        // The camera is released after the switch so it is not held while the next fragment shows.
        if (cameraPreview != null) {
            cameraPreview.onStop();
        }
    }


    //拍照并上传
    private void takePhoto() {

        // Disabling the preview blocks focus taps until the finally block re-enables it on the UI
        // thread.
        cameraPreview.setEnabled(false);
        cameraPreview.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                //关闭预览
                camera.stopPreview();
                // Decoding, rotating, cropping and compressing run on a pool thread to keep this
                // work off the UI thread.
                SPThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mOriginalBitMap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            WindowManager wm = getActivity().getWindowManager();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(outMetrics);
                            int bitMapW = mOriginalBitMap.getWidth();
                            int bitMapH = mOriginalBitMap.getHeight();
                            // 横向图片旋转为竖向
                            if (bitMapW > bitMapH) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90);
                                mOriginalBitMap = Bitmap.createBitmap(mOriginalBitMap, 0, 0, mOriginalBitMap.getWidth(), mOriginalBitMap.getHeight(), matrix, true);
                                bitMapW = mOriginalBitMap.getWidth();
                                bitMapH = mOriginalBitMap.getHeight();
                            }
                            // The crop is a horizontal band: for a 1080 by 1920 portrait frame, x
                            // is 75, y is 518, width is 1080 minus 135, or 945, and height is 576,
                            // ending at x 1020, inside the frame.
                            int xPostion = (int) (bitMapW * 0.07);
                            int YPostion = (int) (bitMapH * 0.27);
                            int wPixels = (int) (bitMapW - xPostion * 1.8);
                            int hPixels = (int) (bitMapH * 0.3);
                            mCropBitmap = Bitmap.createBitmap(mOriginalBitMap, xPostion, YPostion, wPixels, hPixels);
                            // The crop is shrunk to about 100 KB by Bitmap2Bytes before encoding,
                            // bounding the request size.
                            cropBitmapBase64Str = SPCryptoUtil.base64Encode(Bitmap2Bytes(mCropBitmap));
                            uploadRecognizeBankCardImg(cropBitmapBase64Str);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getBaseActivity() != null) {
                                            getBaseActivity().dismissCustomProgress();
                                            isRecording = false;
                                            rePlay();
                                            Toast toast = Toast.makeText(getBaseActivity(), "识别失败，请重试", Toast.LENGTH_LONG);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    }
                                });
                            }
                        } finally {
                            // Runs after both success and failure; both bitmaps are recycled here,
                            // after the Base64 string already holds the image data.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cameraPreview.setEnabled(true);
                                        if (mOriginalBitMap != null) {
                                            mOriginalBitMap.recycle();
                                        }
                                        if (mCropBitmap != null) {
                                            mCropBitmap.recycle();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag means the next resume's rePlay restarts the preview instead of
        // skipping it.
        if (cameraPreview != null) {
            isRecording = false;
        }
        SPLog.d("DEPOSIT_TAG", "====onPause onSwitch====");
        // Unregistered and nulled here so netWorkReceiver on the next resume registers a fresh
        // one.
        if (mNetWorkStateReceiver != null) {
            getActivity().unregisterReceiver(mNetWorkStateReceiver);
            mNetWorkStateReceiver = null;
        }
    }

    /**
     * description  请求后台识别银行卡图片
     */
    private void uploadRecognizeBankCardImg(String string) {
        // The progress dialog stays up until uploadBankImg dismisses it.
        if (getBaseActivity() != null) {
            getBaseActivity().showCustomProgress("识别中");
        }
        SPRecognizeBankCardReq req = new SPRecognizeBankCardReq();
        req.addParam("bankCardImg", string);
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPRecognizeBankCardResp>() {
            @Override
            public void onSuccess(SPRecognizeBankCardResp resp, Object tag) {
                uploadBankImg(resp);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // Codes in the general network-error list return false and skip uploadBankImg; any
                // other error is passed to uploadBankImg as an SPError and true is returned.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                } else {
                    uploadBankImg(error);
                    return true;
                }
            }
        });
    }

    /**
     * description  显示识别结果
     */
    private void uploadBankImg(Object obj) {
        // Always dismisses the progress first, whichever result type arrives.
        if (getBaseActivity() != null) {
            getBaseActivity().dismissCustomProgress();
        }
        if (obj != null) {
            if (obj instanceof SPRecognizeBankCardResp) {
                SPRecognizeBankCardResp resp = (SPRecognizeBankCardResp) obj;
                // If the result object is null, the preview restarts and the server's result
                // message is shown.
                if (resp.getResultObject() != null) {
                    isRecording = false;
                    String cardNumber = resp.getResultObject().getCardNo();
                    // Only a non-empty card number moves on; a result object with an empty number
                    // is treated like a failure and shows the server message.
                    if (resp.getResultObject() != null && !TextUtils.isEmpty(cardNumber)) {
                        //拿到银行卡识别图片后续的处理方式
                        uploadRecognizeBankResultHandle(resp.getResultObject().getCardNoImg(), cardNumber);
                    } else {
                        rePlay();
                        Toast toast = Toast.makeText(getBaseActivity(), resp.resultMessage, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                } else {
                    isRecording = false;
                    rePlay();
                    Toast toast = Toast.makeText(getBaseActivity(), resp.resultMessage, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (obj instanceof SPError) {
                SPError error = (SPError) obj;
                if (getBaseActivity() != null) {
                    isRecording = false;
                    rePlay();
                    Toast toast = Toast.makeText(getBaseActivity(), error.getMessage(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    }




    //压缩Bitmap
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int size = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, size, baos);
        // The first pass in the loop repeats quality 100, then tries 90, 80 and so on; e.g. if 100
        // gives 250 KB and 90 gives 95 KB, the loop ends after the 90 pass.
        while (baos.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, size, baos);//这里压缩size%，把压缩后的数据存放到baos中
            size -= 10;//每次都减少10
        }
        return baos.toByteArray();
    }

    /**
     * 重新开始拍摄验证卡片信息
     */
    private void rePlay() {
        if (!isRecording) {
            cameraPreview.setEnabled(true);
            cameraPreview.startPreview();
            isRecording = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Like onPause, this clears the flag so returning to the screen restarts the preview.
        if (cameraPreview != null) {
            isRecording = false;
        }
    }

    @Override
    public void onNetWorkChange(int netWorkType) {
        // -1 shows the offline tip; 0 and 1 hide it, logged as Wi-Fi and mobile; any other value
        // changes nothing.
        switch (netWorkType) {
            case -1:
                SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_net_state", "NETWORK_NONE");
                tv_net_state_tips.setVisibility(View.VISIBLE);
                tv_net_state_tips.setText(R.string.wiifpay_net_state_tips);
                break;
            case 0:
                tv_net_state_tips.setVisibility(View.INVISIBLE);
                SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_net_state", "NETWORK_WIFI");
                break;
            case 1:
                SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_net_state", "NETWORK_MOBILE");
                tv_net_state_tips.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Listens for connectivity and Wi-Fi state broadcasts; because initView calls this repeatedly,
     * any earlier receiver is unregistered first so only one stays registered.
     */
    private void netWorkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (mNetWorkStateReceiver != null) {
            getActivity().unregisterReceiver(mNetWorkStateReceiver);
        }
        mNetWorkStateReceiver = new SPNetWorkStateReceiver();
        mNetWorkStateReceiver.setNetWorkListener(this);
        getActivity().registerReceiver(mNetWorkStateReceiver, filter);
    }

    /**
     * Reads the H5 ext and callback extras into fields that uploadRecognizeBankResultHandle
     * forwards.
     */
    private void getDataFromH5(Intent intent) {
        if (intent != null) {
            //h5传过来的信息
            fromExt = intent.getStringExtra("ext");
            SPLog.d("NEW_PAY_TYPE", "fromExt=" + fromExt);
            h5CallBack = intent.getStringExtra("callback");
            SPLog.d("NEW_PAY_TYPE", "callback=" + h5CallBack);
            if (!TextUtils.isEmpty(fromExt)) {
                try {
                    // Only a parse check: invalid JSON prints a stack trace and fromExt is still
                    // kept as the raw string.
                    new JSONObject(fromExt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when the input method reports itself active; the
        // application window token is used.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 判断权限
     */
    private void checkPermissionSetting() {
        // initView runs before the permission check, so the screen is laid out even when the
        // camera is denied.
        initView();
        int checkSelfPermission = PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        //判断是否有相机权限
        if (checkSelfPermission != PermissionChecker.PERMISSION_GRANTED) {
            SPLog.d("DEPOSIT_TAG", "没有摄像机权限");
            String strAppName = SPAppUtil.getAppName();
            String strTips = "请在\u2018设置>权限管理" + strAppName + ">相机\u2019中将权限设置为允许";
            getBaseActivity().alert("", strTips, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_camer_permission_confirm", "ocr_camer_permission_confirm");
                    SPPermissionUtils sPPermissionUtils = new SPPermissionUtils();
                    sPPermissionUtils.toPermission(getActivity());
                }
            }, SPResourcesUtil.getString(R.string.wifipay_cancel), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    SPAnalyUtils.ocrButtonClickDot(getActivity(), "ocr_camer_permission_cancel", "ocr_camer_permission_cancel");

                }
            }, false);
        } else {
            SPLog.d("DEPOSIT_TAG", "有摄像机权限");
            // With permission the preview is started, subject to the isRecording guard.
            rePlay();
        }
    }


    /**
     * Returns null until the first initView has run.
     */
    public SPCameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /**
     * Releases the camera and clears the flag before switching to the card-number fragment, so
     * returning later restarts the preview.
     */
    public void onBackClick() {
        if (cameraPreview != null) {
            cameraPreview.onStop();
        }
        isRecording = false;
        onSwitch(R.id.wifipay_fragment_card_number, null);
        SPUtil.hideKeyset(getBaseActivity());
    }
}
