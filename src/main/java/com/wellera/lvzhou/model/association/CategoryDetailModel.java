package com.wellera.lvzhou.model.association;

/**
 * Answer of CategoryApi.getCategoryLists(auth, page, pageSize) and getCategoryDetails; no caller
 * reads it.
 */
public class CategoryDetailModel {
}
