package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * The old cashier's answer to a PayReq.
 */
public class PayResp implements Serializable {
    private static final long serialVersionUID = 1L;
}
