/*
 * Plain holder of colour strings with getters and no setters or constructor, so values arrive only
 * through Gson's reflection. There is no @SerializedName, so each field name is also its JSON key,
 * underscores included. Renaming a field silently leaves that colour null.
 */
package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * The colours of a wallet theme ("#rrggbb" strings), read by Gson from the host's theme.json
 * under the theme's name.
 */
public class Theme implements Serializable {
    private static final long serialVersionUID = 1L;

    private String themeColor;
    private String iconColor;
    /**
     * Button fill colours for the three states clickAble, clickDown and cantClick; the same
     * suffixes repeat in the two groups below.
     */
    private String button_clickAble;
    private String button_clickDown;
    private String button_cantClick;
    /**
     * The Stroket group uses the same three state suffixes; its name is also the JSON key prefix,
     * so it must match theme.json's spelling exactly.
     */
    private String buttonStroket_clickAble;
    private String buttonStroket_clickDown;
    private String buttonStroket_cantClick;
    /**
     * The text colour group, with the same three state suffixes as the button group.
     */
    private String buttonText_clickAble;
    private String buttonText_clickDown;
    private String buttonText_cantClick;

    /**
     * Each getter returns null when theme.json lacks the key, because nothing here applies a
     * default.
     */
    public String getThemeColor() {
        return themeColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getButton_clickAble() {
        return button_clickAble;
    }

    public String getButton_clickDown() {
        return button_clickDown;
    }

    public String getButton_cantClick() {
        return button_cantClick;
    }

    public String getButtonStroket_clickAble() {
        return buttonStroket_clickAble;
    }

    public String getButtonStroket_clickDown() {
        return buttonStroket_clickDown;
    }

    public String getButtonStroket_cantClick() {
        return buttonStroket_cantClick;
    }

    public String getButtonText_clickAble() {
        return buttonText_clickAble;
    }

    public String getButtonText_clickDown() {
        return buttonText_clickDown;
    }

    public String getButtonText_cantClick() {
        return buttonText_cantClick;
    }
}
