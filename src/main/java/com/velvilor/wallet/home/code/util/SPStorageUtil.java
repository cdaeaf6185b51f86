/*
 * Saves and reads back, per Context, a system time, a boot time, two pay-code status strings, the
 * batch pay-code response, the default pay card, the card list, a SmallApplicationCache and an
 * order list. Each setter passes its Context and value to x.v, boxing longs with Long.valueOf.
 * Each getter passes only the Context to x.j for longs, or to x.l for objects, and casts the
 * result. The class has no fields besides private String constants, so callers share no instance
 * state through it.
 */
package com.velvilor.wallet.home.code.util;

import android.content.Context;

import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.home.bean.SmallApplicationCache;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;
import com.security.inner.c8a7b1c.x;

import java.util.List;

public class SPStorageUtil {

    private static final String SHARE_SYSTEM_TIME = "SHARE_SYSTEM_TIME";
    private static final String SHARE_BOOT_TIME = "SHARE_BOOT_TIME";

    //付款码
    private static final String SHARE_PAY_CODE_LIST = "SHARE_PAY_CODE_LIST";

    private static final String SHARE_PAY_CODE_STATUS = "SHARE_PAY_CODE_STATUS";

    private static final String SHARE_PAY_CODE_KNOW_STATUS = "SHARE_PAY_CODE_KNOW_STATUS";

    //用户的默认支付卡
    private static final String SHARE_PAY_CARD = "SHARE_PAY_CARD";

    //用户的支付卡列表
    private static final String SHARE_PAY_CARD_LIST = "SHARE_PAY_CARD_LIST";

    private static final String SHARE_SMALL_APPLICATION = "SHARE_SMALL_APPLICATION";

    private static final String SHARE_PAY_ORDER_LIST = "SHARE_PAY_ORDER_LIST";

    private static final String SYSTEM_TIME_KEY = "SYSTEM_TIME_KEY";
    private static final String BOOT_TIME_KEY = "BOOT_TIME_KEY";

    private static final String PAY_CODE_LIST_KEY = "PAY_CODE_LIST_KEY";

    private static final String PAY_CODE_STATUS_KEY = "PAY_CODE_STATUS_KEY";
    private static final String PAY_CODE_KNOW_STATUS_KEY = "PAY_CODE_KNOW_STATUS_KEY";

    private static final String PAY_CARD_KEY = "PAY_CARD_KEY";

    private static final String PAY_CARD_LIST_KEY = "PAY_CARD_LIST_KEY";

    private static final String SMALL_APPLICATION_KEY = "SMALL_APPLICATION_KEY";

    private static final String PAY_ORDER_LIST_KEY = "PAY_ORDER_LIST_KEY";


    /**
     * 保存系统时间到本地
     */
    public static void setSystemTime(Context context, long systemTime) {
        // The primitive is boxed with Long.valueOf so it can go in the same argument list as the
        // Context.
        x.v(6022, context, Long.valueOf(systemTime));
    }

    /**
     * 获取本地保存的系统时间
     */
    public static long getSystemTime(Context context) {
        // The getter returns a primitive long straight from x.j, so there is no cast and no null
        // result for callers to handle.
        return x.j(6013, context);
    }

    /**
     * 保存设备启动时间
     */
    public static void setBootTime(Context context, long bootTime) {
        x.v(6019, context, Long.valueOf(bootTime));
    }

    /**
     * 获取设备启动时间
     */
    public static long getBootTime(Context context) {
        return x.j(6005, context);
    }


    /**
     * The status string is passed on as given; this method does not check it for null or
     * emptiness.
     */
    public static void setPayCodeStatus(Context context, String status) {
        x.v(6021, context, status);
    }

    /**
     * A non-null result that is not a String makes the cast throw ClassCastException.
     */
    public static String getPayCodeStatus(Context context) {
        return (String) x.l(6011, context);
    }

    /**
     * This has the same shape as setPayCodeStatus but uses its own id, so its value is passed
     * separately from that status.
     */
    public static void setPayCodeKnowStatus(Context context, String status) {
        x.v(6020, context, status);
    }

    public static String getPayCodeKnowStatus(Context context) {
        return (String) x.l(6010, context);
    }

    /**
     * The response object is passed on as given, with no null check or copy in this method.
     */
    public static void savePayCodeInfo(Context context, SPBatchPayCodeResp payCodeInfo) {
        x.v(6017, context, payCodeInfo);
    }

    public static SPBatchPayCodeResp getPayCodeInfo(Context context) {
        // The cast throws ClassCastException if the returned value is non-null and not a
        // SPBatchPayCodeResp.
        return (SPBatchPayCodeResp) x.l(6009, context);
    }


    /**
     * 保存默认pay card
     */
    public static void savePayCard(Context context, SPPayCard payCard) {
        // The card is passed on as given; getPayCard is the matching read and casts the result
        // back to SPPayCard.
        x.v(6015, context, payCard);
    }

    /**
     * 保存支付卡列表
     */
    public static void savePayCardList(Context context, List<SPPayCard> payCards) {
        // The caller's list is passed on directly; this method makes no copy of it.
        x.v(6016, context, payCards);
    }

    /**
     * 获取默认的payCard
     */
    public static SPPayCard getPayCard(Context context) {
        return (SPPayCard) x.l(6007, context);
    }

    /**
     * 获取支付卡列表
     */
    public static List<SPPayCard> getPayCardList(Context context) {
        // Unchecked cast: element types are not checked here, so a wrong element only fails later,
        // when it is used as a SPPayCard.
        return (List<SPPayCard>) x.l(6008, context);
    }


    /**
     * 获取小应用
     */
    public static SmallApplicationCache getSmallApplication(Context context) {
        // A non-null result of another type makes the cast throw ClassCastException.
        return (SmallApplicationCache) x.l(6012, context);
    }

    /**
     * 保存小应用
     */
    public static void saveSmallApplication(Context context, SmallApplicationCache smallApplicationCache) {
        x.v(6018, context, smallApplicationCache);
    }

    /**
     * 保存订单列表
     */
    public static void saveOrdeList(Context context, List<String> orderList) {
        // The order list pairs with getOrderList, which reads it back with an unchecked cast.
        x.v(6014, context, orderList);
    }

    /**
     * 获取订单列表
     */
    public static List<String> getOrderList(Context context) {
        // The List cast cannot check element types at runtime, so a non-String entry only fails
        // when a caller reads it as a String.
        return (List<String>) x.l(6006, context);
    }

}
