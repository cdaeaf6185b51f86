package com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance;

import android.app.Activity;

import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.pay.newpay.util.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The host app's entry into the wallet, on top of SPWalletApi: init hands the user to the wallet,
 * enterSDPWallet opens its home, startSDPPay its cashier, whose result goes to the PayResult set
 * by initSDPPayCallBack as {"mData": "{\"errCode\":..,\"errMsg\":..}"}.
 */
public class WalletApi {
    /** Request code of the wallet home opened by enterSDPWallet. */
    public static final int REQUEST_CODE_WALLET_HOME = 0x0fa0;
    private static final WalletApi sINSTANCE = new WalletApi();
    private static WalletParams sWalletParams;
    private PayResult mPayResult;

    private WalletApi() {
    }

    public static WalletApi getInstance() {
        return sINSTANCE;
    }

    /**
     * A login made inside the wallet's pages (HaveLogin) replaces the user the wallet was
     * initialised with.
     */
    public static void setLoginParams(String uid, String token, String autoLoginToken) {
        if (sWalletParams == null) {
            sWalletParams = new WalletParams();
        }
        sWalletParams.uhid = uid;
        sWalletParams.userToken = token;
    }

    public void init(Activity activity, WalletParams params) {
        sWalletParams = params;
        SPBaseWalletParam param = new SPBaseWalletParam();
        param.setAppId(params.appId);
        param.setAppTheme(params.appTheme);
        param.setEnvironment(params.environmentBranch);
        param.setUhid(params.uhid);
        param.setUserToken(params.userToken);
        param.setUnionid(params.unionid);
        SPWalletApi.initWallet(activity, param, new SPWalletInterface.SPIAppAuthCallback() {
            @Override
            public String getAppUserId() {
                return sWalletParams == null ? null : sWalletParams.uhid;
            }

            @Override
            public String getAppUserToken() {
                return sWalletParams == null ? null : sWalletParams.userToken;
            }

            @Override
            public boolean doAppLogin(Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                // The host's login page is not reachable from here; the user signs in in the app.
                return false;
            }
        });
    }

    /**
     * source tells where the wallet is entered from ("out": from the host app).
     */
    public void enterSDPWallet(Activity activity, String source) {
        SPWalletApi.startWalletHomeForResult(activity, REQUEST_CODE_WALLET_HOME);
    }

    public void initSDPPayCallBack(PayResult payResult) {
        mPayResult = payResult;
    }

    public void startSDPPay(Activity activity, PreOrderRespone preOrder) {
        SPWalletApi.startPay(activity, preOrder, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int resultCode, String message, Map<String, Object> extra) {
                if (mPayResult == null) {
                    return;
                }
                try {
                    JSONObject data = extra == null ? new JSONObject() : new JSONObject(extra);
                    data.put("errCode", resultCode);
                    data.put("errMsg", message);
                    mPayResult.onPayResult(new JSONObject().put("mData", data.toString()).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
