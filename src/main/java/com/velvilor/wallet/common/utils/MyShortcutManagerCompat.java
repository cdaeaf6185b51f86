/*
 * Asks the launcher to pin a home-screen shortcut through AndroidX ShortcutManagerCompat.
 * addShortcutCompact first checks that pinning is supported. It then builds a ShortcutInfoCompat
 * that uses the label string as both id and short label, takes its icon from the bitmap and gets
 * its intent from getShortcutIntent.
 */
package com.velvilor.wallet.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.velvilor.wallet.hybrid.util.UriUtils;

/***
 * 兼容Android 8.0版本环境的快捷方式工具类
 */
public class MyShortcutManagerCompat {
    /**
     * The private constructor stops instances of this static-only class from being created.
     */
    private MyShortcutManagerCompat(){}

    /**
     * 兼容8.0的桌面快捷方式
     * @param context
     * @param nativeUri
     * @param shortILabelStr
     * @param icon
     * @param param
     */
    public static boolean addShortcutCompact(Context context, String nativeUri, String shortILabelStr, Bitmap icon, String param){
        // Launchers without pin support skip the request entirely. Because the label doubles as
        // the id, two shortcuts with the same label share one id.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            //具备固定快捷方式的功能时，请求添加
            ShortcutInfoCompat shortcutInfoCompat  = new ShortcutInfoCompat.Builder(context,shortILabelStr)
                    .setIcon(IconCompat.createWithBitmap(icon))
                    .setShortLabel(shortILabelStr)
                    .setIntent(getShortcutIntent(context, nativeUri, param))
                    .build();
            // Returns whether the pin request was sent. The null IntentSender means no callback is
            // delivered when the user accepts.
            return ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, null);
        }
        // Unsupported launchers get false, and no request is made.
        return false;
    }

    private static Intent getShortcutIntent(Context context, String nativeUri, String param) {
        // The nativeUri string becomes the intent action, and setPackage limits resolution to this
        // app's own components.
        Intent intent = new Intent(nativeUri);
        intent.setPackage(context.getPackageName());
        // A null or empty param adds no extras. Otherwise UriUtils.addParams2Bundle fills a fresh
        // Bundle from it, and that Bundle is attached as extras.
        if (!TextUtils.isEmpty(param)) {
            Bundle params = new Bundle();
            UriUtils.addParams2Bundle(params, param);
            intent.putExtras(params);
        }
        return intent;
    }
}
