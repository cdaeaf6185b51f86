/*
 * Looks up the colours for the saved theme: it reads the "appTheme" name through ThemeSpUtil,
 * loads assets/theme.json as text, and when the JSON object has a key equal to that name, parses
 * that key's value into a Theme with Gson.
 */
package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvilor.wallet.common.bean.Theme;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题颜色解析类
 */

public class GetJsonColorUtils {
    /**
     * Static and overwritten on every getColors call, so it holds the last name read.
     */
    private static String appTheme;

    public static Theme getColors(Context context) {
        appTheme = ThemeSpUtil.getInstance(context).getData("appTheme","");
        // An empty or missing name skips the file read and returns null.
        if (!TextUtils.isEmpty(appTheme)){
            String json = new GetJsonDataUtil().getJson(context,"theme.json");
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A name absent from the file also ends in null, as does an unreadable file:
                // getJson then gives an empty string, which JSONObject rejects with JSONException.
                if (jsonObject.has(appTheme)){
                    String colorJson = jsonObject.getString(appTheme);
                    // Gson reports bad input with its own unchecked exception, not JSONException,
                    // so the catch below does not stop it.
                    Theme theme = new Gson().fromJson(colorJson,Theme.class);
                    return theme;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
