/*
 * Channel whose NAME constant is "wifi" and whose result message id is 3. It reads the merchant
 * order number from the activity intent at construction and overrides name, execute, handleMessage
 * and sendResp. Each static access$ method takes an SPayPlatform and returns a PlatformManager or
 * String; access$600 instead takes an order and extParams. The access$ methods, like the private
 * helpers, pass their arguments to x with their own fixed number.
 */
package com.velvilor.wallet.pay.payment.impl;

import android.os.Message;

import com.velvilor.wallet.pay.bean.QueryOrderInfo;
import com.velvilor.wallet.pay.payment.Platform;
import com.velvilor.wallet.pay.payment.PlatformManager;
import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

/**
 * SPAY渠道，负责调用SPAY支付过程。
 */
public class SPayPlatform extends Platform {
    public static final String NAME = "wifi";
    /**
     * Message value 3, distinct from PlatformManager's private ids 100 and 101.
     */
    public static final int MSG_ID_SPAY_RESULT = 3;
    private String mMchantOrderNo;

    public SPayPlatform(PlatformManager platformManager) {
        super(platformManager);
        // The activity's intent must carry extras: getExtras() returns null otherwise and the
        // chained getString throws NullPointerException. A missing key just leaves mMchantOrderNo
        // null.
        mMchantOrderNo = platformManager.mActivity.getIntent().getExtras().getString("_wifipay_merchantOrderNo");
    }

    // Accessors used by the inner classes
    static PlatformManager access$000(SPayPlatform platform) {
        return (PlatformManager) x.l(7351, platform);
    }

    static PlatformManager access$100(SPayPlatform platform) {
        return (PlatformManager) x.l(7352, platform);
    }

    static PlatformManager access$1000(SPayPlatform platform) {
        return (PlatformManager) x.l(7353, platform);
    }

    static PlatformManager access$1100(SPayPlatform platform) {
        return (PlatformManager) x.l(7354, platform);
    }

    static PlatformManager access$1200(SPayPlatform platform) {
        return (PlatformManager) x.l(7355, platform);
    }

    static PlatformManager access$1300(SPayPlatform platform) {
        return (PlatformManager) x.l(7356, platform);
    }

    static PlatformManager access$1400(SPayPlatform platform) {
        return (PlatformManager) x.l(7357, platform);
    }

    static String access$1500(SPayPlatform platform, String ext) {
        return (String) x.l(7358, platform, ext);
    }

    static PlatformManager access$200(SPayPlatform platform) {
        return (PlatformManager) x.l(7359, platform);
    }

    static PlatformManager access$300(SPayPlatform platform) {
        return (PlatformManager) x.l(7360, platform);
    }

    static PlatformManager access$400(SPayPlatform platform) {
        return (PlatformManager) x.l(7361, platform);
    }

    static String access$500(SPayPlatform platform) {
        return (String) x.l(7362, platform);
    }

    static void access$600(SPayPlatform platform, QueryOrderInfo orderInfo, String extParams) {
        x.v(7363, platform, orderInfo, extParams);
    }

    static PlatformManager access$700(SPayPlatform platform) {
        return (PlatformManager) x.l(7364, platform);
    }

    static PlatformManager access$800(SPayPlatform platform) {
        return (PlatformManager) x.l(7365, platform);
    }

    static PlatformManager access$900(SPayPlatform platform) {
        return (PlatformManager) x.l(7366, platform);
    }

    @Override
    public String name() {
        return (String) x.l(7372, this);
    }

    @Override
    public boolean execute(String tag, JSONObject response) {
        return x.z(7370, this, tag, response);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return x.z(7371, this, msg);
    }

    private String getChannelFromExt(String ext) {
        return (String) x.l(7368, this, ext);
    }

    private void sPay(final QueryOrderInfo orderInfo, final String extParams) {
        x.v(7369, this, orderInfo, extParams);
    }

    private void doPay(String info) {
        x.v(7367, this, info);
    }

    @Override
    public void sendResp(Object resp) {
        x.v(7373, this, resp);
    }
}
