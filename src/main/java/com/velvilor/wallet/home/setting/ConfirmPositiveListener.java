/*
 * Positive-button listener for a WPAlertDialog that holds the PersonalDataActivity and
 * BaseFragment given at construction. onPositive passes this listener, carrying both references,
 * to x.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class ConfirmPositiveListener implements WPAlertDialog.onPositiveListener {
    final BaseFragment currentFragment;
    final PersonalDataActivity activity;

    /**
     * The activity comes first in the parameter list even though the fields are declared fragment
     * first; only the parameter order matters to callers.
     */
    ConfirmPositiveListener(PersonalDataActivity activity, BaseFragment currentFragment) {
        this.activity = activity;
        this.currentFragment = currentFragment;
    }

    @Override
    public void onPositive() {
        x.v(6156, this);
    }
}
