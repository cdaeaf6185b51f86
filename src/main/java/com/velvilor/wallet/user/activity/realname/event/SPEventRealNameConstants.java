package com.velvilor.wallet.user.activity.realname.event;

/**
 * 用户实名采点专用类
 */

public class SPEventRealNameConstants {
    /**
     * 用户查询实名信息进入
     */
    public static String QUERY_REALNAME = "realname_enter";

    /**
     * 未实名点击按钮
     */
    public static String NO_REAL_NAME = "realname_click";

    /**
     * 下一步
     */
    public static String NO_REAL_NAME_NEXT_STEP = "realname_nextstep";

    /**
     * 身份信息上传进入
     */
    public static String ID_UPLOAD = "realname_IDupload";

    /**
     * 身份信息结果
     */
    public static String ID_UPLOAD_RESULT = "realname_IDupload_result";

    /**
     * ocr识别身份证点击
     */
    public static String ID_UPLOAD_CLICK = "realname_IDCardpic";

    /**
     * 身份证正面上传点击
     */
    public static String ID_UPLOAD_FRONT_CLICK = "id_upload_front_click";

    /**
     * 身份证正面上传结果
     */
    public static String ID_UPLOAD_FRONT_RESULT = "Idupload_front_result";

    /**
     * 反面识别
     */
    public static String ID_UPLOAD_BG_CLICK = "Idupload_reverse";

    /**
     * 反面识别结果
     */
    public static String ID_UPLOAD_BG_RESULT = "Idupload_reverse_result";
}
