package com.velvilor.wallet.charge_transfer_withdraw.bean;

/**
 * The answer to the newer withdraw confirm request: the same withdraw order facts as
 * WithdrawConfirmResp.
 */
public class NewWithdrawConfirmResp extends WithdrawConfirmResp {
    private static final long serialVersionUID = 1L;
}
