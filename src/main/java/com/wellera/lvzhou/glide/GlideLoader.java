/*
 * Static helpers that load images into ImageViews with Glide. Every method that takes a string
 * first returns when that string is null, empty or whitespace, leaving the view untouched; only
 * the resource-id overload has no such check. The variants differ in source (a path joined to
 * ApiConfig.BASE_IMG_URL, a full URL, or a resource id) and in extras: a 0.2 thumbnail, a blur
 * transform, or resizing the view to screen width once the image has loaded.
 */
package com.wellera.lvzhou.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellera.lvzhou.api.ApiConfig;

public class GlideLoader {
    /**
     * 加载相对路径的图片（拼接图片服务器地址）
     */
    public static void loadUriImage(Context mContext, String image, ImageView iv_coupon_av) {
        if (StringUtils.isTrimEmpty(image)) {
            return;
        }
        // The string is appended straight to BASE_IMG_URL, so it must be a path relative to that
        // base.
        Glide.with(mContext).load(ApiConfig.BASE_IMG_URL + image).into(iv_coupon_av);
    }

    public static void loadUrlBigImage(String url, ImageView imageView) {
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }
        // The Context comes from the view itself, so callers need not pass one.
        Glide.with(imageView.getContext()).asDrawable().load(url)
                .thumbnail(0.2f) // 先显示0.2倍大小的缩略图
                .into(imageView);
    }


    public static void loadUrlImage(Context mContext, String url, ImageView iv_coupon_av) {
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }
        Glide.with(mContext).asDrawable().load(url)
                .into(iv_coupon_av);


    }

    public static void loadSrcImage(Context mContext, String src, ImageView imageView) {
        if (StringUtils.isTrimEmpty(src)) {
            return;
        }
        Glide.with(mContext).load(src)
                .into(imageView);
    }

    /**
     * Any int is handed straight to Glide; there is no check on the id.
     */
    public static void loadSrcImage(int src, ImageView imageView) {
        Glide.with(imageView.getContext()).load(src)
                .into(imageView);
    }


    /**
     * 按照屏幕宽度等比例加载大图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadBigUrlImage(Context mContext, String url, ImageView imageView) {
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }
        // Only the decoded resource is kept in the disk cache, not the original data.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The image goes into a custom target instead of the view, so the view is sized by hand
        // when the resource is ready instead of by Glide.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                //按屏幕宽度计算缩放比例
                float scale = (float) ScreenUtils.getScreenWidth() / resource.getIntrinsicWidth();
                int width = (int) (resource.getIntrinsicWidth() * scale);
                int height = (int) (resource.getIntrinsicHeight() * scale);

                // The view must already have layout params, which it gets once it has been
                // inflated into or added to a parent.
                ViewGroup.LayoutParams parms = imageView.getLayoutParams(); //取控件imageView当前的布局参数
                parms.width = width;
                parms.height = height;

                imageView.setLayoutParams(parms);
            }
        };

        Glide.with(mContext)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * 高斯模糊铺底: the picture blurred, as a background.
     */
    public static void loadBlurImage(Context mContext, String url, ImageView imageView) {
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }
        // bitmapTransform applies this BlurTransformation, built with its no-arg constructor, to
        // the loaded bitmap.
        Glide.with(mContext).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                .into(imageView);
    }
}
