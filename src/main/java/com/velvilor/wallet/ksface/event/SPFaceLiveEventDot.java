package com.velvilor.wallet.ksface.event;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends one analytics event for one step of the face flow. Every event carries
 * page_name, content (the bioassay ticket) and type. The trailing argument 1 to addEvent is the
 * same for every event here.
 */
public class SPFaceLiveEventDot {
    /**
     * 用户点击认证的按钮
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param buttonType        buttonType
     */
    public static void showCatDialogFace(Context context, String location, String bioassayTicket, int type,String buttonType) {
        // Unlike the boolean variants below, this method writes buttonType exactly as passed.
        // HashMap accepts null values, so a null argument is stored as a null entry, not dropped.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        // type is sent as its decimal string, e.g. 2 becomes "2" and the activity's default of -1
        // becomes "-1".
        eventMap.put("type", String.valueOf(type));
        eventMap.put("buttonType", buttonType);
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.CAT_DIALOG_FACE, eventMap, 1);
    }
    /**
     * 用户点击授权按钮
     * @param context               context
     * @param location              当前界面
     * @param bioassayTicket        参数值
     * @param type                  认证类型
     * @param buttonType            buttonType
     */
    public static void catFaceAuth(Context context,String location, String bioassayTicket, int type,String buttonType) {
        // This has the same keys as showCatDialogFace and differs only in the event id, so the two
        // clicks can be told apart only by that id.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        eventMap.put("buttonType", buttonType);
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_AUTH, eventMap, 1);
    }

    /**
     * 用户点击下一步，进行人脸识别
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catFaceNext(Context context,String location, String bioassayTicket, int type,boolean isWalletInner) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        // buttonType is written only for wallet-internal calls, and then always as "Native". For
        // other callers the key is absent, not empty, so consumers must treat a missing key as the
        // external case.
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_NEXT, eventMap, 1);
    }

    /**
     * 用户开启刷脸支付
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catBioassayAuthentication(Context context,String location, String bioassayTicket, int type,boolean isWalletInner) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_AUTHENTICATION, eventMap, 1);
    }

    /**
     * 用户开启刷脸支付结果
     * @param context           context
     * @param location          当前界面
     * @param responseCode      开启刷脸返回code
     * @param responseMessage   开启刷脸返回message
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catBioassayAuthenticationResult(Context context,String location, String responseCode,String responseMessage,String bioassayTicket, int type,boolean isWalletInner) {
        // Result events add the server's response code and message next to the common keys. These
        // key strings are what the analytics side receives, so changing their spelling splits the
        // data.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_AUTHENTICATION_RES, eventMap, 1);
    }

    /**
     * 用户发起刷脸支付
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catBioassayDiscern(Context context,String location, String bioassayTicket, int type,boolean isWalletInner) {
        // Start events take no response fields; the matching result event is
        // catBioassayDiscernResult with the same ticket and type.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_DISCERN, eventMap, 1);
    }
    /**
     * 用户发起刷脸支付结果
     * @param context           context
     * @param location          当前界面
     * @param responseCode      发起刷脸返回code
     * @param responseMessage   发起刷脸返回message
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catBioassayDiscernResult(Context context,String location,String responseCode,String responseMessage, String bioassayTicket, int type,boolean isWalletInner) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.BIOASSAY_DISCERN_RES, eventMap, 1);
    }

    /**
     * 人脸识别实名认证
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catFaceRealName(Context context,String location, String bioassayTicket, int type,boolean isWalletInner) {
        // Real-name verification uses its own pair of event ids, separate from the bioassay
        // payment ids, even though the map layout is identical.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_LIVE_REAL_NAME, eventMap, 1);
    }
    /**
     * 人脸识别实名认证结果
     * @param context           context
     * @param location          当前界面
     * @param responseCode      人脸认证返回code
     * @param responseMessage   人脸认证返回message
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catFaceRealNameResult(Context context,String location,String responseCode, String responseMessage, String bioassayTicket, int type,boolean isWalletInner) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_LIVE_REAL_NAME_RESULT, eventMap, 1);
    }

    /**
     * 人脸识别对比认证
     * @param context           context
     * @param location          当前界面
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catQueryFaceAuth(Context context,String location, String bioassayTicket, int type,boolean isWalletInner) {
        // This is the comparison check's start event; it follows the same layout, and its outcome
        // is reported by catQueryFaceAuthResult.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_QUERY_FACE_AUTH, eventMap, 1);
    }

    /**
     * 人脸识别对比认证结果
     * @param context           context
     * @param location          当前界面
     * @param responseCode      人脸认证返回code
     * @param responseMessage   人脸认证返回message
     * @param bioassayTicket    参数值
     * @param type              认证类型
     * @param isWalletInner     是否钱包内部调用
     */
    public static void catQueryFaceAuthResult(Context context,String location,String responseCode, String responseMessage, String bioassayTicket, int type,boolean isWalletInner) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page_name", location);
        eventMap.put("ResposeCode", responseCode);
        eventMap.put("ResposeMessage", responseMessage);
        eventMap.put("content", bioassayTicket);
        eventMap.put("type", String.valueOf(type));
        if (isWalletInner){
            eventMap.put("buttonType", "Native");
        }
        SPAnalyUtils.addEvent(context, SPEventFaceLiveConstants.FACE_QUERY_FACE_AUTH_RESULT, eventMap, 1);
    }
}
