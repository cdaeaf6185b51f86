/*
 * Result callback nested inside an SPComplianceUtil$5$1, which it keeps as this$2. Its onResponse
 * hands itself and all three response arguments to x.v under index 216.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.api.SPWalletInterface;
import com.security.inner.e463f08.x;

import java.util.Map;

class SPComplianceUtil$5$1$1 implements SPWalletInterface.SPIGenericResultCallback {
    final /* synthetic */ SPComplianceUtil$5$1 this$2;

    SPComplianceUtil$5$1$1(SPComplianceUtil$5$1 outer) {
        this.this$2 = outer;
    }

    public void onResponse(int errorCode, String errorCodeShow, Map<String, Object> resultObj) {
        x.v(216, this, errorCode, errorCodeShow, resultObj);
    }
}
