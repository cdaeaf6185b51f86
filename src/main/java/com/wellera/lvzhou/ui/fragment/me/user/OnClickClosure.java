/*
 * Carries a fragment, its clicked view and the click join point so that, when the click aspect
 * proceeds, run hands all three to UserInfoFragment.onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] largs) {
        super(largs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        UserInfoFragment.onClickBody(((UserInfoFragment)state[0]), ((View)state[1]), ((JoinPoint)state[2]));
        return null;
    }
}
