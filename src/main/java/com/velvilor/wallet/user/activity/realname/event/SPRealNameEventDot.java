/*
 * Reports the real-name verification funnel to the analytics helper. Each static method builds a
 * new map that holds the same page name under both "page_name" and "page". The result-type methods
 * also add the response code and message. Each method then passes that map and an event key from
 * SPEventRealNameConstants to SPAnalyUtils.addEvent. No state is shared, so the methods can be
 * called in any order and from any screen.
 */
package com.velvilor.wallet.user.activity.realname.event;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名模块采点-事件类
 */

public class SPRealNameEventDot {
    /**
     * 用户查询实名信息进入
     */
    public static void catQueryRealName(Context mContext, String pageName, String ResposeCode, String ResposeMessage) {
        // Result events carry four entries: the page name twice, plus the server's code and
        // message passed through unchanged. A null code or message goes into the HashMap as a null
        // value and is not dropped.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        composeCustomParams.put("ResposeCode", ResposeCode);
        composeCustomParams.put("ResposeMessage", ResposeMessage);
        // Every method in this class passes the same trailing 3 to addEvent; only the event key
        // and map contents differ between them.
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.QUERY_REALNAME, composeCustomParams,
                3);
    }

    /**
     * 身份信息上传进入
     */
    public static void catUploadId(Context mContext, String pageName) {
        // Entry and click events carry only the two page-name entries, with no response fields.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD, composeCustomParams,
                3);
    }

    /**
     * 上传身份信息结果
     */
    public static void catUploadIdResult(Context mContext, String pageName, String ResposeCode, String ResposeMessage) {
        // Same four-entry layout as catQueryRealName, reported under ID_UPLOAD_RESULT, for the
        // outcome of the identity upload step.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        composeCustomParams.put("ResposeCode", ResposeCode);
        composeCustomParams.put("ResposeMessage", ResposeMessage);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD_RESULT, composeCustomParams,
                3);
    }

    /**
     * 身份证正面照上传点击
     */
    public static void catClickIdCardFront(Context mContext, String pageName) {
        // Front-side click is reported under ID_UPLOAD_FRONT_CLICK, which is a different key from
        // the OCR card-picture click in catClickIdCardUploadButton.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD_FRONT_CLICK, composeCustomParams,
                3);
    }

    /**
     * 身份证正面照上传结果
     */
    public static void catClickIdCardFrontResult(Context mContext, String pageName, String ResposeCode, String ResposeMessage) {
        // Same four-entry layout as the other result events, reported under
        // ID_UPLOAD_FRONT_RESULT.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        composeCustomParams.put("ResposeCode", ResposeCode);
        composeCustomParams.put("ResposeMessage", ResposeMessage);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD_FRONT_RESULT, composeCustomParams,
                3);
    }

    /**
     * 身份证反面照上传点击
     */
    public static void catClickIdCardBg(Context mContext, String pageName) {
        // Back-side click is reported under ID_UPLOAD_BG_CLICK with only the page-name entries.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", pageName);
        composeCustomParams.put("page", pageName);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD_BG_CLICK, composeCustomParams,
                3);
    }

    /**
     * 添加采点
     * 身份证上传点击
     *
     * @param mContext
     * @param page
     */
    public static void catClickIdCardUploadButton(Context mContext, String page) {
        // OCR card-picture click is reported under ID_UPLOAD_CLICK; the parameter is named page
        // but fills both page keys just as pageName does elsewhere.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", page);
        composeCustomParams.put("page", page);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.ID_UPLOAD_CLICK, composeCustomParams, 3);
    }

    /**
     * 添加采点
     * 未实名点击
     */
    public static void catNoRealNameClick(Context mContext, String page) {
        // Click by a user who has no real name on record, reported under NO_REAL_NAME.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", page);
        composeCustomParams.put("page", page);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.NO_REAL_NAME, composeCustomParams, 3);
    }

    /**
     * 添加采点
     * 未实名下一步
     */
    public static void catNoRealNameNextStep(Context mContext, String page) {
        // Next-step press on the no-real-name screen, reported under NO_REAL_NAME_NEXT_STEP.
        Map<String, String> composeCustomParams = new HashMap<>();
        composeCustomParams.put("page_name", page);
        composeCustomParams.put("page", page);
        SPAnalyUtils.addEvent(mContext, SPEventRealNameConstants.NO_REAL_NAME_NEXT_STEP, composeCustomParams, 3);
    }
}
