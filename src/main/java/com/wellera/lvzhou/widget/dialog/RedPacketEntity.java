package com.wellera.lvzhou.widget.dialog;

/**
 * What the red packet dialog shows: the claimer's name, avatar and the amount claimed.
 */
public class RedPacketEntity {

    public String name;
    public String avatar;
    public String number;

    public RedPacketEntity(String name, String avatar, String number) {
        this.name = name;
        this.avatar = avatar;
        this.number = number;
    }
}
