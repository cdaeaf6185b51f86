package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * Parameters of the old bank quota page.
 */
public class QuotaIntentParms implements Serializable {
    private static final long serialVersionUID = 1L;
}
