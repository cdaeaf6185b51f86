/*
 * Serializable holder of an int fragment id, title, type and amount Strings, and an ArrayList of
 * BankCard that serializes with it provided BankCard does.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.bankmanager.bean.BankCard;

import java.io.Serializable;
import java.util.ArrayList;

public class RetrievePwdParams implements Serializable {

    /**
     * 找回支付密码时传递的附属信息
     */
    private static final long serialVersionUID = -5759119851598271474L;

    public int fragmentId; // FragmentId
    public String title;
    public String type; // 是否是重新设置支付密码(重置密码)
    // 传递银行卡列表
    public ArrayList<BankCard> cardInfos;

    public String amount; // 金额
}
