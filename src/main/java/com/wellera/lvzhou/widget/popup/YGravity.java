package com.wellera.lvzhou.widget.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Alignment method in Y- axis direction
 * Y轴方向对齐方式
 *
 */

@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    /**
     * Plain int constants checked only at compile time; callers must pass one of these five
     * values.
     */
    int CENTER = 0;//居中//center
    int ABOVE = 1;//位于上边//above
    int BELOW = 2;//位于下边//below
    int ALIGN_TOP = 3;//上对齐//align top
    int ALIGN_BOTTOM = 4;//下对齐//align bottom
}
