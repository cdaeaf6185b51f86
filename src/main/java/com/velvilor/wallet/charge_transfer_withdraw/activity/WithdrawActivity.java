/*
 * Activity whose onCreate, isLogin, login-event handler and solveSelf override each pass the
 * activity and their arguments to x. handleLoginEvent takes LoginResultEvent from the event bus
 * and is declared sticky on the main thread. WithdrawActivity$1 pairs this activity with a
 * UnifyDispose, the same type that solveSelf and access$000 take.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.security.inner.c8a7b1c.x;

public class WithdrawActivity extends BaseActivity {
    // Accessor used by the protected runtime on behalf of the inner class
    static void access$000(WithdrawActivity activity, UnifyDispose unifyDispose) {
        x.v(727, activity, unifyDispose);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(730, this, savedInstanceState);
    }

    private void isLogin() {
        x.v(728, this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent loginResultEvent) {
        x.v(729, this, loginResultEvent);
    }

    @Override
    protected void solveSelf(UnifyDispose unifyDispose) {
        // Overrides BaseActivity.solveSelf for one UnifyDispose, the type WithdrawActivity$1 keeps
        // in val$unifyDispose.
        x.v(731, this, unifyDispose);
    }
}
