/*
 * Static helpers in which one yields a Bitmap from an int, two take a Button or a TextView and
 * return nothing, and a private one yields a Drawable from a tag string and a size string.
 */
package com.velvilor.wallet.bizbase.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.security.inner.e463f08.x;

public class SPThemeHelper {
    public static Bitmap tintBitmap(int i) {
        return (Bitmap) x.l(248, i);
    }

    public static void setButtonBackGround(Button button) {
        x.v(246, button);
    }

    public static void setButtonTextColor(TextView textView) {
        x.v(247, textView);
    }

    private static Drawable getDraw(String tag, String size) {
        return (Drawable) x.l(245, tag, size);
    }
}
