package com.velvilor.wallet.common.business;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * Told when an old (packed) pay or plugin flow ends: a status and the server's answer.
 */
public interface PayListener {
    void payFinish(int status, BaseResp response);

    /** The payer may try again (after a refused password). */
    void rePay();
}
