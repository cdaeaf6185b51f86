/*
 * Handles the toolbar back click for AssistanceFragment by passing each click through
 * SingleClickAspect. The static part of the join point is built once, when the class loads. Each
 * click then packs the listener, the view and a fresh join point into
 * BackClickListener$AjcClosure1, and the aspect decides whether to proceed. Proceeding runs
 * onClick_aroundBody0, which pops the fragment.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 * Toolbar back click; routed through SingleClickAspect to suppress repeated clicks.
 */
class BackClickListener implements OnActionBarChildClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AssistanceFragment fragment;

    static {
        // Runs at class load, so ajc$tjp_0 is set before any click can build a join point from it.
        ajc$preClinit();
    }

    BackClickListener(AssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The pop happens only if the aspect lets the closure proceed. Clicks it holds back do
            // nothing.
            aspect.aroundJoinPoint(new BackClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws passes on unchanged, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AssistanceFragment.java", BackClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.AssistanceFragment$1", "android.view.View", "v", "", "void"), 94);
    }

    /**
     * The real click body, reached only through the closure's run method.
     */
    static final void onClick_aroundBody0(BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        backClickListener.fragment.pop();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unwrapped and the return type
        // is never actually used.
        throw (T) thrown;
    }
}
