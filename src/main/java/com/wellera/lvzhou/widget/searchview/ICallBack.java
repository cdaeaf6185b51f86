package com.wellera.lvzhou.widget.searchview;

public interface ICallBack {
    /**
     * key is the trimmed query. From the Enter key it may be empty.
     */
    void SearchAction(String key);
}
