/*
 * Bridges SingleClickAspect back to the members-only listener: run ignores its argument, casts the
 * state array built in CategoryDetailFragment$2.onClick (listener, view, join point) and calls
 * onClick_aroundBody0.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryDetailFragment$2$AjcClosure1 extends AroundClosure {
   public CategoryDetailFragment$2$AjcClosure1(Object[] args) { super(args);
 }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CategoryDetailFragment$2.onClick_aroundBody0((CategoryDetailFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   
}
}
