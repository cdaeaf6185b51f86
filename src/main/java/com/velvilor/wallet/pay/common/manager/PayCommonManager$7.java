/*
 * Fourth ResendMessageCallBack holder after $4 to $6. Neither onResponse overload calls the
 * callback directly; both pass this, response, call and id to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ResendMessageCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$7 extends StringCallback {
  final ResendMessageCallBack val$callBack;

  PayCommonManager$7(ResendMessageCallBack callBack)
  {
    this.val$callBack = callBack;
  }

  public void onResponse(Object response, Call call, int id)
  {
    x.v(6857, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6858, this, response, call, id);
  }
}
