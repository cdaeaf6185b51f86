/*
 * Runnable holding a CallAppPayPlugin; run passes only this Runnable to x.v, and the plugin is
 * reachable from it as this$0.
 */
package com.velvilor.wallet.pay.business;

import com.security.inner.c8a7b1c.x;

class CallAppPayPlugin$1 implements Runnable {
   final CallAppPayPlugin this$0;

   CallAppPayPlugin$1(CallAppPayPlugin plugin) {
      this.this$0 = plugin;
	}

   @Override
   public void run() {
		x.v(6802, this);
	}
}
