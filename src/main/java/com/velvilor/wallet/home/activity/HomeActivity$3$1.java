/*
 * Runnable that calls handleUpgradeConfig on the HomeActivity reached through the outer
 * HomeActivity$3 callback's this$0.
 */
package com.velvilor.wallet.home.activity;

class HomeActivity$3$1 implements Runnable {
    final HomeActivity$3 this$1;

    HomeActivity$3$1(com.velvilor.wallet.home.activity.HomeActivity$3 callback) {

        this.this$1 = callback;
    }

    @Override
    public void run() {
        this$1.this$0.handleUpgradeConfig();
    }
}
