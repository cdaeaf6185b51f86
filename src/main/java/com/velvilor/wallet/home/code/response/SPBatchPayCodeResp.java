package com.velvilor.wallet.home.code.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.code.bean.SPPayCodeInfo;
import com.velvilor.wallet.home.code.bean.SPPayModes;

import java.util.List;

/**
 * A batch of pay codes for the member: the codes, the payment modes, and how many minutes they
 * stay valid (expireCount).
 */
public class SPBatchPayCodeResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private String batchNo;
    private String memberId;
    private String expireCount;
    private String expireTime;
    private List<SPPayCodeInfo> payCodes;
    private List<SPPayModes> payModes;

    public String getBatchNo() {
        return batchNo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getExpireCount() {
        return expireCount;
    }

    public List<SPPayCodeInfo> getPayCodes() {
        return payCodes;
    }

    public List<SPPayModes> getPayModes() {
        return payModes;
    }
}
