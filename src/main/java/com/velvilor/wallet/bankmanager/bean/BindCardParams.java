/*
 * Serializable bundle that a bind-card flow starts from: the payment amount and pay parameters it
 * may continue into, a title, local key-value data, and strings naming source, channel, style,
 * verification need, business type and callback. Every field is public and may be null.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.StartPayParams;

import java.io.Serializable;
import java.util.HashMap;

public class BindCardParams implements Serializable {
    private static final long serialVersionUID = -1835956984044470877L;
    public String payAmount;
    public String titleMessage;
    /**
     * Serializing this object also serializes the map and payParams, so StartPayParams must itself
     * be serializable for that to succeed.
     */
    public HashMap<String, String> localData;
    public StartPayParams payParams;
    public String isZeroAumout;// 是否是0元购
    public String couponId;// 优惠券id

    /**
     * 绑卡来源
     */
    public String bindCardSource;

    /**
     * Lists every field by hand, including those declared below it, so a new field appears in logs
     * only once it is added here.
     */
    @Override
    public String toString() {
        return "BindCardParams{" +
                "payAmount='" + payAmount + '\'' +
                ", titleMessage='" + titleMessage + '\'' +
                ", localData=" + localData +
                ", payParams=" + payParams +
                ", isZeroAumout='" + isZeroAumout + '\'' +
                ", couponId='" + couponId + '\'' +
                ", bindcardAction='" + bindcardAction + '\'' +
                ", bindcardVerify='" + bindcardVerify + '\'' +
                ", bindCardSource='" + bindCardSource + '\'' +
                ", bindCardChannel='" + bindCardChannel + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", bindCardCallback='" + bindCardCallback + '\'' +
                '}';
    }

    public String bindcardAction;//绑卡样式
    public String bindcardVerify;//需要校验
    public String bindCardChannel;//绑卡渠道
    public String bizCode;//相关业务类型
    public String bindCardCallback;//回调名称
}
