/*
 * Serializable bean for one pay code with its expiry time, expiry count and position, all held as
 * Strings. Each accessor and toString forwards to x with its own integer key.
 */
package com.velvilor.wallet.home.code.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class PayCodeInfo implements Serializable {

  private static final long serialVersionUID = -1533308515355374757L;

  private String payCode;
  private String expireTime;
  private String expireCount;
  /**
   * Kept as a String rather than a number, so any ordering or arithmetic on the position needs an
   * explicit parse by the caller.
   */
  private String position;

  public String getExpireCount() {
    return (String) x.l(5621, this);
  }

  public String getExpireTime() {
    return (String) x.l(5622, this);
  }

  public String getPayCode() {
    return (String) x.l(5623, this);
  }

  public String getPosition() {
    return (String) x.l(5624, this);
  }

  public void setExpireCount(String expireCount) {
    x.v(5625, this, expireCount);
  }

  public void setExpireTime(String expireTime) {
    x.v(5626, this, expireTime);
  }

  public void setPayCode(String payCode) {
    x.v(5627, this, payCode);
  }

  public void setPosition(String position) {
    x.v(5628, this, position);
  }

  @Override
  public String toString() {
    return (String) x.l(5629, this);
  }
}
