/*
 * Produces a QR code BitMatrix for the Writer interface: each encode overload boxes its int
 * arguments with Integer.valueOf, passes them with a fixed id to x.l, and casts the result to
 * BitMatrix.
 */
package com.velvilor.wallet.home.code.source;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

public final class QRCodeWriter implements Writer {

    private static final int QUIET_ZONE_SIZE = 4;

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // This overload passes no hints map. A non-null result that is not a BitMatrix makes the
        // cast throw ClassCastException.
        return (BitMatrix) x.l(5960, this, contents, format, Integer.valueOf(width), Integer.valueOf(height));
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        return (BitMatrix) x.l(5961, this, contents, format, Integer.valueOf(width), Integer.valueOf(height), hints);
    }

    private static BitMatrix renderResult(QRCode code, int width, int height, int quietZone) {
        return (BitMatrix) x.l(5959, code, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(quietZone));
    }

}
