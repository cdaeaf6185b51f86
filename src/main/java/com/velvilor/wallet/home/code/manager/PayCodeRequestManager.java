/*
 * Static entry points for pay-code network requests. Each takes a RequestCallBack and forwards its
 * arguments to x.v under a distinct integer key. All of them return void, so callers get no result
 * from the call itself.
 */
package com.velvilor.wallet.home.code.manager;

import com.velvilor.wallet.home.code.bean.AuthCodeResult;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

/**
 * 网络请求管理类
 */
public class PayCodeRequestManager {

    /**
     * Public no-argument constructor. Every other member is static, so an instance carries no
     * state.
     */
    public PayCodeRequestManager() {
    }

    public static void authPayCode(String url, AuthCodeResult result, RequestCallBack requestCallBack) {
        x.v(5694, url, result, requestCallBack);
    }


    public static void getBatchPayCode(String memberId, RequestCallBack requestCallBack) {
        x.v(5695, memberId, requestCallBack);
    }

    public static void getUserStatus(boolean isShowDialog, RequestCallBack requestCallBack) {
        // The boolean flag is passed through unchanged; this class itself shows or hides no
        // dialog.
        x.v(5696, isShowDialog, requestCallBack);
    }


    public static void payCodeStateQuery(String tranNo, RequestCallBack requestCallBack) {
        x.v(5697, tranNo, requestCallBack);
    }

    public static void paycodeKnow(RequestCallBack requestCallBack) {
        x.v(5698, requestCallBack);
    }

    public static void showPayCode(String batchNo, String code, String position, RequestCallBack requestCallBack) {
        x.v(5699, batchNo, code, position, requestCallBack);
    }

    public static void updateCodeStatus(String batchNo, String useStatus, RequestCallBack requestCallBack) {
        // Forwards the batch number, the use-status string and the callback to x.v as given, with
        // no check on the status value here.
        x.v(5700, batchNo, useStatus, requestCallBack);
    }

}
