package com.velvilor.wallet.bizbase.processservice;

import com.velvilor.wallet.api.SPWalletInterface;

/**
 * A process service that reports its result to the caller's callback.
 */
public interface SPICallbackService {
    SPWalletInterface.SPIGenericResultCallback getResultCallback();
}
