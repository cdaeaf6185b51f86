package com.wellera.lvzhou.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellera.lvzhou.R;

/**
 * Loads a picture into an image view, with the grey placeholder while it loads or when it fails.
 */
public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.ic_default_color)
                .error(R.drawable.ic_default_color)
                .into(imageView);
    }
}
