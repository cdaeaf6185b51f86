/*
 * Network request for the face-discern endpoint. It differs from SPFaceLiveAndAuthReq only in its
 * operation path.
 */
package com.velvilor.wallet.ksface.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

public class SPFaceLiveReq extends SPBaseNetRequest {
    public static final String sOperation = "/bioassay/v1/discern.htm";

    public SPFaceLiveReq() {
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
