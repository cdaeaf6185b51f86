/*
 * One page of the blacklist with its paging metadata; Gson fills meta from the "_meta" key through
 * SerializedName.
 */
package com.wellera.lvzhou.model.me;

import com.google.gson.annotations.SerializedName;
import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of the blacklist (UserApi.getBlackList).
 */
public class BlackInfo {
    private List<BlackModel> items;
    @SerializedName("_meta")
    private MetaModel meta;

    public List<BlackModel> getItems() {
        return items;
    }

    public MetaModel getMeta() {
        return meta;
    }
}
