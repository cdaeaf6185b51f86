/*
 * Serializable pair of Strings, an agreement number and a mapping code. Its accessors and toString
 * forward to x with distinct integer keys; BatchPayCodeInfo holds a list of these beans.
 */
package com.velvilor.wallet.home.code.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class PayModes  implements Serializable {
  private static final long serialVersionUID = -6178253935029788848L;

  private String agreementNo;

  private String mappingCode;

  public String getAgreementNo() {
    return (String) x.l(5646, this);
  }

  public String getMappingCode() {
    return (String) x.l(5647, this);
  }

  public void setAgreementNo(String agreementNo) {
    x.v(5648, this, agreementNo);
  }

  public void setMappingCode(String mappingCode) {
    x.v(5649, this, mappingCode);
  }

  @Override
  public String toString() {
    return (String) x.l(5650, this);
  }
}
