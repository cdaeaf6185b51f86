/*
 * Holds the state of one liveness identity check: a ticket string, the callback to report to, an
 * int type and a wallet-inner flag, each with a plain getter and setter. The constructor fills
 * only the ticket and the callback, so type stays 0 and walletInner stays false until their
 * setters run.
 */
package com.velvilor.wallet.face.service;

import com.velvilor.wallet.api.SPWalletInterface;

public class SPLiveIdentityService {
    private SPWalletInterface.SPIGenericResultCallback callback;
    // 票据号
    private String bioassayTicket;
    private int type;
    private boolean walletInner;

    /**
     * Nothing is checked here, so a null ticket or callback is stored as given.
     */
    public SPLiveIdentityService(String bioassayTicket, SPWalletInterface.SPIGenericResultCallback identityCheckCallback){
        this.callback = identityCheckCallback;
        this.bioassayTicket = bioassayTicket;
    }
    public SPWalletInterface.SPIGenericResultCallback getCallback() {
        return callback;
    }

    public void setCallback(SPWalletInterface.SPIGenericResultCallback callback) {
        this.callback = callback;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBioassayTicket() {
        return bioassayTicket;
    }

    public void setBioassayTicket(String bioassayTicket) {
        this.bioassayTicket = bioassayTicket;
    }

    public boolean isWalletInner() {
        return walletInner;
    }

    public void setWalletInner(boolean walletInner) {
        this.walletInner = walletInner;
    }
}
