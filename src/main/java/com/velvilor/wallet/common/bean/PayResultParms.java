package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * What the old result pages show about a finished payment.
 */
public class PayResultParms implements Serializable {
    private static final long serialVersionUID = 1L;
}
