package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.wallet.api.SPWalletInterface;
import com.security.inner.e463f08.x;

import java.util.Map;

/**
 * Result callback bound to one web view client; onResponse passes the result code, message and map
 * unchanged to x.v under code 308, along with this instance, which carries the client.
 */
class GenericResultCallback implements SPWalletInterface.SPIGenericResultCallback {
    final SPHybridFragment.BaseHybridWebViewClient client;

    GenericResultCallback(SPHybridFragment.BaseHybridWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(int resultInfo, String message, Map<String, Object> map) {
        x.v(308, this, resultInfo, message, map);
    }
}
