/*
 * Glide listener for the advert image load set up by HomeActivity$24, whose fields it reads
 * through this$1. A failure records a load-fail event. A success records the download, clears one
 * loading flag on the advert helper and hands the detail on. Both methods return false, so Glide
 * still updates its target.
 */
package com.velvilor.wallet.home.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvilor.wallet.framework.analysis_tool.AnalyUtils;

class HomeActivity$24$1 implements RequestListener<Drawable> {

    final com.velvilor.wallet.home.activity.HomeActivity$24 this$1;

    HomeActivity$24$1(com.velvilor.wallet.home.activity.HomeActivity$24 task) {

        super();

        this$1 = task;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        AnalyUtils.addAdvertLoadFail(this$1.this$0, this$1.val$advertId);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // End time is read when the resource is ready, so the recorded span starts at
        // val$startDownloadTime.
        AnalyUtils.addAdvertPicDownload(this$1.this$0, this$1.val$advertId, this$1.val$startDownloadTime,
                System.currentTimeMillis(), this$1.val$imgUrl, this$1.val$advertDetail.landingUrl);
        // A matching advert id takes the exit path; any other id, null included, takes the enter
        // path.
        if ("android_11".equals(this$1.val$advertId)) {
            HomeActivity.access$3200(this$1.this$0).isExitAdvertLoading = false;
            HomeActivity.access$3300(this$1.this$0, this$1.val$advertDetail);
        } else {
            HomeActivity.access$3200(this$1.this$0).isEnterAdvertLoading = false;
            HomeActivity.access$3400(this$1.this$0, this$1.val$advertDetail);
        }
        return false;
    }
}
