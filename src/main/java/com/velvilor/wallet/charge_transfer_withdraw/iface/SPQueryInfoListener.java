/*
 * Callback for the pay-info query; the error case carries no SPError or other detail.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;

public interface SPQueryInfoListener {
    void onQueryInfoSuccess(SPHomeCztInfoResp response);

    void onQueryInfoError();
}
