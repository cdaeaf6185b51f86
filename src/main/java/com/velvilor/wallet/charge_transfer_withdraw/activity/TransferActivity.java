/*
 * Activity whose onCreate, solveSelf, login event handler and isWifiLogin each forward this and
 * their arguments to x.v, each with its own fixed index. The static access$000 forwards an
 * activity and a UnifyDispose, the same pair that TransferActivity$1 keeps for its dialog button.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.security.inner.c8a7b1c.x;

public class TransferActivity extends BaseActivity {

    // Resolved by name from the protected runtime
    static void access$000(TransferActivity activity, UnifyDispose unifyDispose) {
        x.v(682, activity, unifyDispose);
    }

    @Override
    public void onCreate(Bundle bundle) {
        x.v(685, this, bundle);
    }



    @Override
    protected void solveSelf(UnifyDispose unifyDispose) {
        x.v(686, this, unifyDispose);
    }

    /**
     * Sticky delivery on the main thread is requested, so the handler can update the UI without
     * switching threads.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent loginResultEvent) {
        x.v(683, this, loginResultEvent);

    }

    /**
     * Public and returns nothing; any effect it has happens inside x.v.
     */
    public void isWifiLogin() {
        x.v(684, this);

    }
}
