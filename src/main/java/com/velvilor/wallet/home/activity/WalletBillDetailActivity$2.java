/*
 * Runnable that captures a WalletBillDetailActivity and a list of bills when it is built; run
 * passes only itself to x.v, so both captured values are reached through that one reference.
 */
package com.velvilor.wallet.home.activity;

import com.security.inner.c8a7b1c.x;

import java.util.List;

class WalletBillDetailActivity$2 implements Runnable {
    final WalletBillDetailActivity this$0;
    final List val$bills;
    
    WalletBillDetailActivity$2(WalletBillDetailActivity walletbilldetailactivity, List list) {
        this$0 = walletbilldetailactivity;
        val$bills = list;
    }
    
    @Override
    public void run() {
    	x.v(5236, this);
    }
}
