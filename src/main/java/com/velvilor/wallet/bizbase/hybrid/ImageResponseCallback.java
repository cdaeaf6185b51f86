/*
 * Image-load callback tied to one web view client; the loaded drawable goes to x.v under code 304,
 * which is the only thing that sets it apart from ImageResponseCallbackAlt.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.security.inner.e463f08.x;

class ImageResponseCallback implements SPEasyImageLoader.IImageCallback {
    final SPHybridFragment.BaseHybridWebViewClient client;

    ImageResponseCallback(SPHybridFragment.BaseHybridWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onImageResponse(Object drawable) {
        x.v(304, this, drawable);
    }
}
