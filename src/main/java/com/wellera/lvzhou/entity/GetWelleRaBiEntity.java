package com.wellera.lvzhou.entity;

/**
 * Answer to claiming a coupon coin's prize (status 1 claimed, 0 needs the e-signing form, else
 * message) and to the e-signing form (evisaUrl, the page to sign on).
 */
public class GetWelleRaBiEntity {

    private int status;
    private String message;
    private String evisaUrl;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEvisaUrl() {
        return evisaUrl;
    }
}
