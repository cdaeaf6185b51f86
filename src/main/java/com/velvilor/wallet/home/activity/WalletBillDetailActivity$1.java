/*
 * Click listener that keeps the WalletBillDetailActivity it was built with and passes each click,
 * with the clicked view, to x.v together with itself.
 */
package com.velvilor.wallet.home.activity;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class WalletBillDetailActivity$1 implements View.OnClickListener {
    final WalletBillDetailActivity this$0;
    
    WalletBillDetailActivity$1(WalletBillDetailActivity walletbilldetailactivity) {
        this$0 = walletbilldetailactivity;
    }
    
    @Override
    public void onClick(View view) {
    	x.v(5235, this, view);
    }
}
