/*
 * Memory cache of decoded bitmaps, sized in kilobytes to one tenth of the heap limit.
 */
package com.velvilor.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

public class SPImageLruCache extends LruCache<String, Bitmap> {

    /**
     * The limit and sizeOf both use kilobytes: with a 256 MB heap, maxMemory is 262144 and the
     * cache holds about 26214 KB of bitmaps.
     */
    public static int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    public static int cacheSize = maxMemory / 10;


    public SPImageLruCache() {
        super(cacheSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (get(key) == null) {
            put(key, bitmap);
        }
    }

    /**
     * Lookups hash the url, so an entry is found only if it was stored under that hashed key.
     */
    public Bitmap loadBitmapFromMemCache(String url) {
        String key = SPImageLoaderHelper.hashKeyFromUrl(url);
        Bitmap bitmap = get(key);
        return bitmap;
    }


}
