/*
 * Names the endpoint for the second ID photo step; the caller attaches the image data.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 上传身份证国徽面照片（picData2，Base64）
 */
public class SPNewUploadPhotoReq02 extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/aml/certSubmitStep2.htm";
    }
}
