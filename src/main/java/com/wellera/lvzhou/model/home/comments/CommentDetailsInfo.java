/*
 * Holds one comment thread for display: one parent comment plus the list of subset entries under
 * it. Both stay null until they are set.
 */
package com.wellera.lvzhou.model.home.comments;

import java.util.List;

/**
 * 评论详情实体
 */
public class CommentDetailsInfo {

    private ParentModel parent;

    private List<SubsetModel> subset;

    public ParentModel getParent() {
        return parent;
    }

    public void setParent(ParentModel parent) {
        this.parent = parent;
    }

    public List<SubsetModel> getSubset() {
        return subset;
    }

    public void setSubset(List<SubsetModel> subset) {
        this.subset = subset;
    }

}
