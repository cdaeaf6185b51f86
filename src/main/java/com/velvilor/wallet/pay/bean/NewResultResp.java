package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * The old cashier's pay result answer; only the packed old pay flows read it.
 */
public class NewResultResp implements Serializable {
    private static final long serialVersionUID = 1L;
}
