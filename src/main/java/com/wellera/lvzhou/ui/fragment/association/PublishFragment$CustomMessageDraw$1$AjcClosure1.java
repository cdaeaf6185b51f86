/*
 * Closure that SingleClickAspect's around advice runs when a share-card click is let through; it
 * unpacks the listener, view and join point from its state array and calls that listener's click
 * body.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishFragment$CustomMessageDraw$1$AjcClosure1 extends AroundClosure {
   public PublishFragment$CustomMessageDraw$1$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      PublishFragment$CustomMessageDraw$1.onClick_aroundBody0((PublishFragment$CustomMessageDraw$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
