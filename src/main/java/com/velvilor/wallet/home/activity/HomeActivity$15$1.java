/*
 * Runnable carrying one HomeCztInfoResp; when run it passes that response to hanldeHomeCzt on the
 * activity reached through the outer HomeActivity$15 instance's this$0.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.bean.HomeCztInfoResp;

class HomeActivity$15$1 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity$15 this$1;

    final HomeCztInfoResp val$resp;

    HomeActivity$15$1(com.velvilor.wallet.home.activity.HomeActivity$15 callback, HomeCztInfoResp resp) {


        this$1 = callback;

        val$resp = resp;
    }

    @Override
    public void run() {
        this$1.this$0.hanldeHomeCzt(val$resp);
    }
}
