/*
 * Sorts contacts by their sort-letter string and puts every "#" entry after all the others. Two
 * "#" entries compare equal, so a stable sort such as Collections.sort keeps their order.
 */
package com.wellera.lvzhou.util;

import com.wellera.lvzhou.model.im.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean hash1 = "#".equals(o1.getSortLetters());
        boolean hash2 = "#".equals(o2.getSortLetters());
        if (hash1 || hash2) {
            return hash1 == hash2 ? 0 : (hash1 ? 1 : -1);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
