/*
 * Static helpers for shortcuts, channel and account identifiers, login status, message dispatch,
 * login activity results and analytics events. Each method is a single call to x.v, x.l or x.z
 * with a fixed int and the method's own arguments; results are returned as is or cast to String.
 * The class keeps no state of its own, so this code puts no order on its calls.
 */
package com.velvilor.wallet.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.analysis_tool.mda.MdaParams;
import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

/**
 * @描述 差异化util
 */
public class DifferentChanelUtil {
    /**
     * 添加桌面快捷方式
     */
    public static boolean difAddShortcut(Context context, String name, Intent intent, String param, Bitmap icon) {
        // Passes the arguments unchanged to x.z with 1208 and returns its boolean as the shortcut
        // result.
        return x.z(1208, context, name, intent, param, icon);
    }

    /**
     * 获取wifi渠道号 微钱包添加渠道
     */
    public static String difWiFiChannel() {
        // Casts the result of x.l to String, so a null result passes through and a non-String
        // result would throw ClassCastException.
        return (String) x.l(1215);
    }

    /**
     * 设置wifi定位
     */
    public static void setLocationInfo() {
        x.v(1220);
    }

    /**
     * 获取微钱包手机号
     *
     * @param mContext
     * @return
     */
    public static String difGetMobileNo(Context mContext) {
        // Like the other String getters here, it depends only on the given context and the int
        // passed to x.l.
        return (String) x.l(1209, mContext);
    }

    public static String difGetWkUhid(Context mContext) {
        return (String) x.l(1212, mContext);
    }

    public static String difGetWkDhid(Context mContext) {
        return (String) x.l(1210, mContext);
    }

    public static String difGetWkOutToken(Context mContext){
        return (String) x.l(1211, mContext);
    }

    /**
     * Returns the boolean from x.z with 1213; it takes no arguments, so the value depends only on
     * x.z.
     */
    public static boolean difIsWifiLoginStatus() {
        return x.z(1213);
    }

    public static void difWebResultDispatch(Message message) {
        // Forwards the Message unchanged to x.v with 1214.
        x.v(1214, message);
    }

    /**
     * 强制将消息分发给wifi浏览器
     * @param message
     */
    public static void forceDispatchMsgToWifiBrowser(Message message) {
        x.v(1216, message);
    }

    public static boolean getBindCardAB(){
        // Returns the boolean from x.z with 1217; no arguments are passed.
        return x.z(1217);
    }

    public static void onLoginActivityResult(SuperActivity activity, int requestCode, int resultCode, Intent data){
        // Same signature as LoginResultUtil.onLoginActivityResult, but it forwards to x.v with
        // 1219 rather than 1223.
        x.v(1219, activity, requestCode, resultCode, data);
    }

    /**
     * 微钱包mid
     */
    public static  void uploadMdaDot(String event_id, JSONObject jsonObject){
        x.v(1222, event_id, jsonObject);
    }

    /**
     * 微钱包太极同步 token
     */
    public static  void syncTokenFromWifiKey(Context mContext){
        x.v(1221, mContext);
    }

    /**
     * 初始化mid
     * @param context
     * @param params
     * @param event_id
     * @param note
     */
    public static void initMobEvent( Context context, MdaParams params, String event_id, String note){
        // Forwards all four arguments, including the MdaParams, to x.v with 1218.
        x.v(1218, context, params, event_id, note);
    }
}
