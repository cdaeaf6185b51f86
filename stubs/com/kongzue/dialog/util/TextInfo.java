// Stand-in for the Kongzue DialogV3 library: text style of a dialog part (font colour).
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor = -1;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
