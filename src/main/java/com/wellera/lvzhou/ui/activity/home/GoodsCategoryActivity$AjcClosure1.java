/*
 * Wraps a deferred call to GoodsCategoryActivity.onClick_aroundBody0 so an around advice can
 * decide whether to run it. state holds the activity at index 0 and the join point at index 1.
 */
package com.wellera.lvzhou.ui.activity.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsCategoryActivity$AjcClosure1 extends AroundClosure {
    public GoodsCategoryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsCategoryActivity.onClick_aroundBody0((GoodsCategoryActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
