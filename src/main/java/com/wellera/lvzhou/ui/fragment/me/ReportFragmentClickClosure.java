/*
 * AspectJ around-closure for ReportFragment clicks; run ignores its args, unpacks the stored state
 * (fragment, view, join point) and calls ReportFragment.handleClick.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportFragmentClickClosure extends AroundClosure {

    public ReportFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ReportFragment.handleClick((ReportFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
