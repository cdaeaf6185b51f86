/*
 * Stateless StringCallback with no fields and no constructor of its own. Both onResponse overloads
 * pass this, response, call and id to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$2 extends StringCallback {
  public void onResponse(Object response, Call call, int id)
  {
    x.v(6847, this, response, call, id);
  }

  public void onResponse(String response, Call call, int id)
  {
    x.v(6848, this, response, call, id);
  }
}
