package com.velvilor.wallet.home.config;

/**
 * Names the home keeps its state under.
 */
public final class SPBizMainConstants {
    /** When the settings red point was last clicked (SPAdvertCache time key). */
    public static final String REDPOINT_CLIKE_TIME = "redpoint_click_time5.0.3";

    private SPBizMainConstants() {
    }
}
