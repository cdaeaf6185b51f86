/*
 * Wraps the recent-payee answer. SPTransferInputNumberFragment checks only that resultObject is
 * not null, then hands contactList straight to its adapter, so a missing contactList reaches the
 * adapter as null.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPContactsDetail;

import java.io.Serializable;
import java.util.ArrayList;

/** The payees the user transferred to lately, newest first. */
public class SPTransQueryContactsResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<SPContactsDetail> contactList;
    }
}
