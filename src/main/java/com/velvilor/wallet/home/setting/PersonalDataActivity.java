/*
 * Activity whose creation, title-left click, back handling and key-down handling all forward to x.
 * onKeyDown returns the boolean x produces, which Android reads as whether the key event was
 * handled.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

public class PersonalDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6159, this, savedInstanceState);
    }

    @Override
    public boolean onTitleLeftClick() {
        return x.z(6161, this);
    }

    private void backClick() {
        x.v(6158, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return x.z(6160, this, keyCode, event);
    }
}
