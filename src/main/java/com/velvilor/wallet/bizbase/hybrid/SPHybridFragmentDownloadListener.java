/*
 * Android DownloadListener bound to one SPHybridFragment; onDownloadStart passes the URL, user
 * agent, content disposition, MIME type and length, plus itself holding the fragment, to x.v under
 * code 296.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.webkit.DownloadListener;

import com.security.inner.e463f08.x;

class SPHybridFragmentDownloadListener implements DownloadListener {
    final SPHybridFragment fragment;

    SPHybridFragmentDownloadListener(SPHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        x.v(296, this, url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
