/*
 * Holds the state of one identity check: the bioassay ticket, the result callback, an auth type
 * and a wallet-inner flag. The constructor sets only the ticket and callback. Until the setters
 * are called, type is 0 and walletInner is false.
 */
package com.velvilor.wallet.ksface.service;

import com.velvilor.wallet.api.SPWalletInterface;

public class SPLiveIdentityService {

    private SPWalletInterface.SPIGenericResultCallback callback;
    private String bioassayTicket;
    /**
     * Auth type, in the same int form that the event helpers write as "type".
     */
    private int type;
    /**
     * When true, the event helpers add buttonType "Native" to their analytics maps.
     */
    private boolean walletInner;

    public SPLiveIdentityService(String bioassayTicket, SPWalletInterface.SPIGenericResultCallback identityCheckCallback) {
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
