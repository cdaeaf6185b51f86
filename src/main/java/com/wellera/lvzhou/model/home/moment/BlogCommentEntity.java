/*
 * Pairs one page of article comments with its paging metadata.
 */
package com.wellera.lvzhou.model.home.moment;

import com.google.gson.annotations.SerializedName;
import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * A page of article comments.
 */
public class BlogCommentEntity {
    private List<BlogCommentModel> items;
    /**
     * The JSON key starts with an underscore, and Gson's SerializedName maps it onto the field
     * meta.
     */
    @SerializedName("_meta")
    private MetaModel meta;

    public List<BlogCommentModel> getItems() {
        return items;
    }

    public MetaModel getMeta() {
        return meta;
    }
}
