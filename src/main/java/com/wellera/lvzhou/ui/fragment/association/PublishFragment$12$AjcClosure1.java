/*
 * Closure that SingleClickAspect's around advice runs when a click is let through; it unpacks the
 * listener, view and join point from its state array and calls PublishFragment$12's click body.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishFragment$12$AjcClosure1 extends AroundClosure {
   public PublishFragment$12$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      PublishFragment$12.onClick_aroundBody0((PublishFragment$12)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
