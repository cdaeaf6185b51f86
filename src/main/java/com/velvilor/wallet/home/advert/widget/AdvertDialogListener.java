package com.velvilor.wallet.home.advert.widget;

/**
 * The old home's listener of its advert dialogs (the same as SPAdvertDialogListener).
 */
public interface AdvertDialogListener extends SPAdvertDialogListener {
}
