package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old screens' wallet balance answer.
 */
public class WalletBalanceResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
