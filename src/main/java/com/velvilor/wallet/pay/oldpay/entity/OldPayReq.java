/*
 * A Serializable holder for the String fields mAppId, mPackageName, mWhat and mParams, each null
 * until set. Every getter returns x.l's result cast to String, and every setter passes the new
 * value to x.v. This class itself never reads or writes the fields directly.
 */
package com.velvilor.wallet.pay.oldpay.entity;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class OldPayReq implements Serializable {
   /**
    * Fixed explicitly, so serialized instances are not rejected for a mismatched computed UID as
    * long as the field layout stays compatible.
    */
   private static final long serialVersionUID = 7219922613334405157L;
   private String mAppId;
   private String mPackageName;
   private String mWhat;
   private String mParams;

   /**
    * The cast throws ClassCastException if x.l hands back a non-String, while null passes through
    * as null; the other getters behave the same.
    */
   public String getmAppId() {
      return (String) x.l(7207, this);
   }

   public String getmPackageName() {
      return (String) x.l(7208, this);
   }

   public String getmParams() {
      return (String) x.l(7209, this);
   }

   public String getmWhat() {
      return (String) x.l(7210, this);
   }

   /**
    * The value, null included, goes to x.v along with this.
    */
   public void setmAppId(String mAppId) {
      x.v(7211, this, mAppId);
   }

   public void setmPackageName(String mPackageName) {
      x.v(7212, this, mPackageName);
   }

   public void setmParams(String mParams) {
      x.v(7213, this, mParams);
   }

   public void setmWhat(String mWhat) {
      x.v(7214, this, mWhat);
   }
}
