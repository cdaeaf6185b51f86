package com.wellera.lvzhou.widget.contact.suspension;

import java.io.Serializable;

/**
 * A row of the indexed contact list: its index tag (the first pinyin letter, "#" for others, "↑"
 * for the fixed rows at the top) and whether it is one of those fixed top rows.
 */
public class BaseIndexBean implements ISuspensionInterface, Serializable {
    private String baseIndexTag;
    private boolean top;

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public BaseIndexBean setTop(boolean top) {
        this.top = top;
        return this;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
