/*
 * Holds a notice's id, title, body and creation time as text, which toString prints together.
 */
package com.wellera.lvzhou.model.message;

/**
 * A system notice in full (MessageApi.getMessageDetails).
 */
public class SystemMessageDetailModel {
    private String id;
    private String title;
    private String content;
    private String create_time;

    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation, so this never throws.
        return "SystemMessageDetailModel{id=" + id + ", title=" + title + ", content=" + content
                + ", create_time=" + create_time + "}";
    }
}
