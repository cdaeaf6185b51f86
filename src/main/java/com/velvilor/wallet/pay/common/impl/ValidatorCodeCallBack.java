/*
 * Receiver for code validation and its follow-up results: validatorCode accepts one, and callbacks
 * $8 through $15 store it as val$callBack. The one visible call is handleWithdraw from $13$1$1,
 * which passes the confirm response plus fee and amount strings.
 */
package com.velvilor.wallet.pay.common.impl;

import com.velvilor.wallet.bankmanager.bean.BindCardLogOutDoSignResp;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.user.bean.ResetPPSmsResp;

public interface ValidatorCodeCallBack {

  void startPay(String tradeNo, String payOrderNo);

  void reSignDeposit(String tradeNo);

  void reSignAccountTrans(String tradeNo);

  void handleDoSign(Object resp);

  void handleLogOutDoSign(BindCardLogOutDoSignResp resp);

  void handleWithdraw(BaseResp userInfoResp, String withdrawFree, String realReceiveAmount);

  void handleConfrim(Object userInfoResp, String note);

  void handleResetPP(ResetPPSmsResp resetPPSmsResp);
}
