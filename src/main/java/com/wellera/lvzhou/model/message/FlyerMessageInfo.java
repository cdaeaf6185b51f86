/*
 * Holds the rows of one flyer-ranking page; toString reports how many rows there are rather than
 * their contents.
 */
package com.wellera.lvzhou.model.message;

import java.util.List;

/**
 * A page of the flyer ranking (MessageApi.getLeafletList).
 */
public class FlyerMessageInfo {
    private List<FlyerMessageModel> items;

    public List<FlyerMessageModel> getItems() {
        return items;
    }

    @Override
    public String toString() {
        // A missing list prints as 0, so logging never throws: items == null gives
        // FlyerMessageInfo{items=0}.
        return "FlyerMessageInfo{items=" + (items == null ? 0 : items.size()) + "}";
    }
}
