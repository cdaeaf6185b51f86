package com.velvilor.wallet.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the home grid and its entries.
 */
public class SPCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categoryName;
    public List<SPSubApp> subAppList;
}
