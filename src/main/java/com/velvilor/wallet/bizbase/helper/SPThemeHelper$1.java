/*
 * Touch listener holding a Button and an SPTheme. onTouch returns the answer x.z gives for index
 * 244; on Android, a true return consumes the event, so the view's own touch handling is skipped.
 */
package com.velvilor.wallet.bizbase.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.velvilor.wallet.bizbase.bean.SPTheme;
import com.security.inner.e463f08.x;

final class SPThemeHelper$1 implements View.OnTouchListener {
    final /* synthetic */ Button val$button;
    final /* synthetic */ SPTheme val$theme;

    SPThemeHelper$1(Button button, SPTheme theme) {
        this.val$button = button;
        this.val$theme = theme;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return x.z(244, this, view, event);
    }
}
