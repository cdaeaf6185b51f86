/*
 * Auth callback that captures an SPIQueryServiceCallback and an SPINetRequest at construction.
 * Each of its three auth events is handed to x.v together with itself and the event's argument:
 * start under index 240, failure with an SPError under 239, and success with an SPIUser under 241.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.security.inner.e463f08.x;

final class SPQueryServiceHelper$1 implements SPIAuthCallback {
    final /* synthetic */ SPWalletInterface.SPIQueryServiceCallback val$callback;
    final /* synthetic */ SPINetRequest val$request;

    SPQueryServiceHelper$1(SPWalletInterface.SPIQueryServiceCallback callback, SPINetRequest request) {
        this.val$callback = callback;
        this.val$request = request;
    }

    public void onAuthFail(SPError error) {
        x.v(239, this, error);
    }

    public void onAuthSucceed(SPIUser user) {
        x.v(241, this, user);
    }

    public void onAuthStart() {
        x.v(240, this);
    }
}
