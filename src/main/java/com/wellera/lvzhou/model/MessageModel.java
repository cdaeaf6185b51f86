package com.wellera.lvzhou.model;

/**
 * The data of an action's answer that only reports a message (sms sent, password changed …).
 */
public class MessageModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
