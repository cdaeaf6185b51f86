/*
 * Carries the fragment, the clicked view and the join point from ShoppingTrolleyFragment.onClick
 * into SingleClickAspect; when the aspect proceeds, run unpacks that state in the same order and
 * calls onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingTrolleyFragmentClickClosure extends AroundClosure {
    public ShoppingTrolleyFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        ShoppingTrolleyFragment.onClickBody((ShoppingTrolleyFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
