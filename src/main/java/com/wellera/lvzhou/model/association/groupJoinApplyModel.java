package com.wellera.lvzhou.model.association;

/**
 * Answer of a join or tourist request: status "0" pending, "1" approved, "2" rejected.
 */
public class groupJoinApplyModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
