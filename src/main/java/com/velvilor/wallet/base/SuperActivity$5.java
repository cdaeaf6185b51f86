/*
 * Positive-button listener for a WPAlertDialog that keeps the activity and the UnifyDispose event
 * it was built with; pressing the positive button passes this listener, and so both fields, to x.v
 * under key 620.
 */
package com.velvilor.wallet.base;

import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SuperActivity$5 implements WPAlertDialog.onPositiveListener {
        final SuperActivity superActivity;
        final UnifyDispose unifyDispose;

        SuperActivity$5(SuperActivity activity, final UnifyDispose unifyDispose) {

            this.superActivity = activity;

            this.unifyDispose = unifyDispose;
        }

        @Override
        public void onPositive() {
            x.v(620, this);
        }
    }
