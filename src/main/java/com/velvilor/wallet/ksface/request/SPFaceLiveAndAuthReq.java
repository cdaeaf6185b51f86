/*
 * Network request for the face-authentication endpoint. It supplies only its operation path, and
 * it turns off request encryption for this call.
 */
package com.velvilor.wallet.ksface.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

public class SPFaceLiveAndAuthReq extends SPBaseNetRequest {
    /**
     * Returned by getOperation, which SPBaseNetRequest uses as this request's path.
     */
    public static final String sOperation = "/bioassay/v1/authentication.htm";

    public SPFaceLiveAndAuthReq() {
    }

    @Override
    public String getOperation() {
        return sOperation;
    }

    @Override
    protected boolean isReqNeedEncrypt() {
        return false;
    }
}
