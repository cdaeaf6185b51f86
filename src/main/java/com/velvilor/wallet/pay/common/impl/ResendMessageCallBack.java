/*
 * Callback contract for SMS verify-code results: PayCommonManager.getVerifyCode accepts one, and
 * $4 through $7 keep it as val$callBack, each method taking one kind of response bean.
 */
package com.velvilor.wallet.pay.common.impl;

import com.velvilor.wallet.bankmanager.bean.BindCardLogOutPreSignResp;
import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.bankmanager.bean.WifiActivityCheckResp;
import com.velvilor.wallet.common.bean.BaseResp;

public interface ResendMessageCallBack {

  void verifyCodeCommon(BindCardPreSignResp bindCardPreSignResp);

  void afterSmsCode(WifiActivityCheckResp wifiActivityCheckResp);

  void handleLogOutPreSign(BindCardLogOutPreSignResp resp);

  void sendVerifyCode(BaseResp resp);

}
