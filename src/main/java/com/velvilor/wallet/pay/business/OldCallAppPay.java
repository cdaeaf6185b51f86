/*
 * Payment flow on AbstractPay with the same public entry points as CallAppPay, but fewer static
 * helpers and no pay-result handler. Each entry point passes this and its arguments to x.v. Its
 * three callback classes reach the instance through the access helpers, which either take a
 * password-check response or return a PayListener.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.bankmanager.bean.VerifyPayPwdResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.pay.bean.NewResultResp;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.security.inner.c8a7b1c.x;

public class OldCallAppPay extends AbstractPay {
   /**
    * Also handed to the superclass; this field is the instance's own reference to it.
    */
   private SuperActivity mActivity;
   private AuthPayRequest request;

   public OldCallAppPay(SuperActivity activity, StartPayParams payParams, PayListener payListener) {
      super(activity, payParams, payListener);
      this.mActivity = activity;
	}

   static void access$000(OldCallAppPay pay, VerifyPayPwdResp resp) {
		x.v(6816, pay, resp);
	}

   static PayListener access$100(OldCallAppPay pay) {
		return (PayListener) x.l(6817, pay);
	}

   static PayListener access$200(OldCallAppPay pay) {
		return (PayListener) x.l(6818, pay);
	}

   private void afterVerifyPwd(VerifyPayPwdResp verifyPwdResp) {
		x.v(6819, this, verifyPwdResp);
	}

   public void afterNewPayOrder(NewResultResp resp, String payType) {
		x.v(6820, this, resp, payType);
	}

   public void gotoBindCard() {
		x.v(6821, this);
	}

   @Override
   public void openSdkPay(AuthPayRequest request) {
		x.v(6822, this, request);
	}

   @Override
   public void startPay(String payType) {
		x.v(6823, this, payType);
	}
}
