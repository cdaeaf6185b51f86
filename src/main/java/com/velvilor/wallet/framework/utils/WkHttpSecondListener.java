/*
 * A second set of BLHttp transfer callbacks. It works like WkHttpFirstListener, passing itself and
 * its counts to x.v, but with different selectors, so the two listeners reach different handlers.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

final class WkHttpSecondListener implements BLHttp.BLHttpListener {
    @Override
    public void uploadFinished(int totalSize) {
        x.v(4400, this, totalSize);
    }

    @Override
    public void uploadProgress(int done, int total) {
        x.v(4401, this, done, total);
    }

    @Override
    public void downloadFinished(int totalSize) {
        x.v(4398, this, totalSize);
    }

    @Override
    public void downloadProgress(int done, int total) {
        x.v(4399, this, done, total);
    }
}
