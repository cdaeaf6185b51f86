package com.velvilor.analytics.data;

import androidx.room.PrimaryKey;

/**
 * One stored analytics event: its row id and its (encrypted) message.
 */
public class EventData {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String eventMessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }
}
