/*
 * Names the endpoint for the first ID photo step; the caller attaches the image data.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 上传身份证人像面照片（picData1，Base64）
 */
public class SPNewUploadPhotoReq01 extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/aml/certSubmitStep1.htm";
    }
}
