/*
 * Handles Shortcut in two steps. request reads title, hybridUrl, iconUrl and description, each
 * optional, hands them to HybridInterface.shortcut and answers ok. userLogin then loads the icon
 * as a bitmap with Glide and asks MyShortcutManagerCompat to add a home-screen shortcut, answering
 * from its result.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.common.utils.MyShortcutManagerCompat;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class ShortcutHandler extends BaseHandler {

    public ShortcutHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            String title = null;
            String hybridUrl = null;
            String description = null;
            String iconUrl = null;
            if (dataJson.has("title")) {
                title = dataJson.getString("title");
            }
            if (dataJson.has("hybridUrl")) {
                hybridUrl = dataJson.getString("hybridUrl");
            }
            if (dataJson.has("iconUrl")) {
                iconUrl = dataJson.getString("iconUrl");
            }
            if (dataJson.has("description")) {
                description = dataJson.getString("description");
            }
            mHybridInterface.shortcut(hybridUrl, title, iconUrl, description);

            // This answer clears mCallback, so any answer userLogin gives after it finds the
            // callback null and sends nothing.
            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

    /** Adds the page to the home screen: the icon is loaded, then the shortcut opens shortCode with bizParam. */
    public void userLogin(final String shortCode, final String labelName, String iconUrl, final String bizParam) {
        final Context context = SPContextProvider.getInstance().getApplication();
        // Only onResourceReady is overridden, so a failed icon load calls neither callbackOk nor
        // callbackError.
        Glide.with(context).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (MyShortcutManagerCompat.addShortcutCompact(context, shortCode, labelName, resource, bizParam)) {
                    callbackOk();
                } else {
                    callbackError();
                }
            }
        });
    }
}
