/*
 * Implements the picture picker's ImageEngine with Glide; the picker gets the single shared
 * instance through createGlideEngine.
 */
package com.wellera.lvzhou.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.wellera.lvzhou.R;

/**
 * The picture picker's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Full-size loads use no placeholder or crop, so the image view's own scale type decides
        // how the picture fits.
        Glide.with(context).load(url).into(imageView);
    }

    /** The preview of one picture; long pictures are shown in the plain image view too. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are center-cropped to fill the view and show ic_default_color until the
        // picture arrives.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.ic_default_color).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // This is the same request as loadFolderImage, so grid thumbnails and folder covers look
        // alike.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.ic_default_color).into(imageView);
    }
}
