package com.velvilor.wallet.charge_transfer_withdraw.widget;

/**
 * The old transfer page's dialogs (payee's surname check, transfer note); the new page uses
 * SPTransferDialog. Its listener hears whether the surname check passed.
 */
public class TransferDialog {

    public interface CheckResultListener {
        void checkResult(boolean b);
    }
}
