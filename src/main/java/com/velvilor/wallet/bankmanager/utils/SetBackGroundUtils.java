/*
 * Applies the current Theme from GetJsonColorUtils to views: state-based button backgrounds with
 * touch-driven text colours, text colour by enabled state, and two ways of recolouring a drawable
 * resource into a new bitmap. The static theme field is shared: setButtonBackGround, tintBitmap
 * and SetImageColorRGB reload it, while SetButtonTextColor only reads it, so it uses whatever the
 * last reload produced and does nothing until one has given a non-null theme. Colours are strings
 * parsed by Color.parseColor, which throws IllegalArgumentException on a value it cannot read.
 */
package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.Theme;

/**
 * 动态设置颜色的
 */

public class SetBackGroundUtils {
    /**
     * The touch listener reads this field at touch time, not at install time, so a later reload
     * changes the colours it applies.
     */
    private static Theme theme;

    public static void setButtonBackGround(final Button button,Context context) {
        theme = GetJsonColorUtils.getColors(context);
        // With no theme the button keeps its current background and gets no touch listener.
        if (theme ==null){
            return;
        }
        StateListDrawable stateListDrawable =
                new StateListDrawable();
        Drawable able =getDraw(theme.getButton_clickAble(),theme.getButtonStroket_clickAble());
        Drawable down = getDraw(theme.getButton_clickDown(),theme.getButtonStroket_clickDown());
        Drawable cant = getDraw(theme.getButton_cantClick(),theme.getButtonStroket_cantClick());
        // StateListDrawable uses the first state set that matches, so enabled-and-pressed must
        // precede enabled-only, and the empty set last matches every other state, such as
        // disabled.
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled,
                        android.R.attr.state_pressed},
                down);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled},
                able);
        stateListDrawable.addState(new int[]{},cant);
        button.setBackgroundDrawable(stateListDrawable);

        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing sets the pressed text colour; release and cancel both restore the
                // clickable colour, so an interrupted touch does not leave the pressed colour
                // behind.
                int action = event.getAction();
                //按下
                if (action == MotionEvent.ACTION_DOWN){
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickDown()));
                }
                //抬起
                if (action == MotionEvent.ACTION_UP){
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickAble()));
                }
                //取消
                if (action == MotionEvent.ACTION_CANCEL){
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickAble()));
                }
                // Returning false leaves the event unconsumed, so the button's own press and click
                // handling still run.
                return false;
            }
        });
    }

    //动态设置按钮字体颜色
    public static void SetButtonTextColor(TextView textView){
        // Does not load a theme itself; it relies on an earlier reloading call.
        if (theme ==null){
            return;
        }
        if (textView.isEnabled()){
            textView.setTextColor(Color.parseColor(theme.getButtonText_clickAble()));
        }else{
            textView.setTextColor(Color.parseColor(theme.getButtonText_cantClick()));
        }
     }

    //动态设置色图片的颜色
    public static Bitmap tintBitmap(int id,Context context) {
        theme = GetJsonColorUtils.getColors(context);
        if (theme == null){
            return null;
        }
        // decodeResource returns null for a resource it cannot decode as a bitmap, and that null
        // is passed back to the caller.
        Bitmap inputBitmap = BitmapFactory.decodeResource(context.getResources(), id);
        if (inputBitmap ==null){
            return null;
        }
        // Drawing into a new blank bitmap of the same size and config leaves the decoded one
        // untouched.
        Bitmap mutableBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        // With SRC_IN the icon colour replaces each pixel's colour, scaled by that pixel's alpha,
        // so the shape is kept and filled flat: a half-transparent pixel becomes the icon colour
        // at half its alpha.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(theme.getIconColor()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return mutableBitmap;
    }

    //动态设置图片的颜色
    public static void SetImageColorRGB(ImageView v, Context context, int imageId) {
        theme = GetJsonColorUtils.getColors(context);
        if (theme == null){
            return ;
        }
        Bitmap inputBitmap = BitmapFactory.decodeResource(context.getResources(), imageId);
        if (inputBitmap ==null){
            return;
        }
        Bitmap mutableBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
        // parseColor gives a packed ARGB int.
        int color = Color.parseColor(theme.getThemeColor());//背景色
        Log.i("YTEST","imageColor--->"+ color);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        // Masks out the red, green and blue bytes; for #3366CC these are 51, 102 and 204.
        float progressR = (color & 0xff0000) >> 16;
        float progressG = (color & 0x00ff00) >> 8;
        float progressB = (color & 0x0000ff);

        Log.i("YTEST", "progressR--->"+progressR);
        Log.i("YTEST", "progressG--->"+progressG);
        Log.i("YTEST", "progressB--->"+progressB);

        // Each colour row keeps its channel and adds the theme byte as an offset, so the theme
        // colour is added rather than substituted: with #3366CC a pixel (100,100,100) becomes
        // (151,202,304), clamped to (151,202,255); the alpha row is unchanged.
        float[] hueMatrix = {
                1, 0, 0, 0, progressR,
                0, 1, 0, 0, progressG,
                0, 0, 1, 0, progressB,
                0, 0, 0, 1, 0
        };

        ColorMatrix hueMatrixs = new ColorMatrix();
        hueMatrixs.set(hueMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(hueMatrix);
        paint.setColorFilter(filter);
        // An identity matrix draws the source at the origin without scaling.
        Matrix matrix = new Matrix();
        canvas.drawBitmap(inputBitmap, matrix, paint);
        // The recoloured bitmap is put straight into the view; nothing is returned.
        v.setImageBitmap(mutableBitmap);
    }

    //设置view 的draw颜色
    private static Drawable getDraw(String color, String strokeColor) {
        // Both strings must parse as colours or parseColor throws; the result is a filled rounded
        // rectangle with a radius of 10 and a 3-wide stroke, both in pixels, not dp.
        int colorInt = Color.parseColor(color);
        int strokeColorInt = Color.parseColor(strokeColor);
        GradientDrawable corner = new GradientDrawable();
        corner.setColor(colorInt);
        corner.setCornerRadius(10);
        corner.setStroke(3,strokeColorInt);
        return corner;
    }
}
