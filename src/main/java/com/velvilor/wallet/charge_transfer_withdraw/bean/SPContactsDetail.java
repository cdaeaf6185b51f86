package com.velvilor.wallet.charge_transfer_withdraw.bean;

import java.io.Serializable;

/** A recent transfer payee: name and login name (phone or e-mail). */
public class SPContactsDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String payeeName;
    public String payeeLoginName;
}
