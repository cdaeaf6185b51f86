/*
 * Static entry points that pass their arguments, with a fixed integer per method, to x.v or x.l.
 * The three addMdaEvent overloads differ only in what they take: a bean, an id with a hub version,
 * or a type, path and position.
 */
package com.velvilor.wallet.framework.analysis_tool.mda;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

public class MdaAnalyUtil {
    /**
     * This field is public, static and not final, so any class can read or overwrite it; nothing
     * in this class assigns it.
     */
    public static boolean isInit;

    public static void init(Context context){
        x.v(1618,context);
    }

    public static void addMdaEvent(String type, MdaEventBean eventBean){
        x.v(1614,type,eventBean);
    }
    public static void addMdaEvent(String eventId,String native_prop_hubver){
        x.v(1615,eventId,native_prop_hubver);
    }
    public static void addMdaEvent(String type, String path, String btPosition){
        x.v(1616,type,path,btPosition);
    }

    private static MdaEventBean setPublicData(String type, MdaEventBean eventBean){
        return (MdaEventBean) x.l(1619,type,eventBean);
    }

    private static JSONObject getMdaJsonObject(MdaEventBean eventBean){
        return (JSONObject) x.l(1617,eventBean);
    }
}
