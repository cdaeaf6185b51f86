/*
 * Another ResendMessageCallBack holder like $4. The callback reference is stored without wrapping,
 * and the Object and String onResponse overloads pass this, response, call and id to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ResendMessageCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$6 extends StringCallback {
  final ResendMessageCallBack val$callBack;

  PayCommonManager$6(ResendMessageCallBack callBack)
  {
    this.val$callBack = callBack;
  }

  public void onResponse(Object response, Call call, int id)
  {
    x.v(6855, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6856, this, response, call, id);
  }
}
