/*
 * A String stack that inherits Stack's synchronized push and pop. toString is synchronized too, so
 * it locks the same instance those methods use.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.util.Stack;

/**
 * fragment显示管理器
 */

public class FragmentsVisible extends Stack<String> {
    private StringBuilder fragments_visible;

    public StringBuilder getFragments_visible() {
        return (StringBuilder) x.l(4000,this);
    }

    @Override
    public synchronized String toString() {
        return (String) x.l(4001,this);
    }
}
