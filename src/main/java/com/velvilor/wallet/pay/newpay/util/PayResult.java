package com.velvilor.wallet.pay.newpay.util;

/**
 * A callback that hands a result over as one String; with a single abstract method, a lambda can
 * implement it.
 */
public interface PayResult {
   void onPayResult(String res);
}
