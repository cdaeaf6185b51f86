package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * The out-ticket and salt the old login stores.
 */
public class OutTicketResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
