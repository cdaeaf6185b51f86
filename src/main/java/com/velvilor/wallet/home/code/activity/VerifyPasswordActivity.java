/*
 * Activity whose creation, title-bar left click and key presses each call x with a fixed id;
 * goBack is a private step with its own id.
 */
package com.velvilor.wallet.home.code.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

// Method bodies run inside the protected runtime, selected by id.
public class VerifyPasswordActivity extends BaseActivity {

    private void goBack() {
        x.v(5566, this);
    }

    @Override
    public boolean onTitleLeftClick() {
        return x.z(5569, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under Android's contract, a true result consumes the key event, so the default key
        // handling does not see it.
        return x.z(5568, this, keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(5567, this, savedInstanceState);
    }
}
