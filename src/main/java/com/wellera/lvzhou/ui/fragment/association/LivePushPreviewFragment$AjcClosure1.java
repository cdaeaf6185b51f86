/*
 * Runs the body of LivePushPreviewFragment's click handler when SingleClickAspect lets a click
 * through. It unpacks the fragment, the view and the join point from the state array, in that
 * order.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushPreviewFragment$AjcClosure1 extends AroundClosure {
    public LivePushPreviewFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LivePushPreviewFragment.onClick_aroundBody0((LivePushPreviewFragment) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
