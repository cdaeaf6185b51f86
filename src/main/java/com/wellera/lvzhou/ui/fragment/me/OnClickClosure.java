package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of the fragment in state[0]: CreateShopFragment.onClickBody or
 * CreateLeafletFragment.handleClick. state must hold the fragment, view and join point in that order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof CreateShopFragment) {
            CreateShopFragment.onClickBody((CreateShopFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        CreateLeafletFragment.handleClick((CreateLeafletFragment) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
