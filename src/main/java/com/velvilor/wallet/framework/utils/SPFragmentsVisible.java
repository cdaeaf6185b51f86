/*
 * Holds a stack of fragment names and renders it from bottom to top as a chain: pushing A then B
 * gives "A->B->". The result is logged and cached for getFragments_visible, which returns null
 * until toString has run.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.core.appertizers.SPLog;

import java.util.Stack;

public class SPFragmentsVisible extends Stack<String> {
    private StringBuilder fragments_visible;

    public StringBuilder getFragments_visible() {
        return fragments_visible;
    }

    @Override
    public synchronized String toString() {
        fragments_visible = new StringBuilder();
        for (String frag : this) {
            fragments_visible.append(frag + "->");
        }
        SPLog.d("tang", "FragmentsVisible: " + fragments_visible.toString());
        return fragments_visible.toString();
    }
}
