/*
 * Paints a filled triangle with one antialiased paint. The path is rebuilt from the current bounds
 * on every draw, so the arrow scales with setBounds. Alpha and colour filter go straight to that
 * paint.
 */
package com.wellera.lvzhou.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The small arrow of a popup: a triangle of one colour filling its bounds, pointing up (TOP),
 * down, left or right.
 */
public class TriangleDrawable extends Drawable {
    /**
     * Direction codes. Any value other than BOTTOM, LEFT and RIGHT, TOP included, draws the upward
     * arrow.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int bgColor) {
        this.arrowDirection = arrowDirection;
        paint.setColor(bgColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        switch (arrowDirection) {
            case BOTTOM:
                // Bounds (0,0,20,10) give (0,0), (20,0) and (10,10): a base along the top edge and
                // the tip at the bottom centre.
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.exactCenterY());
                break;
            default:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Replaces the alpha that the constructor's bgColor set.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the parts of the bounds outside the triangle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
