/*
 * Click listener for the visitor switch that sends each click through SingleClickAspect before
 * changing whether only members may join. The static initializer builds one static join-point part
 * for onClick. On each click, onClick combines that part with the view into a join point, packs
 * listener, view and join point into a closure, and hands the closure to the aspect. The aspect
 * reaches onClick_aroundBody0 through the closure when it lets the click proceed.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CategoryDetailFragment$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final CategoryDetailFragment this$0;

   static  {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoryDetailFragment.java", CategoryDetailFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.association.CategoryDetailFragment$2", "android.view.View", "v", "", "void"), 208);
    }

    CategoryDetailFragment$2(CategoryDetailFragment this$0) {
        this.this$0 = this$0;
    }

    static final void onClick_aroundBody0(CategoryDetailFragment$2 listener, View view, JoinPoint joinPoint) {
        // The Switch has already flipped when the click arrives, so isChecked is the requested
        // state; isMembersOnly restores the old state if the request fails.
        listener.this$0.isMembersOnly(listener.this$0.visitorSwitch.isChecked());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new CategoryDetailFragment$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes checked throwables from the aspect through unchanged, without
            // wrapping them.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
