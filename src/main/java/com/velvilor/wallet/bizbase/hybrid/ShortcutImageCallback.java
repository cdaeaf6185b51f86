/*
 * Image callback that stores what is needed once the image arrives: the web view client, a
 * Context, and the action, title and params strings, all fixed at construction. onImageResponse
 * passes only the drawable and this instance to x.v under code 300, so the other values travel as
 * fields.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.content.Context;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.security.inner.e463f08.x;

class ShortcutImageCallback implements SPEasyImageLoader.IImageCallback {
    final SPHybridFragment.BaseHybridWebViewClient client;
    final Context context;
    final String action;
    final String title;
    final String params;

    ShortcutImageCallback(SPHybridFragment.BaseHybridWebViewClient client, Context context, String action, String title, String params) {
        this.client = client;
        this.context = context;
        this.action = action;
        this.title = title;
        this.params = params;
    }

    @Override
    public void onImageResponse(Object drawable) {
        x.v(300, this, drawable);
    }
}
