package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * One line of the old wallet bill.
 */
public class WalletDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
