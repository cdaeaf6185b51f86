package com.velvilor.wallet.home.bean;

import java.io.Serializable;

/**
 * An advert slot that is switched on: its code, how many shows a day (empty: no limit) and the
 * minutes between two shows.
 */
public class SPAdvertSwitch implements Serializable {
    private static final long serialVersionUID = 1L;

    public String adCode;
    public String showLimit;
    public int showLimitInterTime;
}
