/*
 * Answers time and pay-code validity queries for a Context. Each static method passes its
 * arguments to x with a fixed id, getting a long from x.j or a boolean from x.z.
 */
package com.velvilor.wallet.home.code.util;

import android.content.Context;

import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.security.inner.c8a7b1c.x;

public class DateUtil {

    /**
     *     获取时间差值
     */
    public static long getDuration(Context context){
        return x.j(6003, context);
    }

    /**
     *     获取当前的本地修正时间
     */
    public static long getBootTime(Context context){
        return x.j(6002, context);
    }

    /**
     *     payCodeInfo是否有效
     */
    public static boolean isValidPayCode(Context context,BatchPayCodeInfo payCodeInfo){
        return x.z(6004, context, payCodeInfo);
    }
}
