package com.wellera.lvzhou.model;

/**
 * A complaint as the server stored it (UserApi.addComplaint); the screen checks content against what it sent.
 */
public class ComplainModel {
    private String content;

    public String getContent() {
        return content;
    }
}
