/*
 * Glide request listener that adds no handling of its own: each callback returns false, so Glide
 * goes on with its default behaviour and delivers the loaded resource or the failure to the
 * target.
 */
package com.velvilor.wallet.hybrid;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HybridFragment$4 implements RequestListener {
    final HybridFragment hybridFragment;

    HybridFragment$4(HybridFragment hybridFragment) {
        this.hybridFragment = hybridFragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * This Drawable-typed overload gives the same false result as the raw-type callback above.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
