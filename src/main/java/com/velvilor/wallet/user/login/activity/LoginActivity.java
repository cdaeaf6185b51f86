/*
 * The login screen activity. Both its creation and the title bar's left click forward to x.v, and
 * the click returns the boolean that x.z gives.
 */
package com.velvilor.wallet.user.login.activity;

import android.os.Bundle;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        x.v(7903, this, bundle);
    }

    @Override
    public boolean onTitleLeftClick() {
        return x.z(7904, this);
    }


}
