/*
 * Singleton entry point that owns the shared executor, memory cache, disk cache and main-thread
 * result handler. Bind calls tag the view with its uri and use a memory-cached bitmap when there
 * is one. Otherwise they queue a bitmap or gif task, and SPImageTaskHandler applies its result
 * only if the tag still matches. getImage takes the same cache-or-task path without a view,
 * reporting a Bitmap or gif bytes through IImageCallback.
 */
package com.velvilor.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.imageloader.gif.SPGifImageView;

import java.util.concurrent.ThreadPoolExecutor;

public class SPEasyImageLoader {

    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly built loader.
     */
    private static volatile SPEasyImageLoader instance = null;
    private static ThreadPoolExecutor THREAD_POOL_EXECUTOR = null;
    private static SPImageLruCache imageLruCache = null;
    private static SPImageDiskLruCache imageDiskLruCache = null;
    private static SPImageTaskHandler mMainHandler;

    /**
     * Field initializers run before the constructor body, so this context is ready when the disk
     * cache is built.
     */
    private Context mContext = SPContextProvider.getInstance().getApplication().getApplicationContext();

    public static SPEasyImageLoader getInstance() {
        if (instance == null) {
            synchronized (SPEasyImageLoader.class) {
                if (instance == null) {
                    instance = new SPEasyImageLoader();
                }
            }
        }
        return instance;
    }

    private SPEasyImageLoader() {
        THREAD_POOL_EXECUTOR = SPImageThreadPoolExecutor.getInstance();
        imageLruCache = new SPImageLruCache();
        imageDiskLruCache = new SPImageDiskLruCache(mContext);
        mMainHandler = new SPImageTaskHandler();
    }

    /**
     * ImageView 应用图片
     *
     * @param uri       uri地址
     * @param imageView imageView
     */
    public void bindImageToView(String uri, ImageView imageView) {
        bindImageToView(uri, imageView, 0, 0);
    }

    /**
     * ImageView 应用图片
     *
     * @param uri          uri地址
     * @param imageView    imageView
     * @param loadingResId 正在加载的图片
     * @param errorResId   错误的图片，加载出现异常页显示这张图片
     */
    public void bindImageToView(String uri, ImageView imageView, int loadingResId, int errorResId) {
        bindImageToView(uri, imageView, loadingResId, errorResId, null);
    }

    /**
     * ImageView 应用图片
     *
     * @param uri            uri地址
     * @param imageView      imageView
     * @param loadingResId   正在加载的图片
     * @param errorResId     错误的图片，加载出现异常页显示这张图片
     * @param loaderCallback 回调
     */
    public void bindImageToView(String uri, ImageView imageView,
                                int loadingResId, int errorResId, IImageCallback loaderCallback) {
        if (loadingResId != 0) {
            imageView.setImageResource(loadingResId);
        }
        if (!TextUtils.isEmpty(uri)) {
            // The gif path is taken only when the uri ends in .gif, ignoring case, and the view is
            // an SPGifImageView; a gif uri on a plain ImageView goes to bindBitmap.
            if (uri.toLowerCase().endsWith(".gif") && imageView instanceof SPGifImageView) {
                bindGif(uri, (SPGifImageView) imageView, loadingResId, errorResId, loaderCallback);
            } else {
                bindBitmap(uri, imageView, 0, 0, loadingResId, errorResId, loaderCallback);
            }
        }
    }

    /**
     * ImageView 应用图片
     *
     * @param uri            uri地址
     * @param imageView      imageView
     * @param reqWidth       imageView宽度
     * @param reqHeight      imageView高度
     * @param loadingResId   正在加载的图片
     * @param errorResId     错误的图片，加载出现异常页显示这张图片
     * @param loaderCallback 回调
     */
    public void bindBitmap(String uri,
                           ImageView imageView,
                           int reqWidth,
                           int reqHeight,
                           int loadingResId,
                           int errorResId,
                           IImageCallback loaderCallback) {

        if (loadingResId != 0) {
            imageView.setImageResource(loadingResId);
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // SPImageTaskHandler drops any result whose uri differs from this tag, so a view rebound
        // to another uri before an older load finishes keeps the newer image.
        imageView.setTag(uri);
        Bitmap bitmap = imageLruCache.loadBitmapFromMemCache(uri);
        // On a hit the bitmap and callback are delivered synchronously on the calling thread and
        // no task is queued.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            if (loaderCallback != null) {
                loaderCallback.onImageResponse(bitmap);
            }
        } else {
            // On a miss the task reports through mMainHandler, which shows errorResId if the
            // result carries no bitmap.
            SPLoadBitmapTask loadBitmapTask = new SPLoadBitmapTask(mContext, mMainHandler, imageView, uri,
                    reqWidth, reqHeight, errorResId, loaderCallback);
            THREAD_POOL_EXECUTOR.execute(loadBitmapTask);
        }
    }

    /**
     * 获取图片
     *
     * @param uri      图片地址
     * @param callback 回调
     */
    public void getImage(final String uri, final IImageCallback callback) {
        // uri must not be null since it is lowercased directly; gif uris skip the memory cache and
        // always start a gif task.
        if (uri.toLowerCase().endsWith(".gif")) {
            SPLoadGifTask gifTask = new SPLoadGifTask(mContext, uri, callback);
            THREAD_POOL_EXECUTOR.execute(gifTask);
        } else {
            final Bitmap bitmap = imageLruCache.loadBitmapFromMemCache(uri);
            if (bitmap != null) {
                // Even on a cache hit the callback is posted to the main looper rather than called
                // inline, so on this path it runs on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageResponse(bitmap);
                    }
                });
            } else {
                SPLoadBitmapTask loadBitmapTask = new SPLoadBitmapTask(mContext, uri, 0, 0, callback);
                THREAD_POOL_EXECUTOR.execute(loadBitmapTask);
            }
        }
    }

    /**
     * Gif 应用图片
     *
     * @param uri            uri地址
     * @param gifImageView   SPGifImageView
     * @param loadingResId   正在加载的图片
     * @param errorResId     错误的图片，加载出现异常页显示这张图片
     * @param loaderCallback 回调
     */
    private void bindGif(String uri, SPGifImageView gifImageView,
                         int loadingResId, int errorResId, IImageCallback loaderCallback) {

        if (loadingResId != 0) {
            gifImageView.setImageResource(loadingResId);
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // Tagged as in bindBitmap so the handler drops stale gif results; gifs get no memory cache
        // lookup.
        gifImageView.setTag(uri);
        SPLoadGifTask gifTask = new SPLoadGifTask(mContext, mMainHandler, uri,
                gifImageView, errorResId, loaderCallback);
        THREAD_POOL_EXECUTOR.execute(gifTask);
    }

    /**
     * Returns the cache built by the constructor, or creates one if none exists yet.
     */
    static SPImageLruCache getImageLruCache() {
        if (imageLruCache == null) {
            imageLruCache = new SPImageLruCache();
        }
        return imageLruCache;
    }

    /**
     * The context is used only when the disk cache is created here; SPLoadGifTask reads and fills
     * the disk cache through this getter.
     */
    static SPImageDiskLruCache getImageDiskLruCache(Context context) {
        if (imageDiskLruCache == null) {
            imageDiskLruCache = new SPImageDiskLruCache(context);
        }
        return imageDiskLruCache;
    }

    /**
     * Callers must check the runtime type of response: a Bitmap from bitmap loads, a byte array
     * from gif loads.
     */
    public interface IImageCallback {
        /**
         * 图片加载完成
         *
         * @param response 加载出来的Bitmap对象，gif时为图片bytes
         */
        void onImageResponse(Object response);
    }
}
