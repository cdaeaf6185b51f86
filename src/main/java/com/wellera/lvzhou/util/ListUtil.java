/*
 * Treats null and an empty collection alike. isNotEmpty is the plain negation, so it is true only
 * for a non-null list with at least one element.
 */
package com.wellera.lvzhou.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks of lists.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
