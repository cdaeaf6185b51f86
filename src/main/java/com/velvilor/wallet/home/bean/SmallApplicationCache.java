package com.velvilor.wallet.home.bean;

import java.io.Serializable;

/**
 * The small applications the old home kept between visits.
 */
public class SmallApplicationCache implements Serializable {
    private static final long serialVersionUID = 1L;
}
