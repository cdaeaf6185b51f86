/*
 * Serializable record of one transfer contact, with the payee's name and the login name used to
 * receive payment.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import java.io.Serializable;

public class ContactsDetail implements Serializable {
    private static final long serialVersionUID = 6479200731646378211L;
    public String payeeName; //收款人姓名
    public String payeeLoginName;//收款人收款登录名
}
