/*
 * WifiPayApi implementation holding a Context and a signature-check flag set at construction; its
 * request methods return an SPayResp cast from x.l.
 */
package com.velvilor.wallet.pay.business;

import android.content.Context;

import com.velvilor.wallet.pay.bean.SPayResp;
import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.security.inner.c8a7b1c.x;

public class WifiPayApiImpl implements WifiPayApi {
  private Context context;

  /**
   * Defaults to false, but the only constructor always overwrites it.
   */
  private boolean checkSignature = false;

  public WifiPayApiImpl(Context context, boolean checkSignature) {
    this.context = context;
    this.checkSignature = checkSignature;
  }
  /**
   * Synchronized on this instance, so this method and sendReqAct never run at once on one object;
   * the String overload of sendReq is not synchronized.
   */
  @Override
  public final synchronized SPayResp sendReq(WifiPayReq req) {
    return (SPayResp) x.l(6825, this, req);
	}

  @Override
  public final synchronized SPayResp sendReqAct(WifiPayReq req) {
    return (SPayResp) x.l(6827, this, req);
	}

  @Override
  public SPayResp sendReq(String string) {
    return (SPayResp) x.l(6826, this, string);
	}

  private SPayResp getResp() {
		return (SPayResp) x.l(6824, this);
	}
}
