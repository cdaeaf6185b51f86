/*
 * Drives the payment-code screen. It decides which tip style or QR view an SPPaymentCodeActivity
 * shows, from the open status, the user's certNo and a status code. It also routes taps on the
 * tips view to the opening, password and bind-card flows. A fetched batch of codes is sorted by
 * position, passed through JNICrypto.sdpEnc8 and cached through SPStorageUtil; getValidCode later
 * takes the first cached code, applies sdpEnc9, splices in the chosen payment mode's mapping code
 * and saves back the shortened batch. Methods that cast their Context require an
 * SPPaymentCodeActivity.
 */
package com.velvilor.wallet.home.code.manager;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.code.activity.SPBarCodeActivity;
import com.velvilor.wallet.home.code.activity.SPPaymentCodeActivity;
import com.velvilor.wallet.home.code.activity.SPQRCodeActivity;
import com.velvilor.wallet.home.code.activity.SPVerifyPasswordActivity;
import com.velvilor.wallet.home.code.bean.SPPayCodeInfo;
import com.velvilor.wallet.home.code.bean.SPPayModes;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;
import com.velvilor.wallet.home.code.util.SPDateUtil;
import com.velvilor.wallet.home.code.util.SPStorageUtil;
import com.velvilor.wallet.home.code.view.SPQRCodeTipsView;
import com.velvilor.wallet.home.setting.SPValidatorIDCardActivity;
import com.velvilor.wallet.home.utils.SPHomeDataCacheUtil;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.shengpay.crypto.JNICrypto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPPayCodeHelper {
    private static final int KEY_LENGTH = 24;


    /**
     * Chooses the first view of the payment-code screen. Only an ENABLED openStatus with a
     * non-empty certNo gets past NO_OPEN_STYLE. From there, status 2 still shows NO_OPEN_STYLE and
     * status 3 checks the cached codes; any other status leaves the view untouched.
     * userInfo.resultObject must be non-null.
     */
    public static void dispatchAction(Context context, String openStatus, SPHomeCztInfoResp userInfo, int status) {
        SPLog.d("PAY_CODE_TAG", "openStatus==" + openStatus);
        String payCodekonwStatus = SPStorageUtil.getPayCodeKnowStatus(context);
        if ("ENABLED".equals(openStatus)) {
            if (!TextUtils.isEmpty(userInfo.resultObject.certNo)) {
                if (2 == status) {
                    ((SPPaymentCodeActivity) context).createTipsView("NO_OPEN_STYLE");
                } else if (3 == status) {
                        // With a valid cached code, a stored know-status such as "X" (non-empty,
                        // not ENABLED) goes straight to the QR view, while an empty or ENABLED one
                        // shows OPEN_STYLE. Without a valid code a pull is started and the
                        // network-none tips are shown while it runs.
                        if (isExistValidCode(context)) {
                            if (!TextUtils.isEmpty(payCodekonwStatus) && !"ENABLED".equals(payCodekonwStatus)) {
                                ((SPPaymentCodeActivity) context).createQRCodeView();
                            } else {
                                ((SPPaymentCodeActivity) context).createTipsView("OPEN_STYLE");
                            }
                        } else {
                            ((SPPaymentCodeActivity) context).pullPayCode();
                            ((SPPaymentCodeActivity) context).createTipsView("CODE_STYLE_NETWORK_NONE");
                        }

                }
            } else {
                ((SPPaymentCodeActivity) context).createTipsView("NO_OPEN_STYLE");
            }
        } else {
            ((SPPaymentCodeActivity) context).createTipsView("NO_OPEN_STYLE");
        }
    }

    /**
     * In OPEN_STYLE this goes to the QR view only when a valid cached code and at least one cached
     * pay card both exist; otherwise the tips view switches to CODE_STYLE_NETWORK_NONE.
     * NO_OPEN_STYLE shows an alert, and any other style does nothing.
     */
    public static void doTipsViewNetworkNone(Context context, SPQRCodeTipsView qrCodeTipsView, String curStyle) {
        if ("OPEN_STYLE".equals(curStyle)) {
            // The null check must come before size() so that an absent card list falls to the else
            // branch instead of throwing.
            if (isExistValidCode(context) && SPStorageUtil.getPayCardList(context) != null && SPStorageUtil.getPayCardList(context).size() > 0) {
                ((SPPaymentCodeActivity) context).createQRCodeView();
            } else {
                qrCodeTipsView.setShowStyle("CODE_STYLE_NETWORK_NONE");
            }
        } else if ("NO_OPEN_STYLE".equals(curStyle)) {
            ((SPPaymentCodeActivity) context).alert(context.getResources().getString(R.string.wifipay_pwd_crypto_error));
        }
    }

    /**
     * Handles the tips view's submit button by its current style. Both stored statuses are read
     * once before branching, so every branch sees the same snapshot.
     */
    public static void doTipsViewSubmit(Context context, SPQRCodeTipsView qrCodeTipsView, String curStyle, SPHomeCztInfoResp userInfo, int status) {
        String name;
        String payCodeStatus = SPStorageUtil.getPayCodeStatus(context);
        String payCodekonwStatus = SPStorageUtil.getPayCodeKnowStatus(context);
        // Refresh case: a refresh click is logged as goodNet or noNet by current connectivity.
        // Then, if the stored pay-code status is ENABLED and certNo is set, codes are pulled
        // again; otherwise the opening flow starts.
        if ("CODE_STYLE_NETWORK_NONE".equals(curStyle)) {
            if(SPDeviceUtil.isNetworkAvailable()){
                name = "goodNet";
            }else{
                name = "noNet";
            }
            SPAnalyUtils.addRefreshClick(context,System.currentTimeMillis(),name);
            if ("ENABLED".equals(payCodeStatus)) {
                if (!TextUtils.isEmpty(userInfo.resultObject.certNo)) {
                    ((SPPaymentCodeActivity) context).pullPayCode();
                    // The QR view is created right after the pull starts, without waiting for it.
                    // The same know-status rule as in dispatchAction chooses between the QR view
                    // and OPEN_STYLE.
                    if (!TextUtils.isEmpty(payCodekonwStatus) && !"ENABLED".equals(payCodekonwStatus)) {
                        ((SPPaymentCodeActivity) context).createQRCodeView();
                    } else {
                        qrCodeTipsView.setShowStyle("OPEN_STYLE");
                    }
                }
            } else {
                // openStarTime must be set before doOpenPayCode, which hands it to the analytics
                // call as the start time.
                qrCodeTipsView.openStarTime = System.currentTimeMillis();
                doOpenPayCode(context,qrCodeTipsView,userInfo,status);
            }
        } else if ("OPEN_STYLE".equals(curStyle)) {
            // Acknowledging the OPEN_STYLE tip is logged before the QR view replaces it.
            SPAnalyUtils.addPayCodeIkown(context);
            ((SPPaymentCodeActivity) context).createQRCodeView();
        } else if ("NO_OPEN_STYLE".equals(curStyle)) {
            qrCodeTipsView.openStarTime = System.currentTimeMillis();
            doOpenPayCode(context,qrCodeTipsView,userInfo,status);
        }
    }

    /**
     * Sends the know request only when logged in, and then only if no pay-code status is stored
     * yet or the payCodeKnow cache date has expired. It returns the request start time in
     * milliseconds, or 0 when nothing was sent, so a caller can time the response. When logged
     * out, the cached batch of codes is cleared instead.
     */
    public static long homePayCodeKnow(final Context context, SPRequestCallBack callBack){
        long startTime = 0;
        if(SPModuleServiceManager.getInstance().getAuthService().isLogin()){
            SPLog.d("PAY_CODE_TAG","登录态");
            if(TextUtils.isEmpty(SPStorageUtil.getPayCodeStatus(context))){
                startTime = System.currentTimeMillis();
                SPPayCodeRequestHelper.paycodeKnow(callBack);
            } else if(SPHomeDataCacheUtil.isDateExpire("payCodeKnow")){
                SPLog.d("PAY_CODE_TAG","需要在请求知道了接口");
                startTime = System.currentTimeMillis();
                SPPayCodeRequestHelper.paycodeKnow(callBack);
            }
        }else{
            SPLog.d("PAY_CODE_TAG","登录态失效");
            SPStorageUtil.savePayCodeInfo(context,null);
        }
        return startTime;
    }

    /**
     * Runs only when certNo is non-empty: status 3 opens password verification and status 2 shows
     * the set-password prompt. The analytics event is logged with type register for any status,
     * and name is password only for status 3. An empty certNo does nothing, not even logging.
     */
    private static void doOpenPayCode(Context context,SPQRCodeTipsView qrCodeTipsView,SPHomeCztInfoResp userInfo,int status){
        String name = "";
        String type = "";
        if (!TextUtils.isEmpty(userInfo.resultObject.certNo)) {
            type = "register";
            if (3 == status) {
                name = "password";
                toVerifyPassword(context);
            } else if (2 == status) {//set pwd
                toSetPassword(context);

            }
            SPAnalyUtils.addStarOpen(context,qrCodeTipsView.openStarTime, type, name);
        }
    }


    /**
     * Shows the network-none tips and wipes the cached card list, chosen card and codes. Fresh
     * codes are requested only when the network is available, so offline the screen stays on these
     * tips with empty caches.
     */
    public static void noneCodeAction(Context context) {
        ((SPPaymentCodeActivity) context).createTipsView("CODE_STYLE_NETWORK_NONE");
        initCache(context);
        if (SPDeviceUtil.isNetworkAvailable()) {
            ((SPPaymentCodeActivity) context).pullPayCode();
        }
    }


    /**
     * Starts bind-card tagged with the payment-code source and the bindcard_no_verify option. The
     * result callback is empty, so nothing here reacts to the outcome.
     */
    public static void toBindCard(final SPBaseActivity context) {
        HashMap<String, String> extendInfo = new HashMap<String, String>();
        extendInfo.put("bindcardsource", SPCashierType.PAYMENTCODE.getType());
        SPBindCardParam bindcardParams = new SPBindCardParam();
        bindcardParams.setBindcardVerify("bindcard_no_verify");
        SPUniqueBizServiceHelper.startBindCardProcess(context, bindcardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String msg, Map result) {
            }
        }, false);
    }

    /**
     * The positive button opens ID-card validation, tagged with the payment-code cashier type. The
     * negative listener is empty, so cancelling only closes the prompt.
     */
    public static void toSetPassword(final Context context) {
        ((SPPaymentCodeActivity) context).alert("", context.getString(R.string.wifipay_setpwd_alert_tip),
                context.getString(R.string.wifipay_go_set),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        Intent intent = new Intent(context,SPValidatorIDCardActivity.class);
                        intent.putExtra("cashier_type",SPCashierType.PAYMENTCODE.getType());
                        context.startActivity(intent);
                    }
                },
                context.getString(R.string.wifipay_cancel),
                new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {

                    }
                }, false);
    }


    /**
     * The bindcardParams extra is a freshly built SPBindCardParam with no fields set here.
     */
    public static void toVerifyPassword(Context context) {
        SPBindCardParam bindcardParams = new SPBindCardParam();
        Intent intent = new Intent(context, SPVerifyPasswordActivity.class);
        intent.putExtra("bindcardParams", bindcardParams);
        context.startActivity(intent);
    }

    /**
     * Passes the code under SHOW_PAY_CODE, the same extra key that toQRCode uses, so both screens
     * read it the same way.
     */
    public static void toBarCode(Context context, String payCode) {
        Intent intent = new Intent();
        intent.putExtra("SHOW_PAY_CODE", payCode);
        intent.setClass(context, SPBarCodeActivity.class);
        context.startActivity(intent);
    }

    public static void toQRCode(Context context, String payCode) {
        Intent intent = new Intent();
        intent.putExtra("SHOW_PAY_CODE", payCode);
        intent.setClass(context, SPQRCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens card selection for a result with request code 2, so the activity's result handler must
     * match that code. DEFAULT_PAY carries the default card's seqNum and is left out when there is
     * no default card.
     */
    public static void moveToSelectPayment(Context context, ArrayList<SPPayCard> mCardList, SPPayCard mDefaultCard, String availableBalance) {
        Intent intent = new Intent(context, SPSelectCardActivity.class);
        intent.putExtra("card_list", mCardList);
        if (null != mDefaultCard) {
            intent.putExtra("DEFAULT_PAY", mDefaultCard.seqNum);
        }
        intent.putExtra("select_card_type", SPCashierType.PAYMENTCODE.getType());
        intent.putExtra("sp_balance", availableBalance);
        ((SPPaymentCodeActivity) context).startActivityForResult(intent, 2);
    }

    /**
     * 加密保存收款码
     *
     * @param context           环境
     * @param batchPayCodeResp 收款码列表
     */
    public static void saveQRCode(Context context, SPBatchPayCodeResp batchPayCodeResp) {
        // The old batch is cleared first. The new one is stamped with the logged-in member id so
        // that isResetStatus can later match its owner, and sdpEnc then sorts, transforms and
        // stores it. Boot-relative time and wall-clock time are both recorded at save time.
        SPStorageUtil.savePayCodeInfo(context, null);
        batchPayCodeResp.setMemberId(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());

        sdpEnc(context, batchPayCodeResp);
        SPStorageUtil.setBootTime(context, SystemClock.elapsedRealtime());
        SPStorageUtil.setSystemTime(context, System.currentTimeMillis());

    }


    /**
     * Clears all three payment-code caches together so no card or code from an earlier session
     * survives.
     */
    public static void initCache(Context context) {
        SPStorageUtil.savePayCardList(context, null);
        SPStorageUtil.savePayCard(context, null);
        SPStorageUtil.savePayCodeInfo(context, null);
    }


    /***
     * 获取收款码并解密，轮询使用
     */
    public static String getValidCode(Context context, SPBatchPayCodeResp batchPayCodeResp, SPPayCard defaultCard) {
        // Returns an empty string when the batch has no codes or fails SPDateUtil.isValidPayCode;
        // in the second case the cached batch is also cleared. defaultCard must be non-null.
        String payCode = "";
        if (batchPayCodeResp.getPayCodes().size() > 0) {
            if (SPDateUtil.isValidPayCode(context, batchPayCodeResp)) {
                // Codes are used from index 0, which sdpEnc made the lowest position. Each
                // successful call removes that code and saves the rest, so the next call made with
                // the saved batch gets the following code.
                payCode = batchPayCodeResp.getPayCodes().get(0).getPayCode();
                payCode = JNICrypto.sdpEnc9(context, payCode);
                SPLog.d("PAY_CODE_TAG", "本地缓存收款码有效");
                SPLog.d("PAY_CODE_TAG", "选择支付方式paymentType" + defaultCard.paymentType);
                SPLog.d("PAY_CODE_TAG", "选择支付方式agreementNo" + defaultCard.agreementNo);
                // The balance card is matched against a pay mode whose agreementNo is the literal
                // BALANCE; other cards match by their own agreementNo.
                if ("BALANCE".equals(defaultCard.paymentType)) {
                    payCode = getSpliceString(batchPayCodeResp, payCode, defaultCard.paymentType);//余额的时候，拼接传输余额字符串的匹配码

                } else {
                    payCode = getSpliceString(batchPayCodeResp, payCode, defaultCard.agreementNo);
                }
                SPLog.d("PAY_CODE_TAG", "有效收款码codeStr==" + payCode);
                batchPayCodeResp.getPayCodes().remove(0);
                SPStorageUtil.savePayCodeInfo(context, batchPayCodeResp);
            } else {
                SPStorageUtil.savePayCodeInfo(context, null);//清空过期缓存收款码
            }
        }
        return payCode;
    }

    /**
     * 拼接收款码
     */
    private static String getSpliceString(SPBatchPayCodeResp object, String payCode, String agreementNo) {
        // Inserts each matching mode's mapping code after the first two characters, so payCode
        // needs at least two characters. Example: code 123456 with mapping code AB becomes
        // 12AB3456. With no match the code is unchanged; when several modes match, each inserts at
        // index 2 in turn, so the last match ends up first.
        for (SPPayModes item : object.getPayModes()) {
            if (item.getAgreementNo().equals(agreementNo)) {
                SPLog.d("PAY_CODE_TAG", "选择支付方式匹配成功" + item.getAgreementNo());
                StringBuilder stringBuffer = new StringBuilder(payCode);
                payCode = stringBuffer.insert(2, item.getMappingCode()).toString();
            }
        }
        return payCode;
    }

    /**
     * 获取收款码是否有效
     */
    public static boolean isExistValidCode(Context context) {
        // Returns false when nothing is cached or the batch is empty; otherwise
        // SPDateUtil.isValidPayCode decides. Unlike getValidCode, this check never clears an
        // expired batch.
        SPBatchPayCodeResp object = SPStorageUtil.getPayCodeInfo(context);
        if (object != null && object.getPayCodes().size() > 0) {
            return SPDateUtil.isValidPayCode(context, object);
        } else {
            return false;
        }
    }


    /**
     * 判断已开通且缓存的收款码属于当前用户
     */
    public static boolean isResetStatus(Context context) {
        // True only when a cached batch carries a member id, the stored pay-code status is ENABLED
        // and that id equals the logged-in user's member id. isReset is never changed, so every
        // other path returns false.
        boolean isReset = false;
        if (SPStorageUtil.getPayCodeInfo(context) != null && SPStorageUtil.getPayCodeInfo(context).getMemberId() != null) {
            if ("ENABLED".equals(SPStorageUtil.getPayCodeStatus(context))) {
                String userName = SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId();
                String compName = SPStorageUtil.getPayCodeInfo(context).getMemberId();
                if (userName.equals(compName)) {//已开通且为同一用户
                    return true;
                }
            }
        }
        return isReset;
    }

    /**
     * 根据seqNum字段从支付方式中获取默认支付方式
     */
    public static SPPayCard sortPayment(ArrayList<SPPayCard> mCardList, final SPHomeCztInfoResp mUserInfo) {
        // Picks the card to pay with. After sorting by ascending seqNum, the first enabled card is
        // taken, then replaced by the first card flagged default. If that final choice is
        // disabled, it is dropped. Example: A (seq 1, disabled), B (seq 2, enabled) and C (seq 3,
        // default) give C; if C were disabled, the result falls back to a balance card built from
        // availableBalance.
        SPPayCard mDefaultCard = null;
        boolean flag = mCardList != null && !mCardList.isEmpty();
        if (flag) {
            if (mUserInfo.resultObject != null && !TextUtils.isEmpty(mUserInfo.resultObject.availableBalance)) {
                // A balance of zero or less disables the BALANCE card and sets its seqNum to 99,
                // which sorts it after cards with smaller seqNum. availableBalance must parse as a
                // double.
                boolean flag2 = Double.parseDouble(mUserInfo.resultObject.availableBalance) > 0;
                if (!flag2) {
                    for (SPPayCard card : mCardList) {
                        if (card.paymentType.equals("BALANCE")) {
                            card.enabled = "N";
                            card.isDefault = "N";
                            card.seqNum = 99;
                            break;
                        }
                    }
                }
            }

            // Sorting reorders the caller's list in place, so the caller sees the new order too.
            Collections.sort(mCardList, new Comparator<SPPayCard>() {
                @Override
                public int compare(SPPayCard lhs, SPPayCard rhs) {
                    return lhs.seqNum - rhs.seqNum;
                }
            });
            for (SPPayCard paymethod : mCardList) {
                if (paymethod.isEnable()) {
                    mDefaultCard = paymethod;
                    break;
                }
            }
            for (SPPayCard paymethod : mCardList) {
                if (paymethod.isDefault()) {
                    mDefaultCard = paymethod;
                    break;
                }
            }
            if (mDefaultCard != null && !mDefaultCard.isEnable()) {
                mDefaultCard = null;
            }
        }
        if (mDefaultCard == null) {
            mDefaultCard = SPPayCard.balanceCard(mUserInfo.resultObject.availableBalance);
        }
        return mDefaultCard;
    }


    /**
     * 按position排序，加密收款码，并缓存
     */
    private static void sdpEnc(Context context, SPBatchPayCodeResp object) {
        // Sorts by numeric position, ascending, so that getValidCode consumes the lowest position
        // first; every position must parse as an integer. Each code is then replaced by its
        // sdpEnc8 result before the batch is saved.
        Collections.sort(object.getPayCodes(), new Comparator<SPPayCodeInfo>() {
            @Override
            public int compare(SPPayCodeInfo lhs, SPPayCodeInfo rhs) {
                return Integer.parseInt(lhs.getPosition()) - Integer.parseInt(rhs.getPosition());
            }
        });
        for (SPPayCodeInfo payCodeInfo : object.getPayCodes()) {
                payCodeInfo.setPayCode(JNICrypto.sdpEnc8(context, payCodeInfo.getPayCode()));

        }
        SPStorageUtil.savePayCodeInfo(context, object);
    }





    /**
     * Returns the system SCREEN_BRIGHTNESS value, or 0 when that setting is not found.
     */
    public static int getSystemBrightness(Context context) {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 判断是否需要结果,并维护orderList和保存
     * @param context 上下文环境
     * @param orderId 订单号
     * @return 是否请求结果
     */
    public static boolean needPayResult(Context context,String orderId){
        // Records orderId and returns true the first time it is seen, or returns false if it is
        // already stored. The list holds at most 10 ids: with 10 stored, a new id evicts the one
        // at index 0 and leaves 10.
        List<String> orderList = SPStorageUtil.getOrderList(context);
        if(orderList != null && orderList.size() > 0){
            if(orderList.contains(orderId)){
                return false;
            }else{
                if(orderList.size() >= 10){
                    orderList.remove(0);
                }
                orderList.add(orderId);
                SPStorageUtil.saveOrdeList(context,orderList);
                return true;
            }
        }else{
            // A null list and an empty list both count as no history; a null one is replaced by a
            // new list before the id is added.
            if(orderList == null){
                orderList = new ArrayList<>();
            }
            orderList.add(orderId);
            SPStorageUtil.saveOrdeList(context,orderList);
            return true;
        }
    }

    /**
     * 判断订单是否不在已记录的订单列表中
     * @param context 上下文
     * @param orderId 订单号
     * @return 是否需要请求该订单的结果
     */
    public static boolean payingResult(Context context,String orderId){
        // Read-only counterpart of needPayResult: the same membership test, but it never adds the
        // id or saves the list.
        List<String> orderList = SPStorageUtil.getOrderList(context);
        if(orderList != null && orderList.size() > 0){
            return !(orderList.contains(orderId));
        }else{
            return true;
        }
    }
}
