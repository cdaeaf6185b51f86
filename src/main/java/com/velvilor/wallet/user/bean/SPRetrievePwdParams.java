package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.bindcard.bean.SPBankCard;

import java.io.Serializable;
import java.util.ArrayList;

/** What the pay-password retrieval pages are handed: the page to start on, title, business type, the bound cards, the amount. */
public class SPRetrievePwdParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public int fragmentId;
    public String title;
    public String type;
    public ArrayList<SPBankCard> cardInfos;
    public String amount;
}
