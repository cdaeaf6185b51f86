/*
 * Result callback nested inside an SPComplianceUtil$9, kept as this$1. Its onResponse passes
 * itself together with the error code, display string and result map to x.v under index 223.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.api.SPWalletInterface;
import com.security.inner.e463f08.x;

import java.util.Map;

class SPComplianceUtil$9$1 implements SPWalletInterface.SPIGenericResultCallback {
    final /* synthetic */ SPComplianceUtil$9 this$1;

    SPComplianceUtil$9$1(SPComplianceUtil$9 outer) {
        this.this$1 = outer;
    }

    public void onResponse(int errorCode, String errorCodeShow, Map<String, Object> resultObj) {
        x.v(223, this, errorCode, errorCodeShow, resultObj);
    }
}
