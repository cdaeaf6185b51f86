package com.velvilor.wallet.config;

/**
 * Wallet-wide constants of the old pay flows.
 */
public final class Constants {
    /** The payment's entry is not known. */
    public static final int UNKNOW_REQUEST = -1;

    private Constants() {
    }
}
