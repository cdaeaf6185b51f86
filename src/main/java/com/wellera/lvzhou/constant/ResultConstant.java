/*
 * Request codes 100 and 101 for fragment results, plus a result-flag key.
 */
package com.wellera.lvzhou.constant;

/**
 * 描述：结果返回码
 *
 */
public class ResultConstant {

    public static final int REQ_MODIFY_FRAGMENT = 100;//修改各种信息
    public static final int REQ_PERSONALIZED_FRAGMENT = 101;
    public static final String RESULT_OK = "result_ok";

}
