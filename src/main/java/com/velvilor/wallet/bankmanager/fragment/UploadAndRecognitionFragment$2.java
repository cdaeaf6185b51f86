/*
 * Positive-button listener that stores a url string along with its fragment. onPositive passes
 * only itself to x.v, so the url is reached through val$url. The fragment's access$000 takes the
 * same pair of a fragment and a url.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class UploadAndRecognitionFragment$2 implements WPAlertDialog.onPositiveListener {
    final UploadAndRecognitionFragment this$0;
    final String val$url;

    UploadAndRecognitionFragment$2(UploadAndRecognitionFragment fragment, String url) {
        this$0 = fragment;
        val$url = url;
    }

    @Override
    public void onPositive() {
        x.v(490, this);
    }
}
