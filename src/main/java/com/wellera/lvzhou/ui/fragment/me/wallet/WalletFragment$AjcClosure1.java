/*
 * Holds the fragment and join point that SingleClickAspect needs to run the wallet click handler
 * later. The state array holds fragment, view and join point in that order, and run casts each
 * slot back before calling onClickBody.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WalletFragment$AjcClosure1 extends AroundClosure {
  public WalletFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    WalletFragment.onClickBody((WalletFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
