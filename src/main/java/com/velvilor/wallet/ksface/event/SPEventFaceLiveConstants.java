/*
 * Event names for face-liveness analytics. SPFaceLiveEventDot passes one of these strings to
 * SPAnalyUtils.addEvent, together with a map of page, ticket and type fields. Click and request
 * events each pair with a "_res" or "_result" name, which is logged when the matching response
 * arrives.
 */
package com.velvilor.wallet.ksface.event;

/**
 * Each value is the exact event key sent to analytics, so renaming a value changes the reported
 * event.
 */
public class SPEventFaceLiveConstants {

    /**
     * 用户点击认证的按钮
     * 值：catDialog_face
     */
    public static String CAT_DIALOG_FACE = "catDialog_face";

    /**
     * 人脸识别授权
     * 值：dialog_faceauth
     */
    public static String FACE_AUTH = "dialog_faceauth";

    /**
     * 用户点击下一步
     * 值：faceauth_next
     */
    public static String FACE_NEXT = "faceauth_next";

    /**
     * 用户开启刷脸支付
     * 值：bioassay_authentication
     */
    public static String BIOASSAY_AUTHENTICATION ="bioassay_authentication";

    /**
     * 开启刷脸支付结果。
     * 值：bioassay_authentication_res
     */
    public static String BIOASSAY_AUTHENTICATION_RES ="bioassay_authentication_res";

    /**
     * 用户发起刷脸支付
     * 值：bioassay_discern
     */
    public static String BIOASSAY_DISCERN ="bioassay_discern";

    /**
     * 刷脸支付结果
     * 值：bioassay_discern_res
     */
    public static String BIOASSAY_DISCERN_RES  ="bioassay_discern_res";

    /**
     * 人脸识别实名认证
     * 值：face_live_real_name
     */
    public static String FACE_LIVE_REAL_NAME ="face_live_real_name";

    /**
     * 人脸识别实名认证结果
     * 值：face_live_real_name_result
     */
    public static String FACE_LIVE_REAL_NAME_RESULT ="face_live_real_name_result";

    /**
     * 人脸识别对比认证
     * 值：face_query_face_auth
     */
    public static String FACE_QUERY_FACE_AUTH ="face_query_face_auth";

    /**
     * 人脸识别对比认证结果
     * 值：face_query_face_auth_result
     */
    public static String FACE_QUERY_FACE_AUTH_RESULT ="face_query_face_auth_result";
}
