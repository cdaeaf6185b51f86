/*
 * Lets SingleClickAspect run the fans page's close handler. state[0] is the fragment and state[1]
 * the join point, and run casts them back in that order for onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FansMessageFragment$AjcClosure1 extends AroundClosure {
  public FansMessageFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    FansMessageFragment.onClickBody((FansMessageFragment) this.state[0], (JoinPoint) this.state[1]);
    return null;
  }
}
