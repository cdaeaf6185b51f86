package com.velvilor.wallet.home.advert.widget;

/**
 * Told when an advert dialog shows and when its picture is tapped (with the landing url).
 */
public interface SPAdvertDialogListener {
    void onShow();

    void onJump(String jumpUrl);
}
