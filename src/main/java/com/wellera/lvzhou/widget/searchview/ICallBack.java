package com.wellera.lvzhou.widget.searchview;

public interface ICallBack {
    /**
     * key is the trimmed query. From the Enter key or the search button it may be empty.
     */
    void SearchAction(String key);
}
