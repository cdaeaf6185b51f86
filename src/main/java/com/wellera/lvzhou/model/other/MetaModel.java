package com.wellera.lvzhou.model.other;

import java.io.Serializable;

/**
 * The paging of a list answer ("_meta"): totalCount items in pageCount pages of perPage.
 */
public class MetaModel implements Serializable {
    private int totalCount;
    private int pageCount;
    private int currentPage;
    private int perPage;

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }
}
