package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * An advert of the old home page.
 */
public class Advert implements Serializable {
    private static final long serialVersionUID = 1L;
}
