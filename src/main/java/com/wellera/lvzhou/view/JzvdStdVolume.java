package com.wellera.lvzhou.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of an article's advert block: the standard player, placed in layouts by this name.
 */
public class JzvdStdVolume extends JzvdStd {

    public JzvdStdVolume(Context context) {
        super(context);
    }

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
