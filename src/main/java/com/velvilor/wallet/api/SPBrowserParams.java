package com.velvilor.wallet.api;

/**
 * What the wallet's browser page is opened with: url, title, where it was opened from, whether
 * the page needs the wallet login and hides its navigation bar, and who hears its result.
 */
public class SPBrowserParams {
    private String url;
    private String title;
    private String fromType;
    private boolean needLogin;
    private boolean hide_Navigation;
    private SPWalletInterface.SPIGenericResultCallback callback;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFromType() { return fromType; }
    public void setFromType(String fromType) { this.fromType = fromType; }
    public boolean isNeedLogin() { return needLogin; }
    public void setNeedLogin(boolean needLogin) { this.needLogin = needLogin; }
    public boolean isHide_Navigation() { return hide_Navigation; }
    public void setHide_Navigation(boolean hide_Navigation) { this.hide_Navigation = hide_Navigation; }
    public SPWalletInterface.SPIGenericResultCallback getCallback() { return callback; }
    public void setCallback(SPWalletInterface.SPIGenericResultCallback callback) { this.callback = callback; }
}
