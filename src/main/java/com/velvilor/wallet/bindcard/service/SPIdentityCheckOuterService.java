package com.velvilor.wallet.bindcard.service;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * One identity check asked for from outside the bind-card pages: where it came from and the
 * callback SPIdentityCheckActivity reports to (checked, cancelled).
 */
public class SPIdentityCheckOuterService extends SPBaseMultiTaskService implements SPICallbackService {
    private final String mSource;
    private final SPWalletInterface.SPIGenericResultCallback mCallback;

    public SPIdentityCheckOuterService(String source, SPWalletInterface.SPIGenericResultCallback callback) {
        mSource = source;
        mCallback = callback;
    }

    public String getSource() {
        return mSource;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mCallback;
    }
}
