/*
 * Records analytics events for the face authentication and liveness flows. Each method builds a
 * string map from its arguments and passes it to SPAnalyUtils.addEvent under one of the names in
 * SPEventFaceLiveConstants. All methods are static and keep no state. Each map holds the page
 * name, a content value and the type number as text, and the result methods add the response code
 * and message. Methods that take a boolean write buttonType as "Native" only when it is true and
 * leave the key out otherwise.
 */
package com.velvilor.wallet.face.event;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

public class SPFaceLiveEventDot {

    /**
     * Stores buttonType as given. HashMap accepts null values, so null arguments become null
     * entries rather than being dropped.
     */
    public static void showCatDialogFace(Context context, String page_name, String content, int type, String buttonType) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", content);
        // type is stored as its decimal text, so 2 becomes "2".
        eventMap.put("type", String.valueOf(type));
        eventMap.put("buttonType", buttonType);
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.CAT_DIALOG_FACE, eventMap, 1);
    }

    /**
     * Builds the same map as showCatDialogFace, with the ticket placed under content, and logs it
     * as FACE_AUTH.
     */
    public static void catFaceAuth(Context context, String page_name, String ticket, int type, String buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        eventMap.put("buttonType", buttonType);
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_AUTH, eventMap, 1);

    }

    /**
     * When buttonType is false the map holds only page_name, content and type.
     */
    public static void catFaceNext(Context context, String page_name, String ticket, int type, boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_NEXT, eventMap, 1);

    }

    /**
     * Request event for the bioassay authentication step; its outcome is logged by
     * catBioassayAuthenticationResult.
     */
    public static void catBioassayAuthentication(Context context, String page_name, String ticket, int type, boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_AUTHENTICATION, eventMap, 1);

    }

    /**
     * Result events store the response code and message under the keys ResposeCode and
     * ResposeMessage, and put the question text, not a ticket, under content.
     */
    public static void catBioassayAuthenticationResult(Context context, String page_name, String responseCode, String responseMessage, String question, int type,boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", question);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_AUTHENTICATION_RES, eventMap, 1);

    }

    /**
     * Request event for the bioassay discern step, paired with catBioassayDiscernResult.
     */
    public static void catBioassayDiscern(Context context, String page_name, String ticket,int type, boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_DISCERN, eventMap, 1);

    }

    /**
     * Same map shape as the other result methods, logged as BIOASSAY_DISCERN_RES.
     */
    public static void catBioassayDiscernResult(Context context, String page_name, String responseCode, String responseMessage,  String question, int type,boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", question);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_DISCERN_RES, eventMap, 1);

    }

    /**
     * Request event for real-name verification, paired with catFaceRealNameResult.
     */
    public static void catFaceRealName(Context context, String page_name, String ticket, int type, boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_LIVE_REAL_NAME, eventMap, 1);

    }

    /**
     * Outcome of real-name verification, logged as FACE_LIVE_REAL_NAME_RESULT.
     */
    public static void catFaceRealNameResult(Context context, String page_name, String responseCode, String responseMessage, String question,int type,boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", question);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_LIVE_REAL_NAME_RESULT, eventMap, 1);

    }

    /**
     * Request event for the face-auth status query, paired with catQueryFaceAuthResult.
     */
    public static void catQueryFaceAuth(Context context, String page_name, String ticket,int type, boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("content", ticket);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_QUERY_FACE_AUTH, eventMap, 1);

    }

    /**
     * Outcome of the face-auth status query, with the same keys as the other result methods.
     */
    public static void catQueryFaceAuthResult(Context context, String page_name, String responseCode, String responseMessage, String question, int type,boolean buttonType) {

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", page_name);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", question);
        eventMap.put("type", String.valueOf(type));
        if (buttonType) {
            eventMap.put("buttonType", "Native");
        }

        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_QUERY_FACE_AUTH_RESULT, eventMap, 1);

    }
}
