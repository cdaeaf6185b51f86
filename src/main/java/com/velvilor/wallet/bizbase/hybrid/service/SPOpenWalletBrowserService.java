package com.velvilor.wallet.bizbase.hybrid.service;

import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

/**
 * One opening of the wallet browser: its params and the request code the caller waits on; the
 * page's result goes to the params' callback.
 */
public class SPOpenWalletBrowserService extends SPBaseMultiTaskService implements SPICallbackService {
    private final SPBrowserParams mBrowserParams;
    private final int mRequestCode;

    public SPOpenWalletBrowserService(SPBrowserParams browserParams, int requestCode) {
        mBrowserParams = browserParams;
        mRequestCode = requestCode;
    }

    public SPBrowserParams getBrowserParams() {
        return mBrowserParams;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    @Override
    public SPWalletInterface.SPIGenericResultCallback getResultCallback() {
        return mBrowserParams == null ? null : mBrowserParams.getCallback();
    }
}
