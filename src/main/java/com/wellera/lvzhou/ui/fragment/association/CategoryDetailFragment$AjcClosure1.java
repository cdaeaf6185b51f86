/*
 * Bridges SingleClickAspect back to the fragment's click handler: run ignores its argument, casts
 * the state array built in CategoryDetailFragment.onClick (fragment, view, join point) and calls
 * onClick_aroundBody0.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryDetailFragment$AjcClosure1 extends AroundClosure {
   public CategoryDetailFragment$AjcClosure1(Object[] args) { super(args);
 }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CategoryDetailFragment.onClick_aroundBody0((CategoryDetailFragment) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   
}
}
