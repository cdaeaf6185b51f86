package com.velvilor.wallet.home.code.source;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Map;

/**
 * Draws pay codes as pictures: a QR code, or a barcode with the code's digits under it when asked.
 */
public final class SPCodeUtils {
    private SPCodeUtils() {
    }

    /** A size x size QR code of the text, or null when it cannot be drawn. */
    public static Bitmap createQRCode(String text, int size) {
        try {
            return toBitmap(new SPQRCodeWriter().encode(text, SPBarcodeFormat.QR_CODE, size, size));
        } catch (SPWriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A barcode of the text; with displayCode the text is written under the bars. Null when it cannot be drawn. */
    public static Bitmap createBarCode(String content, SPBarcodeFormat format, int width, int height,
                                       Map<SPEncodeHintType, ?> hints, boolean displayCode) {
        try {
            Bitmap bars = toBitmap(new SPMultiFormatWriter().encode(content, format, width, height, hints));
            if (!displayCode) {
                return bars;
            }
            int textSize = Math.max(12, height / 5);
            Bitmap result = Bitmap.createBitmap(bars.getWidth(), bars.getHeight() + textSize * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bars, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(content, bars.getWidth() / 2f, bars.getHeight() + textSize * 1.5f, paint);
            return result;
        } catch (SPWriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(SPBitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
