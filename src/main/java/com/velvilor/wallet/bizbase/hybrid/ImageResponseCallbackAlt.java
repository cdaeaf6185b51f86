/*
 * Image-load callback tied to one web view client; the loaded drawable goes to x.v under code 305,
 * which is the only thing that sets it apart from ImageResponseCallback.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.security.inner.e463f08.x;

class ImageResponseCallbackAlt implements SPEasyImageLoader.IImageCallback {
    final SPHybridFragment.BaseHybridWebViewClient client;

    ImageResponseCallbackAlt(SPHybridFragment.BaseHybridWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onImageResponse(Object drawable) {
        x.v(305, this, drawable);
    }
}
