/*
 * Login listener extending WifiLoginUtil.LoginWalletAdapter that overrides onLoginSuccess alone,
 * handing itself and 7621 to x.v, with the activity kept in this$0.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class SMSValidatorActivity$2 extends WifiLoginUtil.LoginWalletAdapter {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$2(SMSValidatorActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onLoginSuccess() {
        x.v(7621, this);
    }
}
