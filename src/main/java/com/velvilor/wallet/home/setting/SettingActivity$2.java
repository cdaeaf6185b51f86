/*
 * Runnable that captures the outer SettingActivity and a QueryRNInfoResp when it is built. On run
 * it passes only itself to x.v, so the response is carried in val$resp.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.common.bean.QueryRNInfoResp;
import com.security.inner.c8a7b1c.x;

class SettingActivity$2 implements Runnable {
    final SettingActivity this$0;
    final QueryRNInfoResp val$resp;

    SettingActivity$2(SettingActivity activity, QueryRNInfoResp resp) {
        this$0 = activity;
        val$resp = resp;
    }

    @Override
    public void run() {
        x.v(6165, this);
    }
}
