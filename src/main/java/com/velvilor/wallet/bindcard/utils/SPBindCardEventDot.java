/*
 * Reports analytics events for the bind-card steps through SPAnalyUtils.addEvent, one event per
 * static method. The eleven event methods share two map builders. Eight report only the page and
 * the bind-card source. The other three, the bind, card-BIN and pre-sign results, also add the
 * response code and message. Each event method passes the same third argument, 3.
 */
package com.velvilor.wallet.bindcard.utils;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑卡模块采点：每一步的页面、结果码与消息，以及绑卡来源（应用、场景、版本、商户）。
 */
public class SPBindCardEventDot {
    /**
     * Event names sent to SPAnalyUtils; changing a value changes the event the analytics side
     * receives.
     */
    static final String BIND_CARD = "bindcard_bindCard";
    static final String NEXT_STEP3 = "bindcard_nextStep3";
    static final String CHECK_CARD_BIN = "bindcard_checkCardBin";
    static final String CHECK_CARD_BIN_RESULT = "bindcard_checkCardBinResult";
    static final String NEXT_STEP1 = "bindcard_nextStep1";
    static final String BIND_CARD_OCR = "bindcard_bindCardOcr";
    static final String OCR_NEXT_STEP = "bindcard_ocrNextStep";
    static final String NEXT_STEP2 = "bindcard_nextStep2";
    static final String PRE_SIGN = "bindcard_preSign";
    static final String PRE_SIGN_RESULT = "bindcard_presignResult";
    static final String ADD_CARD = "bindcard_catAddDot";

    /** The bind-card source the server and the events are told: app, scene, SDK version, merchant. */
    public static String getBindCardSource(String appId, String scene, String version, String merchantId) {
        // Parts are joined with underscores, and the merchant part is added only when non-null:
        // "a1", "s", "3.0" and null give "a1_s_3.0", while merchant "m9" gives "a1_s_3.0_m9".
        return appId + "_" + scene + "_" + version + (merchantId == null ? "" : "_" + merchantId);
    }

    public static void bindCard(Context context, String pageName, String code, String message, String source) {
        SPAnalyUtils.addEvent(context, BIND_CARD, result(pageName, code, message, source), 3);
    }

    public static void nextStep3(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, NEXT_STEP3, page(pageName, source), 3);
    }

    public static void checkCardBin(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, CHECK_CARD_BIN, page(pageName, source), 3);
    }

    public static void checkCardBinResult(Context context, String pageName, String code, String message, String source) {
        SPAnalyUtils.addEvent(context, CHECK_CARD_BIN_RESULT, result(pageName, code, message, source), 3);
    }

    public static void nextStep1(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, NEXT_STEP1, page(pageName, source), 3);
    }

    public static void bindCardOcr(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, BIND_CARD_OCR, page(pageName, source), 3);
    }

    public static void ocrNextStep(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, OCR_NEXT_STEP, page(pageName, source), 3);
    }

    public static void nextStep2(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, NEXT_STEP2, page(pageName, source), 3);
    }

    public static void preSign(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, PRE_SIGN, page(pageName, source), 3);
    }

    public static void presignResult(Context context, String pageName, String code, String message, String source) {
        SPAnalyUtils.addEvent(context, PRE_SIGN_RESULT, result(pageName, code, message, source), 3);
    }

    public static void catAddDot(Context context, String pageName, String source) {
        SPAnalyUtils.addEvent(context, ADD_CARD, page(pageName, source), 3);
    }

    private static Map<String, String> result(String pageName, String code, String message, String source) {
        Map<String, String> params = page(pageName, source);
        // The keys are used exactly as spelled; renaming them would change the data the events
        // carry.
        params.put("ResposeCode", code);
        params.put("ResposeMessage", message);
        return params;
    }

    private static Map<String, String> page(String pageName, String source) {
        // Each call builds a new map, so result can add keys without affecting any other event.
        Map<String, String> params = new HashMap<>();
        params.put("page_name", pageName);
        // The page name is stored under both "page_name" and "page".
        params.put("page", pageName);
        params.put("bindCardSource", source);
        return params;
    }
}
