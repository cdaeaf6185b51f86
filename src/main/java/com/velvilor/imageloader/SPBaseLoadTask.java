/*
 * Base for the loader tasks run on the thread pool. It holds the uri, application context, error
 * image id, optional callback and optional main-thread handler that each task reads when it runs.
 */
package com.velvilor.imageloader;

import android.content.Context;
import android.os.Handler;

public abstract class SPBaseLoadTask implements Runnable {
    protected String mUri;
    protected Context mContext;
    protected int mErrorResId;
    protected SPEasyImageLoader.IImageCallback mImageCallback;
    protected Handler mMainHandler;

    protected SPBaseLoadTask(Context context,
                             String uri, Handler handler,
                             int errorResId, SPEasyImageLoader.IImageCallback imageCallback) {
        this.mErrorResId = errorResId;
        this.mUri = uri;
        this.mMainHandler = handler;
        this.mContext = context.getApplicationContext();
        this.mImageCallback = imageCallback;
    }
}
