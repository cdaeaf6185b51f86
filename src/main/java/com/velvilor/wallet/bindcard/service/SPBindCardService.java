package com.velvilor.wallet.bindcard.service;

import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * One card binding: its params (scene, biz code, whether the pay password is checked first) and
 * the callback the bind-card pages report to (bound, cancelled, failed). Registered in
 * SPServiceHelper under "SERVICE_KEY_BINDCARD_SERVICE" and its hashCode.
 */
public class SPBindCardService extends SPBaseMultiTaskService implements SPICallbackService {
    private final SPBindCardParam mBindCardParams;
    private final SPWalletInterface.SPIGenericResultCallback mCallback;

    public SPBindCardService(SPBindCardParam bindCardParams, SPWalletInterface.SPIGenericResultCallback callback) {
        mBindCardParams = bindCardParams;
        mCallback = callback;
    }

    public SPBindCardParam getBindCardParams() {
        return mBindCardParams;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }
}
