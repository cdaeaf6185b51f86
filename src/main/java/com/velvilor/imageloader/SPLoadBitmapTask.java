/*
 * run does all its work on the thread that calls it, normally a pool worker. It tries the disk
 * cache, then a download into that cache, then a direct download, and decodes whatever bytes it
 * ends up with. A successful bitmap goes into the memory cache. The view message and the callback
 * are both sent even when the bitmap is null.
 */
package com.velvilor.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Loads an image (disk cache, else downloaded into it), scales it to the requested size, keeps it
 * in the memory cache, and hands it to the bound view (through the loader's handler) and to the
 * callback on the main thread.
 */
public final class SPLoadBitmapTask extends SPBaseLoadTask {
    /**
     * Null when built by the callback-only constructor, in which case no view message is sent.
     */
    private ImageView mImageView;
    private final int mReqWidth;
    private final int mReqHeight;

    public SPLoadBitmapTask(Context context, Handler handler, ImageView imageView, String uri,
                            int reqWidth, int reqHeight, int errorResId, SPEasyImageLoader.IImageCallback callback) {
        super(context, uri, handler, errorResId, callback);
        mImageView = imageView;
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
    }

    /**
     * No handler, no view and error resource 0; the result reaches only the callback.
     */
    public SPLoadBitmapTask(Context context, String uri, int reqWidth, int reqHeight, SPEasyImageLoader.IImageCallback callback) {
        this(context, null, null, uri, reqWidth, reqHeight, 0, callback);
    }

    @Override
    public void run() {
        byte[] bytes = null;
        try {
            SPImageDiskLruCache diskCache = SPEasyImageLoader.getImageDiskLruCache(mContext);
            bytes = diskCache.loadBytesFromDiskCache(mUri);
            if (bytes == null) {
                diskCache.downloadImageToDiskCache(mUri);
                // Read back from the file, so a download that was not stored leaves bytes null.
                bytes = diskCache.loadBytesFromDiskCache(mUri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fallback when the cache missed and nothing was stored, or disk access failed, for
        // example when the cache folder cannot be created. This downloads the url a second time.
        if (bytes == null) {
            bytes = SPNetRequest.downloadBytesFromUrl(mUri);
        }
        // Null or empty bytes give a null bitmap.
        final Bitmap bitmap = SPImageLoaderHelper.decodeBitmap(bytes, mReqWidth, mReqHeight);
        if (bitmap != null) {
            // Only decoded bitmaps are cached, keyed by the same MD5 of the url that names the
            // disk file.
            SPEasyImageLoader.getImageLruCache().addBitmapToMemoryCache(SPImageLoaderHelper.hashKeyFromUrl(mUri), bitmap);
        }
        if (mMainHandler != null && mImageView != null) {
            // Sent even with a null bitmap, carrying the error resource id with the view and url.
            mMainHandler.obtainMessage(SPImageTaskHandler.MESSAGE_POST_RESULT_BITMAP,
                    new SPImageTaskResult(mImageView, mUri, bitmap, mErrorResId)).sendToTarget();
        }
        if (mImageCallback != null) {
            // Posted to the main looper because run executes on a worker thread; the callback may
            // receive null.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mImageCallback.onImageResponse(bitmap);
                }
            });
        }
    }
}
