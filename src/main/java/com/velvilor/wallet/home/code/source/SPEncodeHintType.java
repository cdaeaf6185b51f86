package com.velvilor.wallet.home.code.source;

/**
 * Hints for a writer: the error correction level (an SPErrorCorrectionLevel) and the quiet zone
 * around the code (an Integer, in modules).
 */
public enum SPEncodeHintType {
    ERROR_CORRECTION,
    MARGIN
}
