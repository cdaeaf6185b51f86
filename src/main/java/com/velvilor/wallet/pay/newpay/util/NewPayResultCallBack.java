/*
 * Static helpers for reporting payment outcomes, each forwarding its arguments unchanged to x.v
 * and returning nothing. The two static fields are process-wide state shared by every caller. A
 * value assigned in one payment flow stays visible to later calls until it is reassigned.
 */
package com.velvilor.wallet.pay.newpay.util;

import android.app.Activity;
import android.content.Context;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayResp;
import com.velvilor.wallet.common.bean.PayResultParms;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.config.Constants;
import com.security.inner.c8a7b1c.x;

public class NewPayResultCallBack {
   /**
    * Null until some code assigns it.
    */
   public static String WEB_CALLBACK_NAME;
   /**
    * Starts at Constants.UNKNOW_REQUEST; being static and not final, it holds whatever value was
    * last written.
    */
   public static int FROM_REQUEST = Constants.UNKNOW_REQUEST;

   /**
    * The one method here that takes a plain Activity rather than a SuperActivity, alongside the
    * PayResp and the order.
    */
   public static void callBackDeepLinkRequest(Activity activity, PayResp payResp, PreOrderRespone preOrderRespone) {
      x.v(7199, activity, payResp, preOrderRespone);
   }

   /**
    * 待支付结果 回调
    */
   public static void newPayWaitCallBack(SuperActivity activity, PreOrderRespone preOrderRespone) {
      x.v(7204, activity, preOrderRespone);
   }

   /**
    * 支付失败 回调
    */
   public static void newPayFailCallBack(SuperActivity activity) {
      x.v(7203, activity);
   }

   /**
    * 取消支付 回调
    */
   public static void newPayCancelCallBack(SuperActivity activity, PreOrderRespone preOrderRespone) {
      x.v(7201, activity, preOrderRespone);
   }

   /**
    * 支付成功 回调
    */
   public static void newPayCompleteCallBack(SuperActivity activity, PreOrderRespone preOrderRespone, PayResultParms payParams) {
      x.v(7202, activity, preOrderRespone, payParams);
   }

   /**
    * 支付结果返回到web页面返回
    */
   private static void sendPayResultMsg2Web(SuperActivity activity, PayResp payWebResult) {
      x.v(7206, activity, payWebResult);
   }

   /**
    * 发送结果到指定页面
    */
   public static void sendOcrResultMsg2Web(Context activity, PayResp res, String ocrResult) {
      x.v(7205, activity, res, ocrResult);
   }

   /**
    * 支付结果通知
    */
   private static void doNotify(SuperActivity activity, PreOrderRespone orderInfo, PayResp payParams) {
      x.v(7200, activity, orderInfo, payParams);
   }

}
