/*
 * Carries the fragment, the clicked view and the join point from TicketListsFragment.onClick into
 * SingleClickAspect; when the aspect proceeds, run unpacks that state in the same order and calls
 * onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TicketListsFragmentClickClosure extends AroundClosure {
    public TicketListsFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        TicketListsFragment.onClickBody((TicketListsFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
