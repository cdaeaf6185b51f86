/*
 * Wraps the listener, view and join point of one search button click, and runs
 * SearchClickListener.handleSearchClick with them when the click aspect proceeds.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickClosure extends AroundClosure {
    public SearchClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchClickListener.handleSearchClick((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
