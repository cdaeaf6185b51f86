/*
 * Only a holder for the listener interface; the private constructor keeps it from being
 * instantiated.
 */
package com.velvilor.wallet.framework.utils;

/** The old HTTP transfer's progress reports. */
public final class BLHttp {
    private BLHttp() {
    }

    public interface BLHttpListener {
        void uploadFinished(int totalSize);

        void uploadProgress(int done, int total);

        void downloadFinished(int totalSize);

        void downloadProgress(int done, int total);
    }
}
