/*
 * Runs the click body for ChatSettingFragment when SingleClickAspect proceeds, using the fragment
 * and join point stored in its state.
 */
package com.wellera.lvzhou.ui.fragment.me;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatSettingFragment$AjcClosure1 extends AroundClosure {
    public ChatSettingFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 must be the fragment and index 1 the join point, as onClick packs them.
        ChatSettingFragment.onClick_aroundBody0((ChatSettingFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
