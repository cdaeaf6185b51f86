package com.wellera.lvzhou.model.association;

/**
 * One request to join a group: status "0" pending, "1" approved, "2" rejected.
 */
public class ApplyModel {

    private String id;
    private String status;
    private UserModel user;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserModel getUser() {
        return user;
    }
}
