/*
 * Glide load listener that stores the popup window and the time passed in when the load began, so
 * both callbacks have that start time. For Glide, returning true from either callback stops Glide
 * from passing the failure or the resource on to the target itself.
 */
package com.velvilor.wallet.home.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.security.inner.c8a7b1c.x;

class HomeAdvertPopupWindow$4 implements RequestListener {

    final HomeAdvertPopupWindow outer;
    final long startDownloadTime;

    HomeAdvertPopupWindow$4(HomeAdvertPopupWindow homeadvertpopupwindow, long l) {
        outer = homeadvertpopupwindow;
        startDownloadTime = l;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return x.z(6260, this, e, model, target, isFirstResource);
    }

    /**
     * Because the class implements the raw RequestListener, the interface method is the Object
     * overload below. Java picks this Drawable overload only for a direct call whose first
     * argument is statically typed as Drawable.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return x.z(6261, this, resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return x.z(6262, this, resource, model, target, dataSource, isFirstResource);
    }
}
