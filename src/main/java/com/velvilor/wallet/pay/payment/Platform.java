/*
 * Abstract base that each channel subclass extends: a subclass supplies its name, runs its work
 * from a tag and a JSON response, and handles asynchronous Messages, all sharing the
 * PlatformManager given to the constructor. sendResp and notifyResp pass the receiver and their
 * arguments to x with fixed numbers.
 */
package com.velvilor.wallet.pay.payment;

import android.os.Message;

import com.velvilor.wallet.common.bean.PayResp;
import com.velvilor.wallet.pay.bean.SPayResp;
import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

/**
 * 平台（渠道）接口。
 */
public abstract class Platform {
    /**
     * Set once by the constructor; SPayPlatform reads the manager's activity through it while it
     * is being built.
     */
    protected PlatformManager mPlatformManager;

    public Platform(PlatformManager platformManager) {
        mPlatformManager = platformManager;
    }

    /**
     * 渠道名称。
     */
    public abstract String name();

    /**
     * 执行渠道业务。
     */
    public abstract boolean execute(String tag, JSONObject response);

    /**
     * 异步回调处理。
     */
    public abstract boolean handleMessage(Message msg);

    /**
     * 回复渠道请求。
     */
    public void sendResp(Object resp) {
        x.v(6508, this, resp);
    }

    /**
     * 通知业务层处理结果。
     */
    public void notifyResp(PayResp payResp, boolean updateServer, SPayResp result, String resultMsg) {
        // The update flag and result message go through unchanged alongside the payment response
        // and result; nothing here inspects them.
        x.v(6507, this, payResp, updateServer, result, resultMsg);
    }
}
