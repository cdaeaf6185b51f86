package com.velvilor.wallet.home.bean;

/**
 * Which icon a home grid entry shows (its iconShowType).
 */
public enum SPHomeImageType {
    INDEX_ICON("INDEX_ICON"),
    ACTIVITY_ICON("ACTIVITY_ICON");

    private final String type;

    SPHomeImageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
