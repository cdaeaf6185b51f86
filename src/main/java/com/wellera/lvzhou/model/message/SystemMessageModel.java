package com.wellera.lvzhou.model.message;

/**
 * One system notice of the list; create_time is in seconds.
 */
public class SystemMessageModel {
    private String id;
    private String title;
    private String content;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
