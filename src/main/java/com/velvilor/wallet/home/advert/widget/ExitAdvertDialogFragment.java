package com.velvilor.wallet.home.advert.widget;

/**
 * The old home's exit advert dialog (the one of SPExitAdvertDialogFragment).
 */
public class ExitAdvertDialogFragment extends SPExitAdvertDialogFragment {
}
