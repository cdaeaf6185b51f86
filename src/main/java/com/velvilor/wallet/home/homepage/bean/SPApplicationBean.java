/*
 * Describes one wallet application entry as a Serializable bean: its display name, grouping key
 * (pageType), icons, login flag, sort weight and in-app route. Fields are public. They are filled
 * either from a server or cached reply or by the five factory methods, which build fixed local
 * entries. Three of those are WALLET_INDEX entries (bill, change, bank card) with orderBy 1 to 3,
 * and two are WALLET_MONEY entries (deposit, withdraw). SPHomeHeadModel groups beans by pageType
 * and SPApplicationResp sorts them by orderBy, so those two fields decide where an entry lands and
 * in what order.
 */
package com.velvilor.wallet.home.homepage.bean;

import com.velvilor.wallet.R;

import java.io.Serializable;

/**
 * @Description: ApplicationBean
 */
public class SPApplicationBean implements Serializable {
    private static final long serialVersionUID = -186000989726955672L;
    //应用名，账单、零钱、银行卡
    public String elementName;
    //应用的业务位置标识，如 WALLET_INDEX、WALLET_MONEY
    public String pageType;
    //应用的中文介绍
    private String elementTitle;
    //应用的h5地址
    public String h5Url;
    //正常状态的icon地址
    public String iconUrl;
    //点击应用时的icon地址
    public String clickIconUrl;
    //应用点击后跳转的app内部的路由
    public String nativeUrl;
    //应用是否需要登陆
    public String needLogin;
    //应用的排序权重
    public int orderBy;
    //应用图表下面的小icon的链接地址
    public String subIconUrl;
    /**
     * 时间戳
     */
    public long timestamp;
    /**
     * 文字描述
     */
    public String subTitle;
    //本地默认图标资源，-1 表示未设置
    public int defaultIcon = -1;
    /**
     * Uses the same -1 convention as defaultIcon; each factory method sets it to a pressed-state
     * drawable.
     */
    public int clickDefaultIcon = -1;


    //产生一个 账单 对象
    public SPApplicationBean newAppBeanBill() {
        // Each factory method builds a fresh bean and never reads or changes the receiver's
        // fields, so any instance, even an empty one, can act as the factory. Fields not set here,
        // such as h5Url, iconUrl, subTitle and timestamp, keep their Java defaults of null or 0.
        SPApplicationBean appBean = new SPApplicationBean();
        appBean.elementName = "账单";
        appBean.pageType = "WALLET_INDEX";
        // needLogin is a "Y" string rather than a boolean, and all five local entries set it.
        appBean.needLogin = "Y";
        appBean.defaultIcon = R.drawable.wifipay_home_header_bill_n;
        appBean.clickDefaultIcon = R.drawable.wifipay_home_header_bill_p;
        appBean.orderBy = 1;
        // The route opened on tap is an action string, and each local entry has a different one.
        appBean.nativeUrl = "com.openpay.action.WP_WALLETBILL";
        return appBean;
    }

    //产生一个 零钱 对象
    public SPApplicationBean newAppBeanMoney() {
        SPApplicationBean appBean = new SPApplicationBean();
        appBean.elementName = "零钱";
        appBean.needLogin = "Y";
        appBean.pageType = "WALLET_INDEX";
        appBean.defaultIcon = R.drawable.wifipay_home_header_remain_n;
        appBean.clickDefaultIcon = R.drawable.wifipay_home_header_remain_p;
        appBean.orderBy = 2;
        appBean.nativeUrl = "com.openpay.action.WP_REMAIN";
        return appBean;
    }

    //产生一个 银行卡 对象
    public SPApplicationBean newAppBeanCard() {
        SPApplicationBean appBean = new SPApplicationBean();
        appBean.elementName = "银行卡";
        appBean.needLogin = "Y";
        appBean.pageType = "WALLET_INDEX";
        appBean.defaultIcon = R.drawable.wifipay_home_header_bankcard_n;
        appBean.clickDefaultIcon = R.drawable.wifipay_home_header_bankcard_p;
        appBean.orderBy = 3;
        appBean.nativeUrl = "com.openpay.action.WP_BANKMANAGE";
        return appBean;
    }

    //产生一个 充值 对象
    public SPApplicationBean newAppBeanMoneyDeposit() {
        SPApplicationBean appBean = new SPApplicationBean();
        appBean.elementName = "充值";
        appBean.needLogin = "Y";
        // WALLET_MONEY sends this entry to listAlipay rather than listHeader when SPHomeHeadModel
        // groups the element list.
        appBean.pageType = "WALLET_MONEY";
        appBean.defaultIcon = R.drawable.wifipay_deposit;
        appBean.clickDefaultIcon = R.drawable.wifipay_home_header_bankcard_p;
        appBean.orderBy = 1;
        appBean.nativeUrl = "com.openpay.action.WP_DEPOSIT";
        return appBean;
    }

    //产生一个 提现 对象
    public SPApplicationBean newAppBeanMoneyWithdraw() {
        SPApplicationBean appBean = new SPApplicationBean();
        appBean.elementName = "提现";
        appBean.needLogin = "Y";
        appBean.pageType = "WALLET_MONEY";
        appBean.defaultIcon = R.drawable.wifipay_withdraw;
        appBean.clickDefaultIcon = R.drawable.wifipay_home_header_bankcard_p;
        // Deposit and withdraw both carry orderBy 1. The Collections.sort in newOrderBy is stable,
        // so these two keep their list order relative to each other.
        appBean.orderBy = 1;
        appBean.nativeUrl = "com.openpay.action.WP_WITHDRAW";
        return appBean;
    }

    @Override
    public String toString() {
        // Includes the private elementTitle, which has no other accessor in this class.
        return "ApplicationBean{" +
                "elementName='" + elementName + '\'' +
                ", pageType='" + pageType + '\'' +
                ", elementTitle='" + elementTitle + '\'' +
                ", h5Url='" + h5Url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", clickIconUrl='" + clickIconUrl + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                ", needLogin='" + needLogin + '\'' +
                ", orderBy=" + orderBy +
                ", subIconUrl='" + subIconUrl + '\'' +
                ", timestamp=" + timestamp +
                ", subTitle='" + subTitle + '\'' +
                ", defaultIcon=" + defaultIcon +
                ", clickDefaultIcon=" + clickDefaultIcon +
                '}';
    }
}
