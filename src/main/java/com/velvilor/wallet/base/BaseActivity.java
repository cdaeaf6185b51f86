/*
 * Activity base on top of SuperActivity. Its onCreate, onStart, onActivityResult, beforeLogin and
 * reSaveToken overrides each pass this activity and their arguments to x.v with a fixed index.
 * Subclasses that override these methods replace that call unless they call super.
 */
package com.velvilor.wallet.base;

import android.content.Intent;
import android.os.Bundle;

import com.security.inner.c8a7b1c.x;

public class BaseActivity extends SuperActivity {
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(101, this, savedInstanceState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        x.v(102, this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are all passed on unchanged.
        x.v(100, this, requestCode, resultCode, data);
    }

    @Override
    protected void beforeLogin() {
        x.v(99, this);
    }

    @Override
    protected void reSaveToken(Intent intent) {
        // Receives the intent to hand on; beforeLogin and reSaveToken override hooks declared by
        // SuperActivity.
        x.v(103, this, intent);
    }
}
