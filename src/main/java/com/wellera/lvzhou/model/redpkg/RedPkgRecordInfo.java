package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;

/**
 * One receipt of a group red packet: who got how much.
 */
public class RedPkgRecordInfo implements Serializable {
    private RedPkgUserInfo user;
    private double amount;

    public RedPkgUserInfo getUser() { return user; }

    public double getAmount() { return amount; }
}
