/*
 * Closure passed to SingleClickAspect for HomeFragment clicks; run ignores its args and calls
 * HomeFragment.onClickAround with the fragment, view and JoinPoint stored, in that order, in its
 * state.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentClickClosure extends AroundClosure {
	public HomeFragmentClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = getState();
		{
			HomeFragment.onClickAround((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
