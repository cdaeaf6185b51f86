package com.velvilor.wallet.bindcard.bean;

import java.io.Serializable;

/**
 * The card holder's name and ID number, filled in on the real-name page before binding a card.
 */
public class SPUserInfo implements Serializable {
    private String name;
    private String idcard;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdcard() { return idcard; }
    public void setIdcard(String idcard) { this.idcard = idcard; }
}
