/*
 * Static helpers with no state of their own: each method hands its arguments, led by a fixed
 * integer that differs per method, to x.v or x.l, then returns nothing or the result cast to
 * String or JSONObject. Nothing here catches anything, so any exception thrown by x.v or x.l
 * reaches the caller unchanged.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description: 统计工具 隐藏统计
 */
public class HideDotUtil {

    /**
     * Takes the context and the app id together, and no result or status comes back, so the caller
     * cannot tell from this method whether the call took effect.
     */
    public static void initDot(Context context, String appId) {
        x.v(1586,context, appId);
    }

    /**
     * 获取app基本信息
     */
    public static void getAndUploadAppInfo(Context context) {
        x.v(1579,context);
    }

    /**
     * 事件统计
     */
    public static void setEventBehavior(Context context, String prop, Map<String, String> map, int type) {
        x.v(1587,context,prop,map,type);
    }

    /**
     * 创建一个新的session值
     */
    public static String createNewSession(Context context, String type, String loginName) {
        // Because of the cast, a non-String result from x.l throws ClassCastException here, while
        // a null result is returned as null.
        return (String) x.l(1578,context,type,loginName);
    }

    /**
     * 获取app信息的公共参数
     */
    public static JSONObject getAppInfoDataMessage(Context context, boolean hasLogin) {
        // The boolean goes to x.l along with the context, and the JSONObject cast follows the same
        // null and ClassCastException rules as createNewSession.
        return (JSONObject) x.l(1580,context,hasLogin);

    }

    /**
     * 获取公共参数
     */
    public static JSONObject getCommonJson(Context context) {
        return (JSONObject) x.l(1581,context);
    }

    /**
     * 获取初始化信息的公共参数
     */
    public static JSONObject getPublicJson(Context context) {
        return (JSONObject) x.l(1584,context);
    }

    /**
     * 获取统计页面的参数
     */
    public static JSONObject getPageDataMessage(Context context, String pageName, boolean hasLogin) {
        return (JSONObject) x.l(1583,context,pageName,hasLogin);
    }

    /**
     * 统计事件
     */
    public static JSONObject getEventDataMessage(Context context, String eventCode, boolean hasLogin) {
        return (JSONObject) x.l(1582,context,eventCode,hasLogin);
    }

    /**
     * session
     */
    public static JSONObject getSessionJson(Context context) {
        return (JSONObject) x.l(1585,context);
    }
}
