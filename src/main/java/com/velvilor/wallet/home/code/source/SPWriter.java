package com.velvilor.wallet.home.code.source;

import java.util.Map;

/**
 * Draws a text as a code into a matrix of at least width x height.
 */
public interface SPWriter {
    SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height) throws SPWriterException;

    SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height, Map<SPEncodeHintType, ?> hints)
            throws SPWriterException;
}
