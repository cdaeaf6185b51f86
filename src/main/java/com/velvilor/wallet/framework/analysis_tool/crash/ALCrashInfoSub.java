/*
 * A Serializable snapshot of device, session and user values, taken when it is constructed, from
 * DeviceInfo, UserHelper, InfoProvider and TimeUtil. handleThrowable then passes the instance and
 * a throwable to x.v. Fields that have no initializer and no constructor assignment, such as
 * exception, crashType and crashLogDetail, stay null until something else assigns them. All fields
 * are public, so any class can assign them.
 */
package com.velvilor.wallet.framework.analysis_tool.crash;

import android.content.Context;
import android.text.TextUtils;

import com.example.analysislibrary.tool.DeviceInfo;
import com.example.analysislibrary.tool.TimeUtil;
import com.velvilor.wallet.framework.analysis_tool.InfoProvider;
import com.velvilor.wallet.framework.utils.Util;
import com.velvilor.wallet.user.bean.UserHelper;
import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class ALCrashInfoSub implements Serializable {

    private static final long serialVersionUID = 5714218034204312861L;

    public String dataType = "crash";
    public String platform = "android";
    public String sdkVersion;
    public String crashType;
    public String exception;
    public String appId;
    public String session_id;
    public String login_name;
    public String device_Model;
    public String device_Brand;
    public String happenTime;
    public String crashLogDetail;
    public String width_height;
    public String netType;
    public String event_time;
    public String appVersion;
    public String cpuFrequency;
    public String cpuModel;
    public String freeMemory;
    public String totalMemory;
    public String page_name;
    public String wifi_version;
    public String login_Name;
    public String app_version;
    /**
     * Field initializers run before the constructor body, so uploadtime is taken a moment before
     * event_time, although both format System.currentTimeMillis with the same TimeUtil call.
     */
    public String uploadtime = TimeUtil.formatToYMDHMS(System.currentTimeMillis());
    public ALCrashInfoSub(Context context) {
        netType = DeviceInfo.getNetWordState(context);
        session_id = UserHelper.getInstance().getSessionId();
        // TextUtils.isEmpty treats null and an empty string alike, so either one gives the fixed
        // placeholder. Otherwise the login name goes through Util.loginNameMask before it is
        // stored.
        login_name = TextUtils.isEmpty(UserHelper.getInstance().getLoginName()) ? "wifi_analytics" : Util.loginNameMask(UserHelper.getInstance().getLoginName());
        happenTime = InfoProvider.getCurrentTime();
        event_time = TimeUtil.formatToYMDHMS(System.currentTimeMillis());
        appVersion = "1.0.13";
        cpuFrequency = InfoProvider.getCpuRate();
        cpuModel = InfoProvider.getCpuType();
        freeMemory = InfoProvider.getAvailMemory(context);
        totalMemory = InfoProvider.getTotalMemory(context);
        totalMemory = InfoProvider.getTotalMemory(context);
        // This uses the runtime class of the context. For example, an Activity subclass named
        // MainActivity gives "MainActivity", while an application context gives the simple name of
        // the Application subclass.
        page_name = context.getClass().getSimpleName();
        wifi_version = UserHelper.getInstance().getWiFiVersion();
        app_version = "1.0.13";
        totalMemory = InfoProvider.getTotalMemory(context);
    }


    public void handleThrowable(Throwable throwable) {
        x.v(1613,this,throwable);

    }

    private String printThrowable(Throwable throwable) {
        return (String) x.l(1612,this,throwable);
    }
}
