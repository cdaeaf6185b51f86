/*
 * Glide bitmap target used to add a shortcut: it keeps the context, action, title and params given
 * at construction and, once the icon bitmap has loaded, passes them with the bitmap to
 * MyShortcutManagerCompat.
 */
package com.velvilor.wallet.hybrid;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvilor.wallet.common.utils.MyShortcutManagerCompat;

class HybridFragment$9 extends SimpleTarget<Bitmap> {
    final HybridFragment hybridFragment;
    final Context context;
    final String action;
    final String title;
    final String params;

    HybridFragment$9(HybridFragment hybridFragment, Context context, String str, String str2, String str3) {
        this.hybridFragment = hybridFragment;
        this.context = context;
        this.action = str;
        this.title = str2;
        this.params = str3;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The boolean from addShortcutCompact decides whether the fragment's ShortcutHandler
        // answers the page with callbackOk or with callbackError.
        if (MyShortcutManagerCompat.addShortcutCompact(this.context, this.action, this.title, resource, this.params)) {
            HybridFragment.shortcutHandlerOf(hybridFragment).callbackOk();
        } else {
            HybridFragment.shortcutHandlerOf(hybridFragment).callbackError();
        }
    }
}
