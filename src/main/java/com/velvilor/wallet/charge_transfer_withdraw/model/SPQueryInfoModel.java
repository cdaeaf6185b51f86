/*
 * Queries pay info for an action string and reports back through SPQueryInfoListener.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.wallet.charge_transfer_withdraw.iface.SPQueryInfoListener;

public interface SPQueryInfoModel {
    void queryInfo(String action, SPQueryInfoListener listener);
}
