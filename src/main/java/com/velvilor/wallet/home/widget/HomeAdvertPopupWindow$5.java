/*
 * Glide load listener tied only to the popup window, with no start time. Glide calls onLoadFailed
 * or the Object onResourceReady, and a true return stops Glide from handing the failure or the
 * resource to the target.
 */
package com.velvilor.wallet.home.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.security.inner.c8a7b1c.x;

class HomeAdvertPopupWindow$5 implements RequestListener {

    final HomeAdvertPopupWindow outer;

    HomeAdvertPopupWindow$5(HomeAdvertPopupWindow homeadvertpopupwindow) {
        outer = homeadvertpopupwindow;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return x.z(6263, this, e, model, target, isFirstResource);
    }

    /**
     * With the raw RequestListener, Glide calls the Object overload below; this overload is
     * reached only by a direct call with a Drawable-typed first argument.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return x.z(6264, this, resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return x.z(6265, this, resource, model, target, dataSource, isFirstResource);
    }
}
