/*
 * Carries the bound quick-pay cards as a public list. Nothing here initialises it, so it is null
 * unless the answer fills it in.
 */
package com.velvilor.wallet.user.response;

import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.util.ArrayList;

/** The user's bound quick-pay cards. */
public class SPQueryHpsCardResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ArrayList<SPBankCard> resultObject;
}
