// SKELETON-A10
package com.velvilor.imageloader.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SPGifImageView extends ImageView {
    public SPGifImageView(Context context) {
        super(context);
    }

    public SPGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
