package com.velvilor.wallet.home.code.source;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hints for a writer: the error correction level (an SPErrorCorrectionLevel) and the quiet zone
 * around the code (an Integer, in modules).
 */
public enum SPEncodeHintType {
    ERROR_CORRECTION,
    MARGIN;

    static Map<EncodeHintType, Object> toZxing(Map<SPEncodeHintType, ?> hints) {
        Map<EncodeHintType, Object> zxing = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<SPEncodeHintType, ?> hint : hints.entrySet()) {
                Object value = hint.getValue() instanceof SPErrorCorrectionLevel
                        ? ErrorCorrectionLevel.valueOf(((SPErrorCorrectionLevel) hint.getValue()).name()) : hint.getValue();
                zxing.put(EncodeHintType.valueOf(hint.getKey().name()), value);
            }
        }
        return zxing;
    }
}
