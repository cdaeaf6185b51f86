package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.velvilor.core.other.SPContextProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawables loaded once and kept (as constant states), by resource id or by drawable file name.
 */
public final class DrawableCache {
    private static final SparseArray<Drawable.ConstantState> sById = new SparseArray<>();
    private static final Map<String, Drawable.ConstantState> sByName = new HashMap<>();

    private DrawableCache() {
    }

    public static synchronized Drawable getDrawable(Context context, int resId) {
        Drawable.ConstantState state = sById.get(resId);
        if (state == null) {
            Drawable drawable = context.getResources().getDrawable(resId);
            state = drawable.getConstantState();
            sById.put(resId, state);
            if (state == null) {
                return drawable;
            }
        }
        return state.newDrawable(context.getResources());
    }

    /** The app's drawable of that file name ("name.xml"), or null when there is none. */
    public static synchronized Drawable getDrawable(String fileName) {
        Context context = SPContextProvider.getInstance().getApplication();
        String name = fileName.endsWith(".xml") ? fileName.substring(0, fileName.length() - 4) : fileName;
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId == 0 ? null : getDrawable(context, resId);
    }
}
