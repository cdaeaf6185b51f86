package com.velvilor.wallet.home.code.source;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Code 128: an even run of digits in code set C (two digits a symbol), any other text in code set
 * B, with the check symbol and the stop pattern; scaled to the width asked for, with a quiet zone.
 */
public final class SPCode128Writer implements SPWriter {
    /** Bar and space widths of the symbols 0..105; STOP is the stop pattern. */
    static final String[] PATTERNS = {
            "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
            "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
            "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
            "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
            "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
            "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
            "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
            "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
            "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
            "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
            "114131", "311141", "411131", "211412", "211214", "211232"};
    static final String STOP = "2331112";
    private static final int START_B = 104;
    private static final int START_C = 105;
    private static final int QUIET_ZONE = 10;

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
        int margin = QUIET_ZONE;
        if (hints != null && hints.get(SPEncodeHintType.MARGIN) != null) {
            margin = Integer.parseInt(hints.get(SPEncodeHintType.MARGIN).toString());
        }
        boolean[] code = modules(symbols(contents));
        int fullWidth = code.length + 2 * margin;
        int outWidth = Math.max(width, fullWidth);
        int outHeight = Math.max(1, height);
        int scale = outWidth / fullWidth;
        int left = (outWidth - code.length * scale) / 2;
        SPBitMatrix matrix = new SPBitMatrix(outWidth, outHeight);
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                matrix.setRegion(left + i * scale, 0, scale, outHeight);
            }
        }
        return matrix;
    }

    /** The symbol values: start, data, check. */
    static List<Integer> symbols(String contents) throws SPWriterException {
        List<Integer> values = new ArrayList<>();
        boolean digits = contents.length() % 2 == 0 && contents.matches("[0-9]+");
        values.add(digits ? START_C : START_B);
        if (digits) {
            for (int i = 0; i < contents.length(); i += 2) {
                values.add(Integer.parseInt(contents.substring(i, i + 2)));
            }
        } else {
            for (char c : contents.toCharArray()) {
                if (c < 32 || c > 126) {
                    throw new SPWriterException("Bad character in input: " + c);
                }
                values.add(c - 32);
            }
        }
        int check = values.get(0);
        for (int i = 1; i < values.size(); i++) {
            check += i * values.get(i);
        }
        values.add(check % 103);
        return values;
    }

    private static boolean[] modules(List<Integer> values) {
        StringBuilder widths = new StringBuilder();
        for (int value : values) {
            widths.append(PATTERNS[value]);
        }
        widths.append(STOP);
        int total = 0;
        for (int i = 0; i < widths.length(); i++) {
            total += widths.charAt(i) - '0';
        }
        boolean[] result = new boolean[total];
        int pos = 0;
        for (int i = 0; i < widths.length(); i++) {
            int w = widths.charAt(i) - '0';
            for (int j = 0; j < w; j++) {
                result[pos++] = i % 2 == 0;
            }
        }
        return result;
    }
}
