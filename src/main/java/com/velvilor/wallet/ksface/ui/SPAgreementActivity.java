/*
 * Shows the face-verification agreement page and gates the step to liveness detection. On creation
 * it asks the server for a config switch that presets the consent checkbox, and it fills the
 * masked name and ID from intent extras. Tapping Next logs an event and then asks for camera,
 * write-storage and read-storage permission one at a time. Once all three are granted, a
 * background thread fetches the liveness license, and Mhandler either opens SPLivenessActivity or
 * shows a toast. Back and title-left both return code 2 "取消" to SPFaceLivenessEntryActivity.
 */
package com.velvilor.wallet.ksface.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.bindcard.utils.SPPermissionUtils;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPCheckBoxNoTitle;
import com.velvilor.wallet.ksface.event.SPFaceLiveEventDot;
import com.velvilor.wallet.ksface.service.SPFaceliveHelper;

import utils.ConUtil;

public class SPAgreementActivity extends SPBaseActivity {

    private TextView tv_agreement_tips;
    private String name;
    private String cerNo;
    private TextView tv_name;
    private TextView tv_cerNo;
    private LinearLayout layout_name;
    private LinearLayout layout_cerNo;
    private Button btn_next;
    /**
     * Read from "type_key" and -1 when absent. It goes to the analytics event and is forwarded to
     * SPLivenessActivity.
     */
    private int mCheckType;
    private String mTicket;
    /**
     * Replaced with a new Mhandler on every auth() call, and posted to from the license thread.
     */
    private Handler mHandler;
    private SPCheckBoxNoTitle spCheckBoxNoTitle;
    private Button spButton;
    /**
     * Only affects analytics: catFaceNext adds buttonType "Native" when it is true.
     */
    private boolean isWalletInner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_face_live_agreement_ks);
        setTitleContent(getString(R.string.wifipay_face));
        // The config request is sent before initView. Its callbacks write to spButton and
        // spCheckBoxNoTitle, which only initView assigns.
        requestService();
        initView();
    }

    private void initView() {
        // Extras keys must match what the caller puts in. Missing strings are null, and null hides
        // the matching row below.
        mCheckType = getIntent().getIntExtra("type_key", -1);
        name = getIntent().getStringExtra("name_key");
        cerNo = getIntent().getStringExtra("cerNo_key");
        mTicket = getIntent().getStringExtra("ticket_key");
        isWalletInner = getIntent().getBooleanExtra("is_wallet_inner_key", false);

        tv_agreement_tips = findViewById(R.id.tv_agreement_tips);
        spCheckBoxNoTitle = findViewById(R.id.rb_agremment);
        spButton = findViewById(R.id.wifipay_authentication_submit_btn);

        // Same view id as spButton, so the consent state and the Next click act on one button.
        btn_next = findViewById(R.id.wifipay_authentication_submit_btn);

        tv_name = findViewById(R.id.tv_name);
        tv_cerNo = findViewById(R.id.tv_cerNo);
        layout_name = findViewById(R.id.layout_name);
        layout_cerNo = findViewById(R.id.layout_cerNo);

        if (TextUtils.isEmpty(name)) {
            // INVISIBLE rather than GONE, so the row keeps its space in the layout.
            layout_name.setVisibility(View.INVISIBLE);
        } else {
            layout_name.setVisibility(View.VISIBLE);
            tv_name.setText(SPUtil.getTruenameEnd(name));
        }

        if (TextUtils.isEmpty(cerNo)) {
            layout_cerNo.setVisibility(View.INVISIBLE);
        } else {
            layout_cerNo.setVisibility(View.VISIBLE);
            tv_cerNo.setText(cerNo);
        }

        // The ClickableSpan below covers characters 40 to 43 of this string resource, because the
        // end index 44 is exclusive. Edits to the text must keep the link words at those offsets.
        SpannableString str = new SpannableString(getString(R.string.wifipay_face_agreement_tips_ks));

        // Defaults to consented and enabled. The config response may later uncheck and disable
        // both.
        spCheckBoxNoTitle.setCheckStatus(true);
        spButton.setEnabled(true);
        // 协议文字可点击，打开协议页面
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                SPBrowserParams params = new SPBrowserParams();
                params.setUrl("https://agreement.example/protocol/rr_auth.html");
                // Opens the agreement page in the in-wallet browser with request code 18888.
                SPUniqueBizServiceHelper.startWalletBrowserInner(SPAgreementActivity.this, params, 18888);
            }
        }, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement_tips.setText(str);
        tv_agreement_tips.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is transparent, so tapping the link leaves no highlight on the
        // text.
        tv_agreement_tips.setHighlightColor(0);

        // Keeps the Next button enabled exactly while the checkbox is checked.
        spCheckBoxNoTitle.setListenerEvent(new SPCheckBoxNoTitle.OnCheckListenerEvent() {
            @Override
            public void onCheckedEvent(boolean checked) {
                if (checked) {
                    spButton.setEnabled(true);
                } else {
                    spButton.setEnabled(false);
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                // Logged before the permission check, so it fires on every tap, even when a
                // permission dialog follows.
                SPFaceLiveEventDot.catFaceNext(SPAgreementActivity.this, SPAgreementActivity.this.getClass().getSimpleName(), mTicket, mCheckType, isWalletInner);
                verifyStoragePermissions(SPAgreementActivity.this);
            }
        });
    }

    /**
     * Reads the "withoutPayPwdSignSwitch" config value, which decides the initial consent state.
     */
    private void requestService() {
        SPQueryConfigReq spQueryConfigReq = new SPQueryConfigReq();
        spQueryConfigReq.addParam("v", "withoutPayPwdSignSwitch");
        SPINetCall netCall = spQueryConfigReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
                              @Override
                              public void onSuccess(SPHomeConfigResp spHomeConfigResp, Object o) {
                                  // A response that is not successful leaves the checkbox and
                                  // button as they were.
                                  if (spHomeConfigResp.isSuccessful()) {
                                      // Only the string "1" presets consent. Any other value,
                                      // including null, unchecks the box and disables Next.
                                      if ("1".equals(spHomeConfigResp.resultObject.withoutPayPwdSignSwitch)) {
                                          spButton.setEnabled(true);
                                          spCheckBoxNoTitle.setCheckStatus(true);
                                      } else {
                                          spButton.setEnabled(false);
                                          spCheckBoxNoTitle.setCheckStatus(false);
                                      }
                                  }
                              }

                              @Override
                              public boolean onFail(SPError spError, Object o) {
                                  // On a network failure the checkbox keeps whatever state it had
                                  // and the button follows it.
                                  spButton.setEnabled(spCheckBoxNoTitle.isChecked());
                                  return true;
                              }
                          }
        );
    }

    @Override
    public boolean onTitleLeftClick() {
        // Result bundle for the entry activity: code 2 with message "取消". The clear-top start
        // brings that activity back with this data.
        Bundle data = new Bundle();
        data.putInt("code", 2);
        data.putString("message", "取消");

        SPFaceliveHelper.startActivityClearTop(SPAgreementActivity.this, SPFaceLivenessEntryActivity.class, data);

        return super.onTitleLeftClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Only Back sends the cancel result. Every key, Back included, still goes on to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                Bundle data = new Bundle();
                data.putInt("code", 2);
                data.putString("message", "取消");
                SPFaceliveHelper.startActivityClearTop(SPAgreementActivity.this, SPFaceLivenessEntryActivity.class, data);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests at most one permission per call, in the order camera (code 50), write storage (51)
     * and read storage (52). auth() runs only when none is missing.
     */
    private void verifyStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有摄像头权限
            SPLog.v("COMMON_TAG", "没有摄像头权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 50);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 用户没有写sd卡的权限
            SPLog.v("COMMON_TAG", "没有SD卡写权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 用户没有读sd卡的权限
            SPLog.v("COMMON_TAG", "没有SD卡读权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 52);
        } else { // 权限检测通过
            auth();
        }
    }

    private void auth() {
        // The handler is created here on the calling thread, the UI thread from a click or
        // permission result, so handleMessage runs there too.
        mHandler = new Mhandler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化网络授权管理类
                Manager manager = new Manager(SPAgreementActivity.this);
                // The license work runs on a new thread because takeLicenseFromNetwork makes a
                // network call.
                final LivenessLicenseManager licenseManager = new LivenessLicenseManager(SPAgreementActivity.this);
                manager.registerLicenseManager(licenseManager);
                // 从网络拉取授权证书
                String uuid = ConUtil.getUUIDString(SPAgreementActivity.this);
                manager.takeLicenseFromNetwork(uuid);
                // A positive value from checkCachedLicense counts as a usable license and sends
                // message 1. Zero or a negative value sends message 2.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 50:
            case 51:
            case 52:
                // A denial shows the settings alert and stops. An empty result array, as when the
                // request is interrupted, skips the alert and goes on to the full check.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toPermissionAlert();
                    return;
                }
                // All three must now be granted. If one is still missing, nothing happens until
                // Next is tapped again, and that tap requests the next missing permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {// 权限检测通过
                    auth();
                }
                break;
        }
    }

    /**
     * Receives the license result from auth() on the UI thread.
     */
    class Mhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SPLog.v("COMMON_TAG", "权限校验通过");
                    // Passes on only the type and ticket. The name, ID number and wallet-inner
                    // flag are not forwarded.
                    Intent intent = new Intent(SPAgreementActivity.this, SPLivenessActivity.class);
                    intent.putExtra("type_key", mCheckType);
                    intent.putExtra("ticket_key", mTicket);
                    SPAgreementActivity.this.startActivity(intent);
                    break;
                // License fetch failed: a toast is shown and the page stays open so the user can
                // retry Next.
                case 2:
                    toast("联网授权失败");
                    break;
            }
        }
    }

    private void toPermissionAlert() {
        alert("", "请在‘设置>权限管理中将权限设置为允许", getString(R.string.wifipay_alert_btn_i_know),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        SPPermissionUtils spPermissionUtils = new SPPermissionUtils();
                        spPermissionUtils.toPermission(SPAgreementActivity.this);
                    }
                }, getString(R.string.wifipay_cancel),
                new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                    }
                }, false);
    }

}
