package com.wellera.lvzhou.model.association;

import java.util.List;

/**
 * Join or tourist requests of a group.
 */
public class ApplyInfo {

    private List<ApplyModel> items;

    public List<ApplyModel> getItems() {
        return items;
    }
}
