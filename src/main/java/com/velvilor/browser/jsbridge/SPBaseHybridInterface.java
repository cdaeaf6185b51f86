package com.velvilor.browser.jsbridge;

/**
 * What a page can ask its native screen for through the bridge's common handlers
 * (SPBaseHandlerList): title and buttons, refresh, loading, toast, alert, page stack, shortcut.
 */
public interface SPBaseHybridInterface {
    void setTitle(int position, String text);

    void setLeftBtn(SPHybridButtonModel btn);

    void setRightBtn(SPHybridButtonModel btn);

    void dropDownRefresh(int enable, String text, int colorType);

    void loading(boolean visible);

    void toast(String text, int duration);

    void alert(String title, String message, String leftButtonText, String rightButtonText);

    void push(String url, String title, String params, boolean finish);

    void pop(int count);

    void shortcut(String url, String title, String iconUrl, String params);
}
