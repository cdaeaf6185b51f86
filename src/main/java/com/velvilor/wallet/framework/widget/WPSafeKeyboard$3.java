/*
 * Holds the keyboard strongly and calls its hide() when the handler runs this runnable.
 */
package com.velvilor.wallet.framework.widget;

/**
 * 回调完成后延迟隐藏键盘
 */
class WPSafeKeyboard$3 implements Runnable {
    final WPSafeKeyboard this$0;

    WPSafeKeyboard$3(final WPSafeKeyboard keyboard) {
        this.this$0 = keyboard;
    }

    @Override
    public void run() {
        this.this$0.hide();
    }
}
