/*
 * Activity built on BaseActivity whose lifecycle hooks, key handling, title-bar left click and
 * private back helpers each pass their receiver and arguments to x.v or x.z, every one under a
 * different number. The mType field is the only state the class declares.
 */
package com.velvilor.wallet.user.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

// Method bodies run in the protection runtime, selected by index.
public class RetrievePPActivity extends BaseActivity {

    private String mType;

    /**
     * Static and package-private, so other classes in this package, such as RetrievePPActivity$1,
     * can call it with an activity.
     */
    static void access$000(RetrievePPActivity activity) {
        x.v(7612, activity);
    }

    private void onBackClick() {
        x.v(7613, this);
    }

    private void retrievePPBackHint() {
        x.v(7614, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(7615, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        x.v(7616, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats a true result as a consumed key event; false lets the event continue to
        // the default handling.
        return x.z(7617, this, keyCode, event);
    }

    @Override
    public boolean onTitleLeftClick() {
        return x.z(7618, this);
    }
}
