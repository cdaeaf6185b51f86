package com.wellera.lvzhou.model;

/**
 * A user card handed to the contact search as JSON (content, targetId, name, id).
 */
public class ShareJsonModel {
    private String content;
    private String targetId;
    private String name;
    private String id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
