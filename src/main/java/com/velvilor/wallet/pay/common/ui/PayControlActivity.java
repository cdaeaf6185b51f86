/*
 * Activity whose lifecycle overrides and private steps each hand this and their arguments to x.v,
 * or to x.z for onKeyDown, under a fixed number of their own, so the bodies hold no logic
 * themselves. It takes part in three Android and framework paths: activity results, key presses,
 * and a bus subscription for LoginResultEvent delivered on the main thread.
 */
package com.velvilor.wallet.pay.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.security.inner.c8a7b1c.x;

/**
 * 结算页和支付页 动态页面 统一Activity入口
 */
public class PayControlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6878, this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        x.v(6877, this, requestCode, resultCode, data);
    }

    private void checkLogin() {
        x.v(6874, this);
    }

    /**
     * Marked for main-thread delivery, so the handler may touch views directly without switching
     * threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent event) {
        x.v(6876, this, event);
    }

    private void dispatchNewPayOrOldPay() {
        x.v(6875, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean follows Android's convention: true means the key event was consumed and is
        // not passed on, and false lets default handling such as back navigation run.
        return x.z(6880, this, keyCode, event);
    }

    @Override
    protected void onDestroy() {
        x.v(6879, this);
    }
}
