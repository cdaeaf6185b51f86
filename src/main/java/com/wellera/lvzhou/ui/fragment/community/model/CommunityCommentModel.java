/*
 * Serializable holder for one page of community comments: a list of CommentItemInfo items plus
 * link and meta objects, read and written through plain getters and setters that store and return
 * the references as given.
 */
package com.wellera.lvzhou.ui.fragment.community.model;

import com.wellera.lvzhou.model.shop.LinksModel;
import com.wellera.lvzhou.model.other.MetaModel;

import java.io.Serializable;
import java.util.List;

public class CommunityCommentModel implements Serializable {

    private LinksModel _links;
    private MetaModel _meta;
    /**
     * Null until setItems is called; the getter hands back the same list object, so changes to it
     * show through.
     */
    private List<CommentItemInfo> items;

    public LinksModel get_links() {
        return _links;
    }

    public void set_links(LinksModel _links) {
        this._links = _links;
    }

    public MetaModel get_meta() {
        return _meta;
    }

    public void set_meta(MetaModel _meta) {
        this._meta = _meta;
    }

    public List<CommentItemInfo> getItems() {
        return items;
    }

    public void setItems(List<CommentItemInfo> items) {
        this.items = items;
    }
}
