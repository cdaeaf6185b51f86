package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * One application entry of the old home page.
 */
public class SubApp implements Serializable {
    private static final long serialVersionUID = 1L;
}
