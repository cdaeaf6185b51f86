/*
 * Response bean extending BaseResp that carries a batch of pay codes: an expiry count and time, a
 * batch number, a member ID, a list of PayCodeInfo entries and a list of PayModes. Every accessor
 * and toString forwards to x with its own integer key, including the error-code pair.
 */
package com.velvilor.wallet.home.code.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

import java.util.List;

public class BatchPayCodeInfo extends BaseResp {
  private static final long serialVersionUID = 49283321367070765L;

  /**
   * 二维码有效次数
   */
  private String expireCount;

  /**
   * 二维码过期时间
   */
  private String expireTime;

  /**
   * 二维码号
   */
  private List<PayCodeInfo> payCodes;

  /**
   * 批次号
   */
  private String batchNo;

  /**
   * 用户ID
   */
  private String memberId;

  /**
   * List of PayModes. Its element type is enforced only by generics at compile time, the same as
   * for payCodes.
   */
  private List<PayModes> payModes;


  public String getBatchNo() {
    return (String) x.l(5589, this);
  }

  public String getErrorCode() {
    // This class declares no errorCode field, so the value here comes only from x.l for this key.
    return (String) x.l(5590, this);
  }

  public String getErrorCodeDes() {
    return (String) x.l(5591, this);
  }

  public String getExpireCount() {
    return (String) x.l(5592, this);
  }

  public String getExpireTime() {
    return (String) x.l(5593, this);
  }

  public String getMemberId() {
    return (String) x.l(5594, this);
  }

  public List<PayCodeInfo> getPayCodes() {
    // Unchecked cast: only the List itself is checked, not its elements. A wrong element type
    // surfaces as ClassCastException only when an element is later read as PayCodeInfo.
    return (List<PayCodeInfo>) x.l(5595, this);
  }

  public List<PayModes> getPayModes() {
    return (List<PayModes>) x.l(5596, this);
  }


  public void setBatchNo(String batchNo) {
    x.v(5597, this, batchNo);
  }

  public void setErrorCode(String errorCode) {
    x.v(5598, this, errorCode);
  }

  public void setErrorCodeDes(String errorCodeDes) {
    x.v(5599, this, errorCodeDes);
  }

  public void setExpireCount(String expireCount) {
    x.v(5600, this, expireCount);
  }

  public void setExpireTime(String expireTime) {
    x.v(5601, this, expireTime);
  }

  public void setMemberId(String memberId) {
    x.v(5602, this, memberId);
  }

  public void setPayCodes(List<PayCodeInfo> payCodes) {
    x.v(5603, this, payCodes);
  }

  public void setPayModes(List<PayModes> payModes) {
    x.v(5604, this, payModes);
  }


  @Override
  public String toString() {
    return (String) x.l(5605, this);
  }

}
