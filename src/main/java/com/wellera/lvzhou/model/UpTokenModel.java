package com.wellera.lvzhou.model;

/**
 * The upload token the server issues for the file store (Api.getUpToken).
 */
public class UpTokenModel {
    private String upToken;

    public String getUpToken() {
        return upToken;
    }
}
