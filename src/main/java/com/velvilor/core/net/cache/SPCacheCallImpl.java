/*
 * Loads a cached response file off the main thread and delivers it to a callback. loadAsync starts
 * an AsyncTask on the shared inner executor that reads the file and parses it with the callback's
 * own parseRawResponse. onPostExecute then calls onCache or onFail on the main thread, unless
 * cancel was called first. Each instance is meant to run one task, and loadSync returns null.
 */
package com.velvilor.core.net.cache;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.net.common.SPIRespCallback;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPFileUtil;

public final class SPCacheCallImpl implements SPICacheCall {
    private Object mTag;
    private String mCacheFilePath;
    private SPCacheCallImpl.SPCacheLoadTask<?, ?> mTask;

    public SPCacheCallImpl(String cacheFilePath, Object tag) {
        this.mCacheFilePath = cacheFilePath;
        this.mTag = tag;
    }

    public <T, E extends SPICacheCallback<T> & SPIRespCallback<T>> void loadAsync(E callback) {
        // The assertion flags a second call; if execution continues past it, a still-running
        // earlier task is cancelled and replaced.
        SPAssert.assertTrue("Async Task should only be executed once!", this.mTask == null);
        if(this.mTask != null && !this.mTask.isCancelled()) {
            this.mTask.cancel(true);
            this.mTask = null;
        }

        this.mTask = new SPCacheCallImpl.SPCacheLoadTask(callback, this.mCacheFilePath, this.mTag);
        this.mTask.executeOnExecutor(SPThreadPoolManager.getInstance().getInnerExecutor(), new Void[0]);
    }

    public Object loadSync() {
        return null;
    }

    public void cancel() {
        if(this.mTask != null) {
            // A cancelled task invokes neither onCache nor onFail.
            this.mTask.cancel(true);
        }

    }

    static class SPCacheLoadTask<T, E extends SPICacheCallback<T> & SPIRespCallback<T>> extends AsyncTask<Void, Void, Object> {
        private String mFilePath;
        private Object mTag;
        private E mCallback;
        private String mErrorMsg;

        public SPCacheLoadTask(E callback, String filePath, Object tag) {
            this.mCallback = callback;
            this.mFilePath = filePath;
            this.mTag = tag;
        }

        /**
         * A result counts as success only if it is an SPINetResponse whose isSuccessful is true. A
         * parsed object of another type, an unsuccessful response, or null from an empty or failed
         * read all go to onFail with code 9999.
         */
        protected void onPostExecute(Object o) {
            if(!this.isCancelled()) {
                if(o instanceof SPINetResponse && ((SPINetResponse)o).isSuccessful()) {
                    this.mCallback.onCache((T) o, this.mTag);
                } else {
                    // With no recorded error message, the file content itself becomes the message,
                    // as when parsing returned a non-SPINetResponse object or an unsuccessful
                    // response.
                    String errorMsg = TextUtils.isEmpty(this.mErrorMsg)?SPFileUtil.loadFileAsString(this.mFilePath):this.mErrorMsg;
                    this.mCallback.onFail(new SPError("9999", errorMsg), this.mTag);
                }

            }
        }

        /**
         * Runs on a pool thread and checks isCancelled both before and after the file read, so a
         * cancel during the read skips parsing. mErrorMsg written here is read later in
         * onPostExecute, which AsyncTask runs after this method finishes.
         */
        protected Object doInBackground(Void... params) {
            Object result = null;
            String rawContent;
            if(!this.isCancelled()) {
                rawContent = SPFileUtil.loadFileAsString(this.mFilePath);

                try {
                    if(!this.isCancelled()) {
                        if(TextUtils.isEmpty(rawContent)) {
                            this.mErrorMsg = "Cache file content is empty!";
                        } else {
                            // Parsing goes through the callback, so cached text is decoded by the
                            // same parseRawResponse the callback type defines.
                            result = ((SPIRespCallback)this.mCallback).parseRawResponse(rawContent);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Parse errors are not thrown; the message is kept for onPostExecute and
                    // result stays null.
                    this.mErrorMsg = ex.getLocalizedMessage();
                    SPLog.w(ex.getLocalizedMessage());
                }
            }

            return result;
        }
    }
}
