/*
 * Gif loading task run on the executor. It reads gif bytes from the disk cache, downloads into the
 * cache on a miss, and falls back to a direct download if that still gives nothing. The bytes go
 * to SPImageTaskHandler when a handler was given, and to the callback on the main thread.
 */
package com.velvilor.imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.imageloader.gif.SPGifImageView;

import java.io.IOException;

/**
 * 加载Gif
 */
public final class SPLoadGifTask extends SPBaseLoadTask {

    private SPGifImageView mGifImageView;

    public SPLoadGifTask(Context context, Handler handler,
                         String uri, SPGifImageView gifImageView,
                         int errorResId, SPEasyImageLoader.IImageCallback loaderCallback) {
        super(context, uri, handler, errorResId, loaderCallback);

        mGifImageView = gifImageView;
    }

    /**
     * Callback-only form: with no handler and no view, run sends no view message.
     */
    public SPLoadGifTask(Context context, String uri, SPEasyImageLoader.IImageCallback loaderCallback) {
        super(context, uri, null, 0, loaderCallback);
    }

    @Override
    public void run() {
        final byte[] gifBytes = loadGifBytes(mUri);

        if (mMainHandler != null) {
            SPImageTaskResult loaderResult = new SPImageTaskResult(mGifImageView, mUri, gifBytes, mErrorResId);
            // 获取主线程handler发hanlder消息事件，系统会调用handlerMessage方法
            mMainHandler.obtainMessage(SPImageTaskHandler.MESSAGE_POST_RESULT_GIF, loaderResult).sendToTarget();
        }
        if (mImageCallback != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mImageCallback != null) {
                        mImageCallback.onImageResponse(gifBytes);
                    }
                }
            });
        }
    }

    /**
     * 从本地加载或者网络下载
     *
     * @param uri 图片地址
     * @return 图片bytes
     */
    private byte[] loadGifBytes(String uri) {
        byte[] bytes = null; // 从本地缓存 读取图片
        try {
            bytes = SPEasyImageLoader.getImageDiskLruCache(mContext).loadBytesFromDiskCache(uri);

            if (bytes == null) { // 从网络获取
                bytes = loadBytesFromHttp(uri);

                if (bytes != null) {
                    SPLog.d("IMAGE_LOADER", "从网络下载并保存到本地并从中读取bytes成功");
                }
            }
        } catch (IOException e) {
            // A disk cache failure is swallowed so that the direct download below still runs.
            e.printStackTrace();
        }

        // Reached when the disk cache had nothing and the download into it failed or threw; bytes
        // fetched here are not stored in the cache.
        if (bytes == null) {
            bytes = SPNetRequest.downloadBytesFromUrl(uri);
            SPLog.d("IMAGE_LOADER", "sd卡满了，直接从网络获取");
        }
        return bytes;
    }

    private byte[] loadBytesFromHttp(String url) throws IOException {
        // Downloads into the disk cache and reads back the stored bytes; an IOException propagates
        // to loadGifBytes.
        SPEasyImageLoader.getImageDiskLruCache(mContext).downloadImageToDiskCache(url);
        return SPEasyImageLoader.getImageDiskLruCache(mContext).loadBytesFromDiskCache(url);
    }
}
