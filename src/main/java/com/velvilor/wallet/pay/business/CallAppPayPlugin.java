/*
 * Payment plugin on AbstractPayPlugin that hands the activity and listener straight to its
 * superclass and declares no fields of its own. Its hooks (execute, the digit-password result, the
 * order result and the bind-card event) each pass this and their arguments to x.v. access$000
 * gives the two Runnables a static way to call into the plugin.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRespone;
import com.security.inner.c8a7b1c.x;

public class CallAppPayPlugin extends AbstractPayPlugin {
   public CallAppPayPlugin(SuperActivity activity, PayListener listener) {
      super(activity, listener);
	}

   static void access$000(CallAppPayPlugin plugin) {
		x.v(6804, plugin);
	}

   private String getPayType() {
		return (String) x.l(6805, this);
	}

   @Override
   protected void afterQueryDigitPwd(int state, String payPwd) {
		x.v(6806, this, state, payPwd);
	}

   @Override
   public void execute() {
		x.v(6807, this);
	}

   public void newAfterPayOrder(AuthPayRespone resp, String payType) {
		x.v(6808, this, resp, payType);
	}

   @Override
   protected void onBindCardEvent(String payType, String msg, String protocol) {
		x.v(6809, this, payType, msg, protocol);
	}
}
