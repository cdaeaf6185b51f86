/*
 * Same shape as $2 and holds nothing. Its two onResponse overloads differ from those of $2 only in
 * the keys given to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$3 extends StringCallback {
  public void onResponse(Object response, Call call, int id)
  {
    x.v(6849, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6850, this, response, call, id);
  }
}
