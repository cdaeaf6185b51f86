/*
 * Wraps ZXing's QRCodeWriter behind SPWriter. The format is mapped to a ZXing BarcodeFormat by its
 * enum name, and the hints are converted by SPEncodeHintType.toZxing. The ZXing matrix is then
 * wrapped by SPBitMatrix.of, and ZXing's WriterException comes back out as SPWriterException.
 */
package com.velvilor.wallet.home.code.source;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * QR codes, drawn by ZXing's QRCodeWriter.
 */
public final class SPQRCodeWriter implements SPWriter {

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height) throws SPWriterException {
        // Null hints are fine here, because toZxing turns them into an empty map.
        return encode(contents, format, width, height, null);
    }

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height, Map<SPEncodeHintType, ?> hints)
            throws SPWriterException {
        try {
            // If a format name has no BarcodeFormat constant, valueOf throws
            // IllegalArgumentException, not SPWriterException.
            return SPBitMatrix.of(new QRCodeWriter().encode(contents, BarcodeFormat.valueOf(format.name()), width, height,
                    SPEncodeHintType.toZxing(hints)));
        } catch (WriterException e) {
            throw new SPWriterException(e);
        }
    }
}
