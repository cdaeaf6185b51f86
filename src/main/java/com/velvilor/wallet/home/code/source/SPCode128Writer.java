/*
 * Wraps ZXing's Code128Writer: the short encode passes null hints to the long one, which turns the
 * format and hints into ZXing's types and copies the result into an SPBitMatrix.
 */
package com.velvilor.wallet.home.code.source;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Code 128 barcodes, drawn by ZXing's Code128Writer.
 */
public final class SPCode128Writer implements SPWriter {

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height) throws SPWriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height, Map<SPEncodeHintType, ?> hints)
            throws SPWriterException {
        // valueOf needs the format's name to match a ZXing BarcodeFormat name.
        return SPBitMatrix.of(new Code128Writer().encode(contents, BarcodeFormat.valueOf(format.name()), width, height,
                SPEncodeHintType.toZxing(hints)));
    }
}
