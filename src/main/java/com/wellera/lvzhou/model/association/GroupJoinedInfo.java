package com.wellera.lvzhou.model.association;

import java.io.Serializable;
import java.util.List;

/**
 * Members of a group (joined, muted, blacklisted ... lists).
 */
public class GroupJoinedInfo implements Serializable {

    private List<UserModel> items;

    public List<UserModel> getItems() {
        return items;
    }

    public void setItems(List<UserModel> items) {
        this.items = items;
    }
}
