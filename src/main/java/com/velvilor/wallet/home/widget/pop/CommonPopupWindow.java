package com.velvilor.wallet.home.widget.pop;

/**
 * The old payment-code page's popup (the one of SPCommonPopupWindow).
 */
public final class CommonPopupWindow {
    public interface ViewInterface extends SPCommonPopupWindow.ViewInterface {
    }

    private CommonPopupWindow() {
    }
}
