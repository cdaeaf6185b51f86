package com.velvilor.wallet.home.code.source;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to one-dimensional barcodes.</p>
 */
public abstract class OneDimensionalCodeWriter implements Writer {

    /**
     * Encode the contents to boolean array expression of one-dimensional barcode.
     * 
     * @param contents barcode contents to encode
     * @return a {@code boolean[]} of horizontal pixels
     */
    public abstract boolean[] encode(String contents);

    /**
     * Final, so every subclass builds the four-argument form through the same call; only the hints
     * overload below can be overridden.
     */
    @Override
    public final BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height) throws WriterException {
        // Width and height are boxed to Integer so they can be passed as object arguments, and the
        // result is cast back to BitMatrix.
        return (BitMatrix) x.l(5800, this, contents, format, Integer.valueOf(width), Integer.valueOf(height));
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType,?> hints) throws WriterException {

        return (BitMatrix) x.l(5801, this, contents, format, Integer.valueOf(width), Integer.valueOf(height), hints);
    }

    /**
     * Appends the given pattern to the target array starting at pos.
     *
     * @param target array to append the pattern at specific position
     * @param pos start position to append in target
     * @param pattern encoded pattern
     * @param startColor start color of the pattern
     */
    protected static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {

        // Static and protected, so subclasses can call it without an instance; pos and startColor
        // are boxed for the same object-argument call.
        return x.i(5798, target, Integer.valueOf(pos), pattern, Boolean.valueOf(startColor));
    }

    /**
     * Returns the default margin (space) for this barcode format.
     */
    public int getDefaultMargin() {
        return x.i(5802, this);
    }

    /**
     * Transforms the logical encoding of a one-dimensional barcode into an image.
     *
     * @param code one dimensional barcode encoding
     * @param width barcode image width
     * @param height barcode image height
     * @param quietZone margin
     * @return {@link BitMatrix} of barcode image
     */
    private static BitMatrix renderResult(boolean[] code, int width, int height, int quietZone) {

        return (BitMatrix) x.l(5799, code, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(quietZone));
    }

}
