package com.velvilor.wallet.home.advert.widget;

/**
 * The old home's entry advert dialog (the one of SPEnterAdvertDialogFragment).
 */
public class EnterAdvertDialogFragment extends SPEnterAdvertDialogFragment {
}
