/*
 * An AbstractPay whose constructor passes the activity, the StartPayParams and the PayListener
 * unchanged to the superclass. startPay passes the password to x.v under code 251, and afterSetPwd
 * passes a SetPwdResp under code 250.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.user.bean.SetPwdResp;
import com.security.inner.c8a7b1c.x;

public class BindCardPay extends AbstractPay {

    public BindCardPay(SuperActivity context, StartPayParams payParams, PayListener listener) {
        super(context, payParams, listener);
    }

    @Override
    public void startPay(String pwd) {
        x.v(251, this, pwd);
    }

    public void afterSetPwd(SetPwdResp setPwdResp) {
        x.v(250, this, setPwdResp);
    }
}
