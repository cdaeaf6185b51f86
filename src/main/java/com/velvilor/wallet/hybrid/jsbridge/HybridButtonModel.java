package com.velvilor.wallet.hybrid.jsbridge;

public class HybridButtonModel {
    public static final String TYPE_ICON = "icon";
    public static final String TYPE_TEXT = "text";
    //1.icon
    //2.text
    private String type;
    private String icon;
    private String text;
    private String onClick;

    public String getIcon() {
        return icon;
    }

    public String getOnClick() {
        return onClick;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The page's function to call when the button is tapped. */
    public String getAction() {
        return onClick;
    }

    /** An icon button or a text button; any other type shows the default button. */
    public boolean isValid() {
        return TYPE_ICON.equals(type) || TYPE_TEXT.equals(type);
    }
}
