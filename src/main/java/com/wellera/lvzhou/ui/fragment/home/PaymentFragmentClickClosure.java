/*
 * Closure given to SingleClickAspect for PaymentFragment clicks; run ignores its args and forwards
 * the stored fragment, view and JoinPoint to PaymentFragment.onViewClickedAround.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaymentFragmentClickClosure extends AroundClosure {
	public PaymentFragmentClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = getState();
		{
			PaymentFragment.onViewClickedAround((PaymentFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
