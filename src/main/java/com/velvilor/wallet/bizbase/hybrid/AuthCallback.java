/*
 * Authentication callback bound to one web view client, covering the start, failure and success of
 * an authentication. Each of the three methods passes its own fixed code (310 start, 309 fail, 311
 * success), itself and any argument to x.v.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.security.inner.e463f08.x;

class AuthCallback implements SPIAuthCallback {
    final SPHybridFragment.BaseHybridWebViewClient client;

    AuthCallback(SPHybridFragment.BaseHybridWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onAuthFail(SPError error) {
        x.v(309, this, error);
    }

    @Override
    public void onAuthStart() {
        x.v(310, this);
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
        x.v(311, this, user);
    }
}
