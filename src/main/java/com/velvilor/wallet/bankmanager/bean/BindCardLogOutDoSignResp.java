/*
 * Response to the LogOut variant of the signing step. Beyond the agreement serial and account id
 * also found in BindCardDoSignResp, it returns a mobile number, a ticket and a pay-password
 * request number.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardLogOutDoSignResp extends BaseResp {


    private static final long serialVersionUID = 8536214476933454591L;

    public static class  ResultObject implements Serializable{
        private static final long serialVersionUID = 5243918670487874541L;
    	//鉴权流水
    	public String agreementNo;
        //绑卡结束后帐户Id
        public String bankAccountId;
        public String mobile;
        public String setPayPwdRequestNo;
        public String ticket;
    	
    }
    
    public  ResultObject  resultObject;
}
