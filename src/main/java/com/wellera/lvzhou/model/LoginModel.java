/*
 * Holds the result of a login: an access token, an IM identifier and user signature, a lifetime
 * value and three sft_ values. Each sits behind a plain getter and setter with no checks or
 * defaults, so any field the source omits stays null, or 0 for expires.
 */
package com.wellera.lvzhou.model;

public class LoginModel {

    //"access_token":"用户登录并授权之后，获取的令牌",
    //"im_identifier":"腾讯云IM的用户名",
    //"userSig":"腾讯云IM的用户签名",
    //"expires":"过期时间，以秒为单位"
    private String accessToken;
    private String imIdentifier;
    /**
     * Unlike its neighbours this field starts with a capital letter. The setter assigns it without
     * this., which works because the parameter name differs only in case.
     */
    private String UserSig;
    /**
     * An int, so it reads 0 when never set, and a value above Integer.MAX_VALUE cannot be held.
     */
    private int expires;
    /**
     * The three sft_ fields are stored and returned unchanged, with no validation.
     */
    private String sft_unionId;
    private String sft_uhId;
    private String sft_realNaInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getImIdentifier() {
        return imIdentifier;
    }

    public void setImIdentifier(String imIdentifier) {
        this.imIdentifier = imIdentifier;
    }

    public String getUserSig() {
        return UserSig;
    }

    public void setUserSig(String userSig) {
        UserSig = userSig;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public String getSft_unionId() {
        return sft_unionId;
    }

    public void setSft_unionId(String sft_unionId) {
        this.sft_unionId = sft_unionId;
    }

    public String getSft_uhId() {
        return sft_uhId;
    }

    public void setSft_uhId(String sft_uhId) {
        this.sft_uhId = sft_uhId;
    }

    public String getSft_realNaInfo() {
        return sft_realNaInfo;
    }

    public void setSft_realNaInfo(String sft_realNaInfo) {
        this.sft_realNaInfo = sft_realNaInfo;
    }
}
