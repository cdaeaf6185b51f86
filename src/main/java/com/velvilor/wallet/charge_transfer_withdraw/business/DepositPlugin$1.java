/*
 * Runnable tied to a DepositPlugin, whose run passes this to x.v with a fixed integer.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.security.inner.c8a7b1c.x;

class DepositPlugin$1 implements Runnable {
    final DepositPlugin plugin;

    DepositPlugin$1(DepositPlugin plugin) {
        this.plugin = plugin;
    }


    @Override
    public void run() {
        x.v(771, this);
    }
}
