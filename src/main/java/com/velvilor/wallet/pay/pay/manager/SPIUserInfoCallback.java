package com.velvilor.wallet.pay.pay.manager;

/**
 * Told of the payer's wallet facts for the cashier: the answer (SPHomeCztInfoResp, null on
 * failure) and the payer's state ("已实名", "未实名", "未设置支付密码", or "未知").
 */
public interface SPIUserInfoCallback {
    void handleUserInfoStart();

    void handleUserInfo(Object response, String userState);
}
