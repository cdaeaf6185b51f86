package com.velvilor.wallet.pay.pay.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

public class SPPayService extends SPBaseMultiTaskService implements SPICallbackService {

    private String mOrderInfo;

    private PreOrderRespone preOrderRespone;

    private SPWalletInterface.SPIGenericResultCallback mPayCallback;

    private boolean mIsNeedPayResultPage;


    /**
     * This constructor leaves mIsNeedPayResultPage false. getOrderInfo returns the given object
     * unchanged and never applies the flag to it.
     */
    public SPPayService(PreOrderRespone orderInfo, SPWalletInterface.SPIGenericResultCallback payCallback) {
        this.preOrderRespone = orderInfo;
        this.mPayCallback = payCallback;
    }

    public SPPayService(String orderInfo, SPWalletInterface.SPIGenericResultCallback payCallback, boolean isNeedPayResultPage) {
        mIsNeedPayResultPage = isNeedPayResultPage;
        this.mOrderInfo = orderInfo;
        this.mPayCallback = payCallback;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mPayCallback;
    }

    /**
     * Parses the JSON order string on the first call only and caches it, so every later call
     * returns the same object. The result-page flag from the string constructor is copied onto
     * that object. Returns null when no order object and no non-empty string were given, or when
     * the string reads as no object (such as "null").
     */
    public PreOrderRespone getOrderInfo() {
        if (preOrderRespone != null) {
            return preOrderRespone;
        }
        if (!TextUtils.isEmpty(mOrderInfo)) {
            preOrderRespone = new Gson().fromJson(mOrderInfo, PreOrderRespone.class);
            if (preOrderRespone != null) {
                preOrderRespone.setNeedSDPWalletResultPage(mIsNeedPayResultPage);
                return preOrderRespone;
            }
        }
        return null;
    }

    /**
     * 支付渠道
     */
    public static class PayChannel {

        public static final int NewPayAction = 0;
        public static final int NewPayH5 = 1;
        public static final int NewPayDeepLink = 2;
        public static final int OldPayAction = 3;
        public static final int AUTH_PAY_ACTION = 4;
        public static final int IAP_PAY_ACTION = 5;
    }
}
