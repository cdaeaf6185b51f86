/*
 * Serializable holder for nine String fields named for a merchant, an order, its status and
 * description, a payment type, a prepay ID, an amount, a merchant name and an agreement number. No
 * method here reads or writes a field directly. Each getter, setter and toString passes its own
 * integer key and this instance to x, and setters also pass the new value. Getters cast whatever
 * comes back to String.
 */
package com.velvilor.wallet.home.code.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class AuthCodeResult implements Serializable {
  /**
   * Fixed serial version ID. Java deserialization rejects a stream whose ID differs, so keep this
   * value while older serialized instances must still load.
   */
  private static final long serialVersionUID = -1458999536474137759L;

  /**
   * 商户号
   */
  private String mchId;

  /**
   * 交易订单号
   */
  private String outTradeNo;

  /**
   * 订单状态
   */
  private String paymentStatus;

  /**
   * 订单状态描述
   */
  private String paymentStatusDesc;

  /**
   * 付款账户类型
   */
  private String paymentType;

  /**
   * 预下单号
   */
  private String prepayId;

  /**
   * 交易金额
   */
  private String totalFee;

  /**
   * 商家名称
   */
  private String merchantName;

  /**
   * 协议号
   */
  private String agreementNo;

  public String getAgreementNo() {
    // The result of x.l is cast to String. A non-String return throws ClassCastException here,
    // while null passes through the cast.
    return (String) x.l(5570, this);
  }

  public String getMchId() {
    return (String) x.l(5571, this);
  }

  public String getMerchantName() {
    return (String) x.l(5572, this);
  }

  public String getOutTradeNo() {
    return (String) x.l(5573, this);
  }

  public String getPaymentStatus() {
    return (String) x.l(5574, this);
  }

  public String getPaymentStatusDesc() {
    return (String) x.l(5575, this);
  }

  public String getPaymentType() {
    return (String) x.l(5576, this);
  }

  public String getPrepayId() {
    return (String) x.l(5577, this);
  }

  public String getTotalFee() {
    return (String) x.l(5578, this);
  }

  public void setAgreementNo(String agreementNo) {
    // Hands the key, this instance and the new value to x.v. This class does no validation, so
    // null or empty strings are passed on as given.
    x.v(5579, this, agreementNo);
  }

  public void setMchId(String mchId) {
    x.v(5580, this, mchId);
  }

  public void setMerchantName(String merchantName) {
    x.v(5581, this, merchantName);
  }

  public void setOutTradeNo(String outTradeNo) {
    x.v(5582, this, outTradeNo);
  }

  public void setPaymentStatus(String paymentStatus) {
    x.v(5583, this, paymentStatus);
  }

  public void setPaymentStatusDesc(String paymentStatusDesc) {
    x.v(5584, this, paymentStatusDesc);
  }

  public void setPaymentType(String paymentType) {
    x.v(5585, this, paymentType);
  }

  public void setPrepayId(String prepayId) {
    x.v(5586, this, prepayId);
  }

  public void setTotalFee(String totalFee) {
    x.v(5587, this, totalFee);
  }

  @Override
  public String toString() {
    // Overrides Object.toString, so string concatenation and logging of this bean use whatever x.l
    // returns for this key.
    return (String) x.l(5588, this);
  }
}
