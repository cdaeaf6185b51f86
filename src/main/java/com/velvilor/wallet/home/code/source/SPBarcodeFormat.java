package com.velvilor.wallet.home.code.source;

/**
 * The kinds of code the writers draw.
 */
public enum SPBarcodeFormat {
    QR_CODE,
    CODE_128
}
