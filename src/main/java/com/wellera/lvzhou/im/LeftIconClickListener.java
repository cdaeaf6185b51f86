/*
 * Handles taps on the fragment's toolbar left icon by popping the owning WebViewFragment, but
 * routes each tap through SingleClickAspect first. onClick builds a join point from the static
 * part set up in the static block and packs listener, view and join point into a
 * LeftIconClickClosure. The aspect gets that closure, and the pop happens only when the aspect
 * proceeds into it.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.OnActionBarChildClickListener;

class LeftIconClickListener implements OnActionBarChildClickListener {
    final WebViewFragment owner;

    LeftIconClickListener(WebViewFragment owner) {
        this.owner = owner;
    }

    /**
     * Body of the closure; view and join point are passed along but unused, only the owner is
     * popped.
     */
    static final void handleClick(LeftIconClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.pop();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint((new LeftIconClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect or the pop throws, checked or not, leaves onClick as is.
            throw rethrow(thrown);
        }
    }

    // Rethrows any Throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("WebViewFragment.java", LeftIconClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.WebViewFragment$1", "android.view.View", "v", "", "void"), 118);
    }
}
