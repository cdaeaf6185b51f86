/*
 * Glide request listener whose two callbacks pass every argument, with their own id, to x and
 * return its boolean.
 */
package com.velvilor.wallet.framework.utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.security.inner.c8a7b1c.x;

public class DefaultRequestListener implements RequestListener {


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Under Glide's contract, returning true marks the failure as handled, so the target's own
        // failure callback is skipped.
        return x.z(3982,this,e,model,target,isFirstResource);

    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return x.z(3983,this,resource,model,target,dataSource,isFirstResource);
    }

}
