package com.wellera.lvzhou.entity;

/**
 * A report as the server stored it (UserApi.reportMessage); a non-empty content means it was taken.
 */
public class ReportMessageBean {
    private String content;

    public String getContent() {
        return content;
    }
}
