/*
 * Lets SingleClickAspect invoke CommercialTenantFragment's click body later, as an around-advice
 * closure that holds the arguments of one click.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommercialTenantFragment$AjcClosure1 extends AroundClosure {
    public CommercialTenantFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order here must match the array built in onClick: fragment, clicked view, join
        // point.
        Object[] state = this.state;
        CommercialTenantFragment fragment = (CommercialTenantFragment) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        CommercialTenantFragment.onClick_aroundBody0(fragment, v, joinPoint);
        return null;
    }
}
