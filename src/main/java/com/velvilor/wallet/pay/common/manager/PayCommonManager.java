/*
 * Static facade for the pay flow's SMS verify code, code validation, handshake, user-info query,
 * card-type and intent helpers. Each method forwards its arguments to x under its own key.
 * Asynchronous methods take a callback interface, which the numbered StringCallback classes store
 * as fields. Boolean results come from x.z, and object results come from x.l and are cast here.
 */
package com.velvilor.wallet.pay.common.manager;

import android.content.Context;
import android.content.Intent;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.pay.common.impl.ResendMessageCallBack;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.velvilor.wallet.pay.newpay.manager.IUserInfoCallback;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

// Method bodies are executed by the protected native dispatcher, keyed by id.
public class PayCommonManager {

  /**
   * Public, static and mutable, so one value is shared by all callers; no method in this class
   * reads or writes it.
   */
  public static int isPay = 0;

  /**
   * Public overload that takes the activity and the isBandCard flag; the private getVerifyCode and
   * getVerifyCodeCommon below take only the parameter map and the callback.
   */
  public static void getVerifyCode(final SuperActivity activity, String userId,
                                   String walletOrderTradeNo, HashMap<String, String> mHttpParams, final boolean isBandCard,
                                   final ResendMessageCallBack callBack) {
    x.v(6867, activity, userId, walletOrderTradeNo, mHttpParams, isBandCard, callBack);
  }

  private static void getVerifyCode(HashMap<String, String> mHttpParams, final ResendMessageCallBack callBack) {
    x.v(6868, mHttpParams, callBack);
  }

  private static void getVerifyCodeCommon(HashMap<String, String> mHttpParams, final ResendMessageCallBack callBack) {
    x.v(6869, mHttpParams, callBack);
  }

  /**
   * requestTime is a String, matching the val$mRequestTime field in $14.
   */
  public static void validatorCode(final SuperActivity activity, final StartPayParams payParams,
                                   final String requestTime, final String smsCode, final ValidatorCodeCallBack callBack) {
    x.v(6873, activity, payParams, requestTime, smsCode, callBack);
  }

  public static void reqNewShake(String tradeToken) {
    x.v(6872, tradeToken);
  }

  /**
   * $1$2 logs this method's name when parsing fails and then passes a null user, so the callback
   * must handle null.
   */
  public static void queryUserInfoAndPayTool(String tradeToken, final SuperActivity activity,
                                             final IUserInfoCallback callback) {
    x.v(6871, tradeToken, activity, callback);
  }

  public static boolean getLoginState(Context mContext) {
    return x.z(6864, mContext);
  }

  public static boolean isCreditCard(String bankCardNo) {
    return x.z(6870, bankCardNo);
  }

  public static String getTypeName(SuperActivity activity, String type) {
    return (String) x.l(6866, activity, type);
  }

  /**
   * The cast throws ClassCastException if x.l returns another type; a null return passes through.
   */
  public static PreOrderRespone getPreOrderRespone(Intent intent) {
    return (PreOrderRespone) x.l(6865, intent);
  }

  public static String getDeepLink(Intent intent) {
    return (String) x.l(6863, intent);
  }
}
