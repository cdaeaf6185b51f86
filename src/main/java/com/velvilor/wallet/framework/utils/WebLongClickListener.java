/*
 * A long-press handler that hands itself and the pressed view to x.z and returns its boolean.
 */
package com.velvilor.wallet.framework.utils;

import android.view.View;

import com.security.inner.c8a7b1c.x;

final class WebLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return x.z(4373, this, v);
    }
}
