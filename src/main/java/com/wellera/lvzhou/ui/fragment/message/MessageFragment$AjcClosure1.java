/*
 * Lets SingleClickAspect proceed into MessageFragment.onClick_aroundBody0, unpacking the fragment,
 * clicked view and join point from its state array.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageFragment$AjcClosure1 extends AroundClosure {
  public MessageFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MessageFragment.onClick_aroundBody0((MessageFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
