/*
 * AspectJ around-closure whose run unpacks the stored fragment and join point and calls
 * SwitchAccountFragment.handleClick.
 */
package com.wellera.lvzhou.ui.fragment.me;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchAccountFragmentClickClosure extends AroundClosure {

    public SwitchAccountFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SwitchAccountFragment.handleClick((SwitchAccountFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
