/*
 * Holds the fragment, the clicked view and the join point from onClick, and when the around advice
 * proceeds, run passes them to CommodityDetailFragment.onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommodityDetailFragment.onClickBody((CommodityDetailFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
