/*
 * Stores the modules of a drawn code row by row in one boolean array, and copies them out of a
 * ZXing BitMatrix.
 */
package com.velvilor.wallet.home.code.source;

import com.google.zxing.common.BitMatrix;

/**
 * A rectangle of dark (true) and light modules, x across, y down.
 */
public final class SPBitMatrix {
    private final int width;
    private final int height;
    private final boolean[] bits;

    public SPBitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        // The index is y * width + x, so with width 5 the point (2, 3) is bits[17]. x must stay
        // below width, or the read lands in the next row.
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Copies only the dark modules; the rest keep the array's default false.
     */
    static SPBitMatrix of(BitMatrix drawn) {
        SPBitMatrix matrix = new SPBitMatrix(drawn.getWidth(), drawn.getHeight());
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
