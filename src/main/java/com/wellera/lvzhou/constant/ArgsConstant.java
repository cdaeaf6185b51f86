/*
 * String keys for passing arguments between screens and for returning a title result.
 */
package com.wellera.lvzhou.constant;

/**
 * 描述：参数传递常量Key
 */
public class ArgsConstant {

    //参数传递
    public static final String ARG_TAG = "arg_tag";
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_SUM = "arg_sum";

    //结果返回
    public static final String KEY_RESULT_TITLE = "title";
}
