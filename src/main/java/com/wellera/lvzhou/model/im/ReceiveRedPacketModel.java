package com.wellera.lvzhou.model.im;

/**
 * The current user's claim on a shared order's red packet: who claimed, how much, the help id.
 */
public class ReceiveRedPacketModel {

    private String help_id;
    private String im_identifier;
    private String nickname;
    private String avatar;
    private String amount;

    public String getHelp_id() {
        return help_id;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }
}
