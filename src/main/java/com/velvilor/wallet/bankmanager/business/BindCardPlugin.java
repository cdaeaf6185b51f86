/*
 * An AbstractPayPlugin built from an activity and a PayListener. execute, afterQueryDigitPwd and
 * the static access$000 each forward to x.v under their own codes.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class BindCardPlugin extends AbstractPayPlugin {

    public BindCardPlugin(SuperActivity activity, PayListener payListener) {
        super(activity, payListener);
    }

    /**
     * Static, so the plugin arrives as an argument rather than as this.
     */
    static void access$000(BindCardPlugin plugin) {
        x.v(272, plugin);
    }

    @Override
    public void execute() {
        x.v(274, this);
    }

    @Override
    protected void afterQueryDigitPwd(int result, String pwd) {
        x.v(273, this, result, pwd);
    }
}
