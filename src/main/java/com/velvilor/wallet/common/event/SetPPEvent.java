/*
 * Event holding a password ticket from the constructor; the from field stays null unless it is
 * assigned afterwards.
 */
package com.velvilor.wallet.common.event;

/**
 * @总览： 完善信息event
 */
public class SetPPEvent {

    public String mPWDTicket;
    public String from;

    public SetPPEvent(String mPWDTicket) {
        this.mPWDTicket = mPWDTicket;
    }
}
