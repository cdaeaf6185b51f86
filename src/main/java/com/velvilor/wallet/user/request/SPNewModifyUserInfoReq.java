/*
 * Names the save-personal-info endpoint; whoever builds the request adds its parameters.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 保存个人信息：证件有效期、职业、地区
 */
public class SPNewModifyUserInfoReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/member/saveSafeInfo.htm";
    }
}
