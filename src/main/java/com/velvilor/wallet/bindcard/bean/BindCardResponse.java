package com.velvilor.wallet.bindcard.bean;

import com.velvilor.wallet.bindcard.respone.SPBindCardDoSignResp;

import java.io.Serializable;

/**
 * What a finished card binding hands back to the flow that asked for it: the signing result with the
 * card, the holder's certificate number and the pay password typed on the way.
 */
public class BindCardResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private SPBindCardDoSignResp bindCardDoSignResp;
    private String bankName;
    private String bankNum;
    private String cerNo;
    private String pwd;

    public SPBindCardDoSignResp getBindCardDoSignResp() {
        return bindCardDoSignResp;
    }

    public void setBindCardDoSignResp(SPBindCardDoSignResp bindCardDoSignResp) {
        this.bindCardDoSignResp = bindCardDoSignResp;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getCerNo() {
        return cerNo;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
