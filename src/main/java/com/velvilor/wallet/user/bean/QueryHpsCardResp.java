/*
 * Response listing BankCard entries; resultObject starts as an empty ArrayList, so a new instance
 * yields no cards, not null.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.bankmanager.bean.BankCard;
import com.velvilor.wallet.common.bean.BaseResp;

import java.util.ArrayList;

public class QueryHpsCardResp extends BaseResp {
    private static final long serialVersionUID = 4894858343665622884L;
    public ArrayList<BankCard> resultObject = new ArrayList<BankCard>();
}
