/*
 * Shows the consent screen that comes before a face liveness check and, once the user goes on,
 * gathers camera and storage permissions and opens SPFaceLivenessActivity. onCreate sends a config
 * query before initView binds the views, and the query's callback later sets the same button and
 * checkbox that the checkbox listener drives, so whichever runs last decides whether the button is
 * enabled. The next button walks the three permissions one request at a time, and
 * onRequestPermissionsResult starts the liveness screen once all three are granted. Back and the
 * title's left button both send cancel code 2 to SPFaceLivenessEntryActivity.
 */
package com.velvilor.wallet.face.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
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
import com.velvilor.wallet.face.event.SPFaceLiveEventDot;
import com.velvilor.wallet.face.utils.SPFaceliveHelper;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPCheckBoxNoTitle;

public class SPAgreementActivity extends SPBaseActivity {
    private TextView tv_agreement_tips;
    private SPCheckBoxNoTitle spCheckBoxNoTitle;
    private Button spButton;
    private Button btn_next;
    private int mCheckType;
    private String mTicket;
    private boolean isWalletInner;
    private TextView tv_name, tv_cerNo;
    private String name, cerNo;
    private LinearLayout layout_name, layout_cerNo;
    /**
     * Mirrors the checkbox; starts true to match setCheckStatus(true) in initView, and onFail
     * falls back to it.
     */
    private boolean mAgreementChecked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_face_live_agreement);
        setTitleContent(getString(R.string.wifipay_face));
        requestService();
        initView();

    }

    private void initView() {
        // -1 when the launcher sent no type; the value is only passed on, to the event log and the
        // liveness intent.
        mCheckType = getIntent().getIntExtra("type_key", -1);
        name=getIntent().getStringExtra("name_key");
        cerNo=getIntent().getStringExtra("cerNo_key");
        mTicket = getIntent().getStringExtra("ticket_key");
        isWalletInner=getIntent().getBooleanExtra("is_wallet_inner_key",false);
        tv_agreement_tips = (TextView) findViewById(R.id.tv_agreement_tips);
        spCheckBoxNoTitle = (SPCheckBoxNoTitle) findViewById(R.id.rb_agremment);
        // spButton and btn_next look up the same view id, so the button the checkbox enables and
        // disables is the one whose click starts the permission checks.
        spButton = (Button) findViewById(R.id.wifipay_authentication_submit_btn);
        btn_next = (Button) findViewById(R.id.wifipay_authentication_submit_btn);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_cerNo=(TextView)findViewById(R.id.tv_cerNo);
        layout_name=(LinearLayout)findViewById(R.id.layout_name);
        layout_cerNo=(LinearLayout)findViewById(R.id.layout_cerNo);
        // A missing or empty name hides its row with INVISIBLE, which keeps the row's space in the
        // layout; otherwise the name is shown through SPUtil.getTruenameEnd rather than as
        // received.
        if(TextUtils.isEmpty(name)){
            layout_name.setVisibility(View.INVISIBLE);
        }else{
            layout_name.setVisibility(View.VISIBLE);
            tv_name.setText(SPUtil.getTruenameEnd(name));
        }
        if(TextUtils.isEmpty(cerNo)){
            layout_cerNo.setVisibility(View.INVISIBLE);
        }else{
            layout_cerNo.setVisibility(View.VISIBLE);
            // The ID number is shown exactly as received.
            tv_cerNo.setText(cerNo);
        }
        SpannableString str = new SpannableString(getString(R.string.wifipay_face_agreement_tips));
        spCheckBoxNoTitle.setCheckStatus(true);
        spButton.setEnabled(true);
        // Only characters 56 to 60 of the tips string become the link; SpannableString.setSpan
        // throws IndexOutOfBoundsException if the string is shorter than 60 characters.
        str.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                             // 实名制委托说明
                             SPAutoTrackApi.trackViewOnClick(widget);
                             SPBrowserParams params = new SPBrowserParams();
                             params.setUrl("https://wallet.example/protocol/rr_auth.html");
                             // Opens the agreement page in the wallet's inner browser, with 18888
                             // as the request code.
                             SPUniqueBizServiceHelper.startWalletBrowserInner(SPAgreementActivity.this, params, 18888);

                        }
                    }, 56,60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement_tips.setText(str);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; the
        // transparent highlight keeps the tapped link from being shaded.
        tv_agreement_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement_tips.setHighlightColor(Color.TRANSPARENT);
        spCheckBoxNoTitle.setListenerEvent(new SPCheckBoxNoTitle.OnCheckListenerEvent() {
            @Override
            public void onCheckedEvent(boolean isChecked) {
                // Stored so a failed config query can restore the button from the user's last
                // choice.
                mAgreementChecked = isChecked;
                if (isChecked) {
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
                // Logs the tap with this screen's simple class name, ticket, type and wallet flag
                // before any permission is asked.
                SPFaceLiveEventDot.catFaceNext(SPAgreementActivity.this,SPAgreementActivity.this.getClass().getSimpleName(),mTicket,mCheckType,isWalletInner);
                verifyStoragePermissions(SPAgreementActivity.this);

            }
        });
    }

    private void requestService() {
        SPQueryConfigReq req = new SPQueryConfigReq();
        // Asks the config service for the single key withoutPayPwdSignSwitch.
        req.addParam("v", "withoutPayPwdSignSwitch");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
            @Override
            public void onSuccess(SPHomeConfigResp response, Object tag) {

                // A reply that is not successful changes nothing, leaving the checkbox and button
                // as they were.
                if (response.isSuccessful()) {
                    // 1：已开通；0：未开通
                    if ("1".equals(response.resultObject.withoutPayPwdSignSwitch)) {
                        spButton.setEnabled(true);
                        spCheckBoxNoTitle.setCheckStatus(true);
                    } else {
                        spButton.setEnabled(false);
                        spCheckBoxNoTitle.setCheckStatus(false);
                    }
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // A failed query leaves the checkbox as it was; the button follows its state.
                spButton.setEnabled(mAgreementChecked);
                return true;
            }

        });
    }
    @Override
    public boolean onTitleLeftClick() {
        // Reports cancel to the entry screen with code 2, then still lets the base class handle
        // the click.
        Bundle bundle=new Bundle();
        bundle.putInt("code",2);
        bundle.putString("message","取消");
        SPFaceliveHelper.startActivityClearTop(SPAgreementActivity.this, SPFaceLivenessEntryActivity.class,bundle);
        return super.onTitleLeftClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sends the cancel result; every key, back included, still goes on to
        // the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle=new Bundle();
            bundle.putInt("code",2);
            bundle.putString("message","取消");
            SPFaceliveHelper.startActivityClearTop(SPAgreementActivity.this, SPFaceLivenessEntryActivity.class,bundle);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks run in a fixed order and only the first missing permission is requested, under code
     * 50, 51 or 52. For example, with camera granted and both storage permissions missing, one tap
     * requests only write storage (51); if read storage is still missing when that result arrives,
     * nothing starts until the next tap requests it (52).
     */
    private void verifyStoragePermissions(Activity activity) {
        // Check camera, storage write and storage read permissions in turn
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            SPLog.v("COMMON_TAG", "没有摄像头权限");
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    50//lastly, set a flag code to deal with the request result

            );
        }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            SPLog.v("COMMON_TAG", "没有SD卡写权限");
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    51//lastly, set a flag code to deal with the request result

            );

        }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            SPLog.v("COMMON_TAG", "没有SD卡读权限");
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    52//lastly, set a flag code to deal with the request result
            );
        }else {
            SPLog.v("COMMON_TAG", "权限校验通过");
            // All three granted: the liveness screen gets only type and ticket; the name, ID
            // number and wallet flag are not passed on.
            Intent intent = new Intent(SPAgreementActivity.this, SPFaceLivenessActivity.class);
            intent.putExtra("type_key", mCheckType);
            intent.putExtra("ticket_key", mTicket);
            startActivity(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode为启动权限申请的flag code
        if(requestCode==50||requestCode==51||requestCode==52){
            if (grantResults.length > 0 && grantResults[0] !=  PackageManager.PERMISSION_GRANTED) {
                toPermissionAlert();
            }
        }
        // Checked for every request code: if all three permissions are now held, the liveness
        // screen starts the same way as the last branch of verifyStoragePermissions.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&ContextCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            Intent intent = new Intent(SPAgreementActivity.this, SPFaceLivenessActivity.class);
            intent.putExtra("type_key", mCheckType);
            intent.putExtra("ticket_key", mTicket);
            startActivity(intent);
        }

    }
    /**
     * Shows an alert with no title asking the user to allow the permission under Settings >
     * permission management; the confirm button opens the app's permission settings and the cancel
     * button does nothing more than close the dialog.
     */
    private void toPermissionAlert() {
        String rightBtnText = getString(R.string.wifipay_cancel);
        String title = "";
        String content ="请在‘设置>权限管理中将权限设置为允许" ;
        alert(title, content, getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                //启动应用权限界面
                SPPermissionUtils spPermissionUtils=new SPPermissionUtils();
                spPermissionUtils.toPermission(SPAgreementActivity.this);

            }
        }, rightBtnText, new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {

            }
        }, false);
    }
}
