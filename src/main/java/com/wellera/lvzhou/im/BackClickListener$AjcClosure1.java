/*
 * Carries the listener, the view and the join point into the around advice, and replays the back
 * click with them when the advice proceeds.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListener$AjcClosure1 extends AroundClosure {
    public BackClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order (listener, view, join point) must match the array built in
        // BackClickListener.onClick.
        BackClickListener.onClick_aroundBody0((BackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
