package com.velvilor.wallet.bizbase.bean;

import com.velvilor.wallet.common.bean.Theme;

/**
 * The wallet theme's colours; the new screens' name for Theme.
 */
public class SPTheme extends Theme {
    private static final long serialVersionUID = 1L;
    /** The wallet's blue, for a host that gives no theme colours. */
    private static final String DEFAULT_TEXT_COLOR = "#0285F0";

    private String textColor;

    /** The colour of emphasised text: the theme's text colour, else its main colour. */
    public String getTextColor() {
        if (textColor != null) {
            return textColor;
        }
        return getThemeColor() != null ? getThemeColor() : DEFAULT_TEXT_COLOR;
    }
}
