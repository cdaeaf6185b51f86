/*
 * Plain holder of two strings, ext and fromClient, for card recognition. Unlike the response
 * classes here, it is not Serializable.
 */
package com.velvilor.wallet.bankmanager.bean;

public class OcrParms {

    private String ext;
    private String fromClient;

    public String getExt() {
        return ext;
    }

    public String getFromClient() {
        return fromClient;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFromClient(String fromClient) {
        this.fromClient = fromClient;
    }

    @Override
    public String toString() {
        // Quotes each value, so a null shows as 'null' and an empty string as ''.
        return "OcrParms{" +
                "ext='" + ext + '\'' +
                ", fromClient='" + fromClient + '\'' +
                '}';
    }
}
