package com.wellera.lvzhou.widget.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * X轴方向对齐方式
 * <p>
 * Alignment method in X axis direction
 */
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    //居中<br>center
    int CENTER = 0;
    //位于左边<br>on the left
    int LEFT = 1;
    //位于右边<br>on the right
    int RIGHT = 2;
    //左对齐<br>align left
    int ALIGN_LEFT = 3;
    //右对齐<br>align right
    int ALIGN_RIGHT = 4;
}
