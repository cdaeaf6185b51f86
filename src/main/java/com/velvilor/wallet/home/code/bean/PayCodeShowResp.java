/*
 * BaseResp subclass carrying a batch number and a pay-code status. It also has error-code and
 * error-description accessors, which have no matching fields in this class. Every accessor and
 * toString forwards to x with a distinct integer key.
 */
package com.velvilor.wallet.home.code.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class PayCodeShowResp extends BaseResp {

  private static final long serialVersionUID = -8347838744813227960L;

  private String batchNo;

  /**
   * Free-form String; this class enforces no set of allowed status values.
   */
  private String payCodeStatus;

  public String getBatchNo() {
    return (String) x.l(5630, this);
  }

  public String getErrorCode() {
    return (String) x.l(5631, this);
  }

  public String getErrorCodeDes() {
    return (String) x.l(5632, this);
  }

  public String getPayCodeStatus() {
    return (String) x.l(5633, this);
  }

  public void setBatchNo(String batchNo) {
    x.v(5634, this, batchNo);
  }

  public void setErrorCode(String errorCode) {
    x.v(5635, this, errorCode);
  }

  public void setErrorCodeDes(String errorCodeDes) {
    x.v(5636, this, errorCodeDes);
  }

  public void setPayCodeStatus(String payCodeStatus) {
    x.v(5637, this, payCodeStatus);
  }

  @Override
  public String toString() {
    return (String) x.l(5638, this);
  }
}
