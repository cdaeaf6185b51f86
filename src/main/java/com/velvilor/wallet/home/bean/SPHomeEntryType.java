package com.velvilor.wallet.home.bean;

/**
 * Where the wallet home was entered from (the "source" of its ext parameter).
 */
public enum SPHomeEntryType {
    OWN("own");

    private final String type;

    SPHomeEntryType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
