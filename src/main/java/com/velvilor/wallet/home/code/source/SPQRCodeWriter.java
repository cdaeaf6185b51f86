package com.velvilor.wallet.home.code.source;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * QR codes (ISO 18004) of versions 1 to 10 in byte mode: the smallest version the text fits at the
 * error correction level asked for (M if none), Reed-Solomon blocks interleaved, mask pattern 0;
 * scaled to the size asked for, with a quiet zone of 4 modules unless a margin is given.
 */
public final class SPQRCodeWriter implements SPWriter {
    private static final int[][] ECC_PER_BLOCK = { // by level L, M, Q, H; version 1..10
            {7, 10, 15, 20, 26, 18, 20, 24, 30, 18},
            {10, 16, 26, 18, 24, 16, 18, 22, 22, 26},
            {13, 22, 18, 26, 18, 24, 18, 22, 20, 24},
            {17, 28, 22, 16, 22, 28, 26, 26, 24, 28}};
    private static final int[][] BLOCKS = {
            {1, 1, 1, 1, 1, 2, 2, 2, 2, 4},
            {1, 1, 1, 2, 2, 4, 4, 4, 5, 5},
            {1, 1, 2, 2, 4, 4, 6, 6, 8, 8},
            {1, 1, 2, 4, 4, 4, 5, 6, 8, 8}};

    private int size;
    private boolean[][] modules;
    private boolean[][] function;

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height) throws SPWriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public SPBitMatrix encode(String contents, SPBarcodeFormat format, int width, int height, Map<SPEncodeHintType, ?> hints)
            throws SPWriterException {
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        SPErrorCorrectionLevel level = SPErrorCorrectionLevel.M;
        int margin = 4;
        if (hints != null) {
            if (hints.get(SPEncodeHintType.ERROR_CORRECTION) instanceof SPErrorCorrectionLevel) {
                level = (SPErrorCorrectionLevel) hints.get(SPEncodeHintType.ERROR_CORRECTION);
            }
            if (hints.get(SPEncodeHintType.MARGIN) != null) {
                margin = Integer.parseInt(hints.get(SPEncodeHintType.MARGIN).toString());
            }
        }
        encodeModules(contents.getBytes(Charset.forName("UTF-8")), level);
        int full = size + 2 * margin;
        int outWidth = Math.max(width, full);
        int outHeight = Math.max(height, full);
        int scale = Math.min(outWidth / full, outHeight / full);
        int left = (outWidth - size * scale) / 2;
        int top = (outHeight - size * scale) / 2;
        SPBitMatrix matrix = new SPBitMatrix(outWidth, outHeight);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (modules[y][x]) {
                    matrix.setRegion(left + x * scale, top + y * scale, scale, scale);
                }
            }
        }
        return matrix;
    }

    /** The code's modules, dark = true, [y][x]. */
    boolean[][] encodeModules(byte[] data, SPErrorCorrectionLevel level) throws SPWriterException {
        int row = level == SPErrorCorrectionLevel.L ? 0 : level == SPErrorCorrectionLevel.M ? 1 : level == SPErrorCorrectionLevel.Q ? 2 : 3;
        int version = 1;
        while (version <= 10 && 4 + (version < 10 ? 8 : 16) + data.length * 8 > dataCodewords(version, row) * 8) {
            version++;
        }
        if (version > 10) {
            throw new SPWriterException("Data too big");
        }
        int capacity = dataCodewords(version, row) * 8;
        BitBuffer bb = new BitBuffer();
        bb.append(4, 4);
        bb.append(data.length, version < 10 ? 8 : 16);
        for (byte b : data) {
            bb.append(b & 0xFF, 8);
        }
        bb.append(0, Math.min(4, capacity - bb.length));
        bb.append(0, (8 - bb.length % 8) % 8);
        for (int pad = 0xEC; bb.length < capacity; pad ^= 0xEC ^ 0x11) {
            bb.append(pad, 8);
        }
        size = version * 4 + 17;
        modules = new boolean[size][size];
        function = new boolean[size][size];
        drawFunctionPatterns(version, level);
        drawCodewords(interleave(bb.toBytes(), version, row));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (!function[y][x] && (x + y) % 2 == 0) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
        drawFormatBits(level);
        return modules;
    }

    private static int rawDataModules(int ver) {
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int ver, int row) {
        return rawDataModules(ver) / 8 - ECC_PER_BLOCK[row][ver - 1] * BLOCKS[row][ver - 1];
    }

    private void set(int x, int y, boolean dark) {
        modules[y][x] = dark;
        function[y][x] = true;
    }

    private void drawFunctionPatterns(int version, SPErrorCorrectionLevel level) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(size - 4, 3);
        drawFinder(3, size - 4);
        int[] align = alignmentPositions(version);
        int n = align.length;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if (!(i == 0 && j == 0 || i == 0 && j == n - 1 || i == n - 1 && j == 0)) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        drawFormatBits(level);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, bit);
                set(b, a, bit);
            }
        }
    }

    private void drawFinder(int x, int y) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                int xx = x + dx;
                int yy = y + dy;
                if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
                    set(xx, yy, dist != 2 && dist != 4);
                }
            }
        }
    }

    private static int[] alignmentPositions(int ver) {
        if (ver == 1) {
            return new int[0];
        }
        int numAlign = ver / 7 + 2;
        int step = (ver * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
        int[] result = new int[numAlign];
        result[0] = 6;
        for (int i = numAlign - 1, pos = ver * 4 + 10; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    /** Format information for mask 0 at the level. */
    private void drawFormatBits(SPErrorCorrectionLevel level) {
        int data = level.getBits() << 3;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i));
        }
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i));
        }
        set(8, size - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static byte[] interleave(byte[] data, int version, int row) {
        int numBlocks = BLOCKS[row][version - 1];
        int eccLen = ECC_PER_BLOCK[row][version - 1];
        int raw = rawDataModules(version) / 8;
        int numShort = numBlocks - raw % numBlocks;
        int shortLen = raw / numBlocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] blocks = new byte[numBlocks][];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int datLen = shortLen - eccLen + (i < numShort ? 0 : 1);
            byte[] block = new byte[shortLen + 1];
            System.arraycopy(data, k, block, 0, datLen);
            byte[] dat = new byte[datLen];
            System.arraycopy(data, k, dat, 0, datLen);
            k += datLen;
            byte[] ecc = rsRemainder(dat, divisor);
            System.arraycopy(ecc, 0, block, block.length - eccLen, eccLen);
            blocks[i] = block;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < shortLen + 1; i++) {
            for (int j = 0; j < numBlocks; j++) {
                if (i != shortLen - eccLen || j >= numShort) {
                    out.write(blocks[j][i]);
                }
            }
        }
        return out.toByteArray();
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) mul(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = mul(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= (byte) mul(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!function[y][x] && i < data.length * 8) {
                        modules[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private static final class BitBuffer {
        private final StringBuilder bits = new StringBuilder();
        int length;

        void append(int value, int len) {
            for (int i = len - 1; i >= 0; i--) {
                bits.append(((value >>> i) & 1) != 0 ? '1' : '0');
            }
            length = bits.length();
        }

        byte[] toBytes() {
            byte[] result = new byte[length / 8];
            for (int i = 0; i < result.length; i++) {
                result[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
            }
            return result;
        }
    }
}
