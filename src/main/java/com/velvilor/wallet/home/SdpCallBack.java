package com.velvilor.wallet.home;

/**
 * The old home's callback of a wallet step that succeeds or fails.
 */
public interface SdpCallBack {
    void onSuccess();

    void onFail();
}
