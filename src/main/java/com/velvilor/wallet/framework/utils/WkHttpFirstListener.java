/*
 * Progress and completion callbacks for BLHttp transfers. Each callback passes this listener and
 * its counts to x.v under its own selector; the class holds no fields, so it tracks nothing
 * itself.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

final class WkHttpFirstListener implements BLHttp.BLHttpListener {
    @Override
    public void uploadFinished(int totalSize) {
        x.v(4396, this, totalSize);
    }

    @Override
    public void uploadProgress(int done, int total) {
        x.v(4397, this, done, total);
    }

    @Override
    public void downloadFinished(int totalSize) {
        x.v(4394, this, totalSize);
    }

    @Override
    public void downloadProgress(int done, int total) {
        x.v(4395, this, done, total);
    }
}
