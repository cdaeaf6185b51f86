/*
 * Response to the LogOut variant of pre-signing, returning a member id, a request number and
 * whether a pay password must be set.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardLogOutPreSignResp extends BaseResp {
    private static final long serialVersionUID = -5274527532015623508L;

    public static class ResultObject implements Serializable {
		private static final long serialVersionUID = -1755325408813536080L;
    	public String memberId;
    	/**
    	 * A string flag, not a boolean, so callers compare its text.
    	 */
    	public String needSetPayPwd;
    	
    	public String requestNo;
    }
    
    public ResultObject resultObject;
}
