package com.velvilor.wallet.api;

/**
 * What the host passes to SPWalletApi.initWallet: its app id (also the token app id the wallet's
 * server knows it by), the signed-in user's uhid and token, its theme and the server environment.
 */
public class SPBaseWalletParam {
    private String appId;
    private String tokenAppId;
    private String uhid;
    private String userToken;
    private String unionid;
    private String appTheme;
    private int environment;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getTokenAppId() { return tokenAppId != null ? tokenAppId : appId; }
    public void setTokenAppId(String tokenAppId) { this.tokenAppId = tokenAppId; }
    public String getUhid() { return uhid; }
    public void setUhid(String uhid) { this.uhid = uhid; }
    public String getUserToken() { return userToken; }
    public void setUserToken(String userToken) { this.userToken = userToken; }
    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
    public String getAppTheme() { return appTheme; }
    public void setAppTheme(String appTheme) { this.appTheme = appTheme; }
    public int getEnvironment() { return environment; }
    public void setEnvironment(int environment) { this.environment = environment; }
}
