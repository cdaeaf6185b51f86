package com.velvilor.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvilor.core.util.SPCryptoUtil;

/**
 * Cache keys of image urls, and decoding scaled down to the size a view needs.
 */
final class SPImageLoaderHelper {
    private SPImageLoaderHelper() {
    }

    static String hashKeyFromUrl(String url) {
        return SPCryptoUtil.getMD5Digest(url.getBytes());
    }

    /** The bytes as a bitmap at most about reqWidth x reqHeight (0: full size), or null. */
    static Bitmap decodeBitmap(byte[] bytes, int reqWidth, int reqHeight) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
