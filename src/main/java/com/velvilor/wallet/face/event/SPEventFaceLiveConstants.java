/*
 * Event names that SPFaceLiveEventDot passes to SPAnalyUtils.addEvent. Four flows come in pairs: a
 * request name and a matching name ending in _res or _result, which the result logging methods
 * use.
 */
package com.velvilor.wallet.face.event;

public class SPEventFaceLiveConstants {


    /**
     * These three names have no result counterpart.
     */
    public static String CAT_DIALOG_FACE = "catDialog_face";
    public static String FACE_AUTH = "dialog_faceauth";
    public static String FACE_NEXT = "faceauth_next";

    public static String BIOASSAY_AUTHENTICATION = "bioassay_authentication";
    public static String BIOASSAY_AUTHENTICATION_RES = "bioassay_authentication_res";

    public static String BIOASSAY_DISCERN = "bioassay_discern";
    public static String BIOASSAY_DISCERN_RES = "bioassay_discern_res";

    public static String FACE_LIVE_REAL_NAME = "face_live_real_name";
    public static String FACE_LIVE_REAL_NAME_RESULT = "face_live_real_name_result";

    public static String FACE_QUERY_FACE_AUTH = "face_query_face_auth";
    public static String FACE_QUERY_FACE_AUTH_RESULT = "face_query_face_auth_result";


}
