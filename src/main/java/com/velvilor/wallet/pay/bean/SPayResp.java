package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * The answer the old pay API (WifiPayApi) hands back to the pay platform; only packed code reads it.
 */
public class SPayResp implements Serializable {
    private static final long serialVersionUID = 1L;
}
