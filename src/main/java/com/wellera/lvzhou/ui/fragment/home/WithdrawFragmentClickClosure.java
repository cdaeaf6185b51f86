/*
 * Closure given to SingleClickAspect for WithdrawFragment clicks; run ignores its args and passes
 * the stored fragment, view and JoinPoint to WithdrawFragment.onClickAround.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithdrawFragmentClickClosure extends AroundClosure {
	public WithdrawFragmentClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = getState();
		{
			WithdrawFragment.onClickAround((WithdrawFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
