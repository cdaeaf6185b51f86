/*
 * StringCallback that captures only a ValidatorCodeCallBack, like $12 and $15, and defers its
 * Object and String onResponse overloads to x.v with distinct keys.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$8 extends StringCallback {
  final ValidatorCodeCallBack val$callBack;

  PayCommonManager$8(ValidatorCodeCallBack callBack)
  {
    this.val$callBack = callBack;
  }

  public void onResponse(Object response, Call call, int id)
  {
    x.v(6859, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6860, this, response, call, id);
  }
}
