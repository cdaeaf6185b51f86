/*
 * One page of the transfer contact list. ResultObject pairs the ContactsDetail entries with
 * totalPage.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class TransQueryContactsResp extends BaseResp {

    private static final long serialVersionUID = -3981174523913927496L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -4151507345670434252L;
        /**
         * Kept as text, so paging logic has to parse it first.
         */
        public String totalPage;
        public ArrayList<ContactsDetail> contactList;
    }

}
