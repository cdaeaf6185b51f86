/*
 * Closure that SingleClickAspect's around advice runs when a click on iv_life is let through; it
 * unpacks fragment, view and join point and calls PublishFragment's click body.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishFragment$AjcClosure1 extends AroundClosure {
   public PublishFragment$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      PublishFragment.onClick_aroundBody0((PublishFragment)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
