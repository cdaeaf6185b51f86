/*
 * Static entry points that take an Android Context together with pay-code batches, payment card
 * lists, a QRCodeTipsView or action strings. The class holds no instance state. Each method
 * forwards its arguments to x under a distinct integer key: void methods use x.v, boolean checks
 * use x.z, the brightness query uses x.i, and object results come from x.l with a cast. Callers
 * therefore see only the returned value and none of the intermediate steps.
 */
package com.velvilor.wallet.home.code.manager;

import android.content.Context;

import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.velvilor.wallet.home.code.view.QRCodeTipsView;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

/**
 * PayCode管理类
 */
public class PayCodeManager {

    private static final int KEY_LENGTH = 24;

    public static void dispatchAction(Context context, String quitAction) {
        x.v(5657, context, quitAction);
    }

    /**
     * Private, so only code inside this class can start this step.
     */
    private static void doOpenPayCode(Context context, QRCodeTipsView paymentView) {
        x.v(5658, context, paymentView);
    }

    public static void doTipsViewNetworkNone(Context context, QRCodeTipsView tipsView, String agreementNo) {
        x.v(5659, context, tipsView, agreementNo);
    }

    public static void doTipsViewSubmit(Context context, QRCodeTipsView tipsView, String agreementNo) {
        x.v(5660, context, tipsView, agreementNo);
    }

    private static String getSpliceString(BatchPayCodeInfo batchPayCodeInfo, String position,
                                          String payCode) {
        // Takes the batch together with a position and a pay code, and returns what x.l yields
        // cast to String; a null result passes the cast.
        return (String) x.l(5661, batchPayCodeInfo, position, payCode);
    }

    public static int getSystemBrightness(Context context) {
        // Returns the int from x.i directly, with no clamping or range check in this class.
        return x.i(5662, context);
    }

    public static String getValidCode(Context context, BatchPayCodeInfo batchPayCodeInfo,
                                      PayCard payCard) {
        // Returns a String derived by x.l from the context, the batch and the chosen card. This
        // class does no null check on any of the three.
        return (String) x.l(5663, context, batchPayCodeInfo, payCard);
    }

    public static void initCache(Context context) {
        x.v(5664, context);
    }

    public static boolean isExistValidCode(Context context) {
        return x.z(5665, context);
    }

    public static boolean isNetwork(Context context) {
        return x.z(5666, context);
    }

    public static boolean isResetStatus(Context context) {
        return x.z(5667, context);
    }

    public static void moveToSelectPayment(Context context, ArrayList<PayCard> paymentCard, PayCard defaultPayCard) {
        // The caller's ArrayList and default card are handed to x.v as given.
        x.v(5668, context, paymentCard, defaultPayCard);
    }

    public static boolean needPayResult(Context context, String payResultStatus) {
        return x.z(5669, context, payResultStatus);
    }

    public static void noneCodeAction(Context context) {
        x.v(5670, context);
    }

    public static boolean payingResult(Context context, String payResultStatus) {
        return x.z(5671, context, payResultStatus);
    }

    public static void saveQRCode(Context context, BatchPayCodeInfo response) {
        x.v(5672, context, response);
    }

    private static void sdpEnc(Context context, BatchPayCodeInfo batch) {
        // Private, like doOpenPayCode and getSpliceString, so only code in this class can invoke
        // it with a batch.
        x.v(5673, context, batch);
    }

    public static PayCard sortPayment(ArrayList<PayCard> payMentlist,
                                      HomeCztInfoResp homeCztInfoResp) {
        // The PayCard result is cast from x.l. The list and the HomeCztInfoResp are passed as
        // given, with no null check here.
        return (PayCard) x.l(5674, payMentlist, homeCztInfoResp);
    }

    public static void toBarCode(Context context, String quitAction) {
        x.v(5675, context, quitAction);
    }

    public static void toBindCard(Context context) {
        x.v(5676, context);
    }

    public static void toQRCode(Context context, String quitAction) {
        x.v(5677, context, quitAction);
    }

    public static void toSetPassword(Context context) {
        x.v(5678, context);
    }

    public static void toVerifyPassword(Context context) {
        x.v(5679, context);
    }

}
