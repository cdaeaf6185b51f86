/*
 * The public entry toPermission and ten private helpers each forward the context to x with this,
 * under distinct numbers. getAppDetailSettingIntent returns what x.l gives, cast to Intent.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.content.Intent;

import com.security.inner.c8a7b1c.x;

public class PermissionUtils {
    /**
     * 跳转到权限设置页面，按厂商分别处理
     */
    public void toPermission(Context context) {
        x.v(4058, this, context);
    }

    /**
     * 跳转到魅族的权限管理系统
     */

    private void goMeizuMainager(Context context) {
        // Private, like the other helpers here, so only code inside this class can reach it.
        x.v(4053, this, context);
    }


    /**
     * 小米开发app权限设置页面
     */
    private void goXiaoMiMainager(Context context) {
        x.v(4057, this, context);
    }

    /**
     * 三星的权限设置
     */
    private void goSangXinMainager(Context context) {
        x.v(4055, this, context);
    }

    /**
     * 酷派权限设置
     */
    private void goCoolpadMainager(Context context) {
        x.v(4050, this, context);
    }

    /**
     * 跳转到华为的权限管理系统
     */
    private void goHuaWeiMainager(Context context) {
        x.v(4051, this, context);
    }

    /**
     * 跳转到OPPO的权限管理系统
     */
    private void goOppoMainager(Context context) {
        x.v(4054, this, context);
    }


    /**
     * 跳转到VIVO的权限管理系统
     */
    private void goVivoMainager(Context context) {
        x.v(4056, this, context);
    }


    /**
     * 调用系统的方法设置权限
     */
    private void goIntentSetting(Context context) {
        x.v(4052, this, context);
    }

    /**
     * 获取应用详情设置页面的Intent
     */
    private Intent getAppDetailSettingIntent(Context context) {
        return (Intent) x.l(4049, this, context);
    }

    /**
     * 根据包名，强拉权限管理页面
     */
    private void doStartApplicationWithPackageName(Context context,String packagename) {
       // The package name goes to x as given, and no null or empty check happens here.
       x.v(4048,this,context,packagename);
    }
}
