/*
 * Names the real-name data query endpoint; this class itself adds no parameters.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询个人信息（实名资料）
 */
public class SPRealNameUserInfoReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/member/querySafeInfo.htm";
    }
}
