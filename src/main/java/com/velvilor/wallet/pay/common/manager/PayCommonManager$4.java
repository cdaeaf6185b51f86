/*
 * StringCallback that keeps a ResendMessageCallBack for the SMS resend path. Its onResponse
 * overloads hand this and their arguments to x.v, each with its own key, and $5, $6 and $7 share
 * this shape.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ResendMessageCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$4 extends StringCallback {
  final ResendMessageCallBack val$callBack;

  PayCommonManager$4(ResendMessageCallBack callBack)
  {
    this.val$callBack = callBack;
  }

  public void onResponse(Object response, Call call, int id)
  {
    x.v(6851, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6852, this, response, call, id);
  }
}
