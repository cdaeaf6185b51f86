/*
 * Hands WebView downloads to an outside app by starting an ACTION_VIEW intent for the download URL
 * from the fragment.
 */
package com.velvilor.wallet.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class HybridFragment$1 implements DownloadListener {
    final HybridFragment hybridFragment;

    HybridFragment$1(HybridFragment hybridFragment) {
        this.hybridFragment = hybridFragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // BROWSABLE limits matches to activities that can be opened from a web link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        hybridFragment.startActivity(intent);
    }
}
