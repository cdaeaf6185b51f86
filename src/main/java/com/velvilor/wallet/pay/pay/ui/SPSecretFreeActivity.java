/*
 * Shows a confirmation screen before payment where the user can switch on paying without a
 * password, then hands off to SPPassWordActivity. onCreate starts a balance query, reads the
 * cashier response, order and start parameters from the intent, binds and fills the views, and
 * then fetches a remote config that sets the switch's default state and whether the protocol
 * counts as checked. The fields isSecret, protocolCheck and the balance reply are gathered along
 * the way and forwarded on confirm. Leaving by back or the title's left button reports a user
 * cancel through SPSDKPayResultCallBack.
 */
package com.velvilor.wallet.pay.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPAmountUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPTextCheckWatcher;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通免密壳体
 */
public class SPSecretFreeActivity extends SPBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The lower switch and the top switch drive each other through showDetailView and
     * hideDetailView. setChecked fires listeners only when the state really changes, so these
     * mutual calls stop after one extra round.
     */
    private Switch switchButton, switch_button_top;
    private LinearLayout layout_user_account,  layout_protocol;
    private LinearLayout layout_detail_view;
    private Button wifipay_btn_confirm;
    private TextView tv_protocol;
    private TextView tv_goods_name, tv_appname, tv_real_amount, tv_username, tv_content, tv_tips, tv_contractTitle;
    private SPCashierRespone respone;
    private PreOrderRespone mOrder;
    private SPStartPayParams mPayParams;
    /**
     * True while the detail view is shown. It is sent to the password screen as "isSecret".
     */
    private boolean isSecret;
    /**
     * Stays false until a successful config reply carries signProtocolCheck "1". It is sent on as
     * "isdefault".
     */
    private boolean protocolCheck;
    private RelativeLayout layout_contractTile;
    private View line_view;
    /**
     * Null until the balance query succeeds. It is read only when confirm is clicked.
     */
    private SPHomeCztInfoResp homeCztInfoResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestService runs last because its reply calls showDetailView or hideDetailView, which
        // use the views bound in initView. queryInfo's success callback touches only a field, so
        // starting it first is harmless.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_secret_free);
        setTitleContent(getString(R.string.wifipay_confirm_pay));
        queryInfo();
        getData();
        initView();
        initData();
        requestService();
    }

    private void initView() {
        switchButton = (Switch) findViewById(R.id.switch_button);
        switch_button_top = (Switch) findViewById(R.id.switch_button_top);
        layout_user_account = (LinearLayout) findViewById(R.id.layout_user_view);
        layout_detail_view = (LinearLayout) findViewById(R.id.layout_detail_view);
        wifipay_btn_confirm = (Button) findViewById(R.id.wifipay_btn_confirm);
        SPThemeHelper.setButtonBackGround(wifipay_btn_confirm);
        SPThemeHelper.setButtonTextColor(wifipay_btn_confirm);
        tv_protocol = (TextView) findViewById(R.id.wifipay_pp_prompt_text);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_appname = (TextView) findViewById(R.id.tv_appname);
        tv_real_amount = (TextView) findViewById(R.id.tv_real_amount);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_contractTitle = (TextView) findViewById(R.id.tv_contractTitle);
        line_view = findViewById(R.id.line_view);
        layout_contractTile = (RelativeLayout) findViewById(R.id.layout_contractTile);
        layout_protocol = (LinearLayout) findViewById(R.id.layout_protocol);
        tv_tips = (TextView) findViewById(R.id.tv_tips);

        switchButton.setOnCheckedChangeListener(this);
        wifipay_btn_confirm.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        new SPTextCheckWatcher(wifipay_btn_confirm);
        // Checking the top switch hides the contract title row and opens the details. Unchecking
        // it shows the row again and collapses the details.
        switch_button_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SPAutoTrackApi.trackViewOnClick(compoundButton);
                if (b) {
                    layout_contractTile.setVisibility(View.GONE);
                    showDetailView();
                } else {
                    layout_contractTile.setVisibility(View.VISIBLE);
                    hideDetailView();
                }
            }
        });
    }

    private void getData() {
        // These extra keys must match the ones the launching code uses. Missing extras leave the
        // fields null, and initData and showDetailView check for a null response.
        respone = (SPCashierRespone) getIntent().getSerializableExtra("secret_CASH_RESPONE");
        mPayParams = (SPStartPayParams) getIntent().getSerializableExtra("secret_startparms");
        mOrder = (PreOrderRespone) getIntent().getSerializableExtra("secret_prepay_RESPONE");
        SPAnalyUtils.addEvent(this, "signpage_enter", null, 3);
    }

    private void initData() {
        // With no cashier data, the text views keep whatever their layout defines.
        if (respone == null || respone.getResultObject() == null) {
            return;
        }
        tv_goods_name.setText(respone.getResultObject().getBody());
        tv_appname.setText(respone.getResultObject().getAppName());
        // The paid amount goes through SPAmountUtil.fenToYuan before it is placed into the
        // localized amount string.
        tv_real_amount.setText(getString(R.string.wifipay_secret_amount, SPAmountUtil.fenToYuan(respone.getResultObject().getActPaymentAmount())));
        if (respone.getResultObject().getWithoutPayPwdContract() != null) {
            // An empty member name falls back to the generic wallet-user string, and an empty plan
            // description falls back to the default service text. The contract title is set as
            // given.
            tv_username.setText(TextUtils.isEmpty(respone.getResultObject().getWithoutPayPwdContract().getWithoutPayPwdMember()) ? SPStringManager.getInstance().getString("wifipay_wallet_user") : respone.getResultObject().getWithoutPayPwdContract().getWithoutPayPwdMember());
            tv_content.setText(TextUtils.isEmpty(respone.getResultObject().getWithoutPayPwdContract().getPlanDescription()) ? getResources().getString(R.string.wifipay_secret_service) : respone.getResultObject().getWithoutPayPwdContract().getPlanDescription());
            tv_contractTitle.setText(respone.getResultObject().getWithoutPayPwdContract().getContractTitle());
        }
    }

    @Override
    public boolean onTitleLeftClick() {
        SPAnalyUtils.addEvent(this, "signpage_close", null, 3);
        cancelPay();
        return super.onTitleLeftClick();
    }

    @Override
    public void onBackPressed() {
        // Same cancel reporting as the title's left button, done before the default back handling.
        SPAnalyUtils.addEvent(this, "signpage_back", null, 3);
        cancelPay();
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPAutoTrackApi.trackViewOnClick(buttonView);
        SPAnalyUtils.addEvent(this, "signpage_clickswitch", null, 3);
        if (isChecked) {
            showDetailView();
        } else {
            hideDetailView();
        }
    }

    private void showDetailView() {
        isSecret = true;
        switchButton.setVisibility(View.VISIBLE);
        // When the switch is already checked, this call fires no listener, so it does not recurse.
        switchButton.setChecked(true);
        layout_contractTile.setVisibility(View.GONE);
        layout_user_account.setVisibility(View.VISIBLE);
        layout_detail_view.setVisibility(View.VISIBLE);
        line_view.setVisibility(View.VISIBLE);
        // The confirm label switches to the sign-and-pay text while the details are open.
        wifipay_btn_confirm.setText(R.string.wifipay_pay_sign);
        layout_protocol.setVisibility(View.VISIBLE);
        if (respone != null && respone.getResultObject() != null && respone.getResultObject().getWithoutPayPwdContract() != null) {
            tv_tips.setText(respone.getResultObject().getWithoutPayPwdContract().getContractTitle());
        }
    }

    private void hideDetailView() {
        isSecret = false;
        // The lower switch is hidden here, so only the top switch can reopen the details.
        switchButton.setVisibility(View.GONE);
        switchButton.setChecked(false);
        layout_contractTile.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
        // shift when toggled.
        layout_user_account.setVisibility(View.INVISIBLE);
        layout_detail_view.setVisibility(View.INVISIBLE);
        line_view.setVisibility(View.INVISIBLE);
        // The button is re-enabled and restyled explicitly because the closed state always allows
        // paying.
        wifipay_btn_confirm.setEnabled(true);
        SPThemeHelper.setButtonTextColor(wifipay_btn_confirm);
        wifipay_btn_confirm.setText(R.string.wifipay_callpay_title);
        switch_button_top.setChecked(false);
        layout_protocol.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Confirm records the button label and protocol state, then passes the start parameters,
        // order, cashier response, password-free choice and protocol flag to the password screen.
        if (v.getId() == R.id.wifipay_btn_confirm) {
            Map<String, String> map = new HashMap<>();
            map.put("button_name", wifipay_btn_confirm.getText().toString());
            map.put("ResposeCode", protocolCheck + "");//签约协议状态
            SPAnalyUtils.addEvent(this, "signpage_confirmpay", map, 3);
            SPLog.d("NEW_PAY_TYPE", "免密状态；" + isSecret);
            Intent intent = new Intent(this, SPPassWordActivity.class);
            intent.putExtra("payParams", mPayParams);
            intent.putExtra("preOrderInfo", mOrder);//订单信息
            intent.putExtra("prePayInfo", respone);
            intent.putExtra("isSecret", isSecret);//是否免密
            intent.putExtra("isdefault", protocolCheck);//协议是否勾选
            // 余额查询可能失败或尚未返回
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
                intent.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance); /**余额**/
            }
            startActivity(intent);
            // This screen finishes without calling cancelPay, so the password screen now owns the
            // result.
            finish();
        } else if (v.getId() == R.id.wifipay_pp_prompt_text) {
            SPAnalyUtils.addEvent(this, "signpage_contract_open", null, 3);
            // Opens the fixed protocol page in the app's local browser.
            SPWebUtil.startLocalBrowser(this, "https://wallet.example/protocol/sw-proto.html");
        }
    }

    private void requestService() {
        SPQueryConfigReq request = new SPQueryConfigReq();
        // Asks the config service for the password-free sign switch settings.
        request.addParam("v", "withoutPayPwdSignSwitch");
        SPINetCall netCall = request.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
            @Override
            public void onSuccess(SPHomeConfigResp spHomeConfigResp, Object tag) {
                // If the reply is unsuccessful, protocolCheck stays false and the switches keep
                // their layout state.
                if (spHomeConfigResp.isSuccessful()) {
                    // protocolCheck is set before the branch so that the event below sees the
                    // current value.
                    protocolCheck = "1".equals(spHomeConfigResp.resultObject.signProtocolCheck);
                    if ("1".equals(spHomeConfigResp.resultObject.withoutPayPwdSignSwitch)) {
                        showDetailView();//默认打开开关
                        if (protocolCheck) {
                            SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_contract_con", null, 3);
                        }
                    } else {
                        hideDetailView();//默认关闭开关
                    }
                }
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // A failed config request changes nothing on screen.
                return true;
            }
        });
    }

    /**
     * 取消支付回调
     */
    private void cancelPay() {
        Map<String, String> map = new HashMap<>();
        // The result goes back with code -3, a user-cancel message and this callback number in the
        // extra map.
        map.put("callback_number", "0027");
        SPSDKPayResultCallBack.payCallBack(this, -3, "用户取消", map);
    }

    /**
     * 查余额
     */
    private void queryInfo() {
        SPQueryInfoV3Req queryInfoV3Req = new SPQueryInfoV3Req();
        // This call runs only to get the available balance. Its progress indicator shows in
        // onBefore and is dismissed in onAfter, whatever the outcome.
        queryInfoV3Req.addParam("isNeedPaymentTool", "N");
        queryInfoV3Req.addParam("bizCode", "DEFAULT_PAY");
        queryInfoV3Req.addParam("merchantNo", "10000");
        SPINetCall netCall = queryInfoV3Req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                showPayProgress();
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp resp, Object tag) {
                // The reply is stored without checking whether it succeeded. onClick reads the
                // balance only when resultObject is not null.
                homeCztInfoResp = resp;
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // A failed balance query is not handled here, so confirm still proceeds, just
                // without a balance extra.
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }
        });
    }

}
