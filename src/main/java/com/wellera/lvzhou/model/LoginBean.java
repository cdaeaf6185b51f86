/*
 * Plain data holder with nine string fields and one int field, each exposed through a getter and
 * setter with no validation or derived logic. Every field starts null, or 0 for expires, until its
 * setter runs.
 */
package com.wellera.lvzhou.model;

public class LoginBean {

    /**
     * The only field that starts with a capital letter. Its accessors are still named getUserSig
     * and setUserSig, and the setter can assign it without "this." because the parameter userSig
     * differs only in case.
     */
    private String UserSig;
    private String sft_unionId;
    private String sft_uhId;
    private String sft_realNaInfo;
    private String accessToken;
    private String im_token;
    private String fq_uid;
    private String un_uid;
    /**
     * Stays 0 until setExpires is called; no unit or range is checked here.
     */
    private int expires;
    private String imIdentifier;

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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getFq_uid() {
        return fq_uid;
    }

    public void setFq_uid(String fq_uid) {
        this.fq_uid = fq_uid;
    }

    public String getUn_uid() {
        return un_uid;
    }

    public void setUn_uid(String un_uid) {
        this.un_uid = un_uid;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }
}
