/*
 * Hosts the bind-card flow for an SPBindCardService, found by the service name and instance key in
 * the launching intent. The flow runs as a stack of fragment pages: an optional pay-password
 * check, then card number, identity, card photo and photo confirmation. Back handling depends on
 * which page is current. Results go back through the service's result callback: -1 when the user
 * gives up, 0 on success, and the error's code on failure. Both success and failure arrive through
 * onNewIntent. The activity also handles the camera permission result, and a title button toggles
 * the flashlight on the photo page.
 */
package com.velvilor.wallet.bindcard.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bindcard.fragment.SPBindCardIdentityFragment;
import com.velvilor.wallet.bindcard.fragment.SPBindCardNumberInputFragment;
import com.velvilor.wallet.bindcard.fragment.SPBindCardVerifyPasswordFragment;
import com.velvilor.wallet.bindcard.fragment.SPTakeBankCardFragment;
import com.velvilor.wallet.bindcard.fragment.SPUploadAndRecognitionFragment;
import com.velvilor.wallet.bindcard.respone.SPBindCardDoSignResp;
import com.velvilor.wallet.bindcard.service.SPBindCardService;
import com.velvilor.wallet.bindcard.utils.SPPermissionUtils;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.bizbase.ui.SPBaseServiceActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class SPBindCardActivity extends SPBaseServiceActivity {

    /**
     * None of these extra keys is read within this class.
     */
    public static final String KEY_BANK_NMAE = "bank_name";
    public static final String KEY_BANK_NUM = "bank_num";
    public static final String KEY_BANK_NUMBER = "bank_number";
    public static final String KEY_BANK_CODE = "bank_code";
    public static final String KEY_BANK_TYPE = "bank_type";
    public static final String KEY_REQUEST_NO = "requestNo";
    public static final String KEY_CERNO = "cerNO";//身份证号
    public static final String KEY_CERT_NUM = "cerNumber";
    public static final String KEY_MOBILE = "mobile";//手机号
    public static final String KEY_TRUE_NAME = "trueName";
    public static final String KEY_CARD_BIN_RESULT = "cardbin";

    /**
     * These fields are filled only through the public setters; onNewIntent copies them into the
     * success result, and they stay null if never set.
     */
    private String bankName;
    private String bankNum;
    private String cerNo;
    private String pwd;

    /**
     * Null when the instance key is missing or the lookup fails, and every use below checks for
     * that first.
     */
    private SPBindCardService mBindCardService;

    /**
     * The service name is fixed here; onCreate reads both extras to find the service instance
     * created under this key.
     */
    public static Intent getActivityIntent(int serviceInstanceKey) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPBindCardActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_BINDCARD_SERVICE");
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceInstanceKey);
        return intent;
    }

    public static void startActivityClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SPBindCardActivity.class);
        intent.putExtras(bundle);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance in the task and delivers
        // the bundle to onNewIntent instead of creating a new activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题
        setTitleContent(getString(R.string.wifipay_retrieve_pp_verify_title));

        String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
        int serviceInstanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);

        // -1 is the default when the extra is missing; in that case no service is bound and no
        // pages are added.
        if (serviceInstanceKey != -1) {
            mBindCardService = (SPBindCardService) SPServiceHelper.getServiceInstance(serviceName, serviceInstanceKey);

            if (mBindCardService != null) {
                SPBindCardParam bindCardParams = mBindCardService.getBindCardParams();
                addPage(bindCardParams);
            }
        }
    }

    private void addPage(SPBindCardParam bindCardParams) {
        Bundle bundle = new Bundle();
        // All pages receive this same bundle with the bind-card parameters.
        bundle.putSerializable("bindcardParams", bindCardParams);
        //是否需要验证支付密码
        if ("bindcard_need_verify".equals(bindCardParams.getBindcardVerify())) {
            addFragment(R.id.wifipay_fragment_card_password_single, SPBindCardVerifyPasswordFragment.class, bundle);
        }
        addFragment(R.id.wifipay_fragment_card_number, SPBindCardNumberInputFragment.class, bundle);
        addFragment(R.id.wifipay_fragment_identity_check, SPBindCardIdentityFragment.class, bundle);
        addFragment(R.id.wifipay_fragment_scanner_bankcard, SPTakeBankCardFragment.class, bundle);
        addFragment(R.id.wifipay_fragment_check_bankcard, SPUploadAndRecognitionFragment.class, bundle);
    }

    @Override
    public boolean onTitleLeftClick() {
        // The title back button goes through the same page-specific handling as the system back
        // key.
        bindCardBackHint(null);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by default. Pages not matched in
        // bindCardBackHint ignore back.
        bindCardBackHint(null);
    }

    private void bindCardBackHint(String buttonStr) {
        SPBaseFragment currentFragment = getFragment(getCurrentFragment());
        // On the card number and password pages, back asks for confirmation; choosing yes reports
        // a cancellation through onBackClick and closes the activity.
        if (currentFragment instanceof SPBindCardNumberInputFragment || currentFragment instanceof SPBindCardVerifyPasswordFragment) {
            alert("", getString(R.string.wifipay_give_up_bindCard), getString(R.string.wifipay_common_yes),
                    new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            SPBindCardActivity.this.onBackClick();
                            SPBindCardActivity.this.finish();
                        }
                    }
                    , getString(R.string.wifipay_common_no), null, true);
        } else if (currentFragment instanceof SPBindCardIdentityFragment) {
            //点击身份证引导页返回
            setTitleRightVisibility(View.GONE);
            ((SPBindCardIdentityFragment) currentFragment).onBackClick();

        } else if (currentFragment instanceof SPTakeBankCardFragment) {//银行卡照片

            //点击拍摄照片页面返回
            setTitleRightVisibility(View.GONE);
            setTitleContent(getString(R.string.wifipay_add_new_card));
            // The analytics event is recorded before control passes to the photo page's own back
            // handling.
            SPAnalyUtils.ocrButtonClickDot(this, "ocr_back_button", "user_click_back_button");
            ((SPTakeBankCardFragment) currentFragment).onBackClick();

        } else if (currentFragment instanceof SPUploadAndRecognitionFragment) {
            //点击确认照片页面返回
            setTitleRightVisibility(View.GONE);
            SPAnalyUtils.ocrButtonClickDot(this, "ocr_confirm_back_button", "ocr_confirm_clicked_back_button");
            ((SPUploadAndRecognitionFragment) currentFragment).onBackClick();
        }
    }

    /**
     * Reports the cancellation to the service with code -1 and an SPError built from "-3". It then
     * hides the keyboard and closes the activity without an exit animation.
     */
    public void onBackClick() {
        if (mBindCardService != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("KEY_CALLBACK_DATA", new SPError(String.valueOf(-3)));
            mBindCardService.getResultCallback().onResponse(-1, "用户取消", ext);
        }
        SPUtil.hideKeyset(this);
        finish();
        overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored. Only the first entry is checked for the camera
        // request.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 825638) {//相机权限申请返回
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SPLog.i("tang", "用户授权,已经获取了CAMERA权限");
                    //已有权限 直接开启相机
                    Fragment fragment = getFragmentManager().findFragmentByTag(String.valueOf(R.id.wifipay_fragment_card_number));
                    if (fragment instanceof SPBindCardNumberInputFragment) {
                        ((SPBindCardNumberInputFragment) fragment).toScannerBankCard();
                    }
                } else {
                    SPLog.d("tang", "用户拒绝授权CAMERA权限");
                    // A denial shows a hint that explains how to allow the camera in the system
                    // settings.
                    toPermissionAlert();
                }
            }
        }
    }

    private void toPermissionAlert() {
        String appName = SPAppUtil.getAppName();
        // Without an app name the hint cannot be built, so no dialog is shown at all.
        if (TextUtils.isEmpty(appName)) {
            return;
        }
        String tips = "请在‘设置>权限管理" + appName + ">相机’中将权限设置为允许";
        alert("", tips, getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                //OCR用户点击确定按钮
                SPAnalyUtils.ocrButtonClickDot(SPBindCardActivity.this, "ocr_camer_permission_confirm", "ocr_camer_permission_confirm");
                // Confirming sends the user to the permission settings; cancelling only records an
                // analytics event.
                SPPermissionUtils permissionUtils = new SPPermissionUtils();
                permissionUtils.toPermission(SPBindCardActivity.this);
            }
        }, getString(R.string.wifipay_cancel), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                //OCR用户点击取消按钮
                SPAnalyUtils.ocrButtonClickDot(SPBindCardActivity.this, "ocr_camer_permission_cancel", "ocr_camer_permission_cancel");
            }
        }, false);
    }

    /**
     * 处理通过新意图传来的绑卡结果
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results arrive here when the flow relaunches this activity through
        // startActivityClearTop. A missing bundle or an unrecognised result type delivers nothing.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Map<String, Object> ext = new HashMap<>();
                Object response = bundle.get("sp_bindcard_result_key");
                // On success the callback receives code 0 with the sign response and the bank and
                // identity details stored in this activity.
                if (response instanceof SPBindCardDoSignResp) {
                    SPBindCardDoSignResp result = (SPBindCardDoSignResp) response;
                    BindCardResponse data = new BindCardResponse();
                    data.setBindCardDoSignResp(result);
                    data.setBankName(getBankName());
                    data.setBankNum(getBankNum());
                    data.setCerNo(getCerNo());
                    data.setPwd(getPwd());
                    ext.put("KEY_CALLBACK_DATA", data);
                    if (null != mBindCardService) {
                        mBindCardService.getResultCallback().onResponse(0, "绑卡成功", ext);
                    }
                } else if (response instanceof SPError) {
                    SPError error = (SPError) response;
                    ext.put("KEY_CALLBACK_DATA", error);
                    if (null != mBindCardService) {
                        // The error's code string is parsed as an int for the callback code; a
                        // non-numeric code makes parseInt throw NumberFormatException.
                        mBindCardService.getResultCallback().onResponse(Integer.parseInt(error.getCode()), error.getMessage(), ext);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTitleRightClick() {
        SPBaseFragment currentFragment = getFragment(getCurrentFragment());
        if (currentFragment instanceof SPTakeBankCardFragment) {
            SPTakeBankCardFragment takeBankCardFragment = (SPTakeBankCardFragment) currentFragment;
            // switchFlashLight returns the new flash state, and the title icon is set to match it.
            boolean isFlashOn = takeBankCardFragment.getCameraPreview().switchFlashLight();
            if (isFlashOn) {
                setTitleRightResource(R.drawable.wifipay_light_on);
            } else {
                setTitleRightResource(R.drawable.wifipay_light_off);
            }
            return false;
        }
        return true;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getCerNo() {
        return cerNo;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }
}
