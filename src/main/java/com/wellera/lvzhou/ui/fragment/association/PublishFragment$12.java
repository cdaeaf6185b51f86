/*
 * Click listener for the open-live action in the chat input panel. onClick packs itself, the
 * clicked view and a join point into a PublishFragment$12$AjcClosure1, and SingleClickAspect
 * decides whether the body runs. The body opens BuyFunctionHtmlFragment and then hides the chat
 * keyboard.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishFragment$12 implements View.OnClickListener {
   /**
    * Built once by ajc$preClinit in the static initializer, so it is set before any onClick passes
    * it to makeJP.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   final PublishFragment fragment;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishFragment.java", PublishFragment$12.class);
      ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.association.PublishFragment$12",
                  "android.view.View", "v", "", "void"), 953);
   }

   PublishFragment$12(PublishFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Reached only when the aspect proceeds; the fragment is started first, then the chat input's
    * soft keyboard is hidden.
    */
   static final void onClick_aroundBody0(PublishFragment$12 listener, View view, JoinPoint joinPoint) {
      listener.fragment.start(BuyFunctionHtmlFragment.newInstance());
      listener.fragment.mChatLayout.getInputLayout().hideSoftInput();
   }

   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, v, joinPoint};
         aspect.aroundJoinPoint((new PublishFragment$12$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   /**
    * Throws any Throwable unchecked, so a checked exception from the advice leaves onClick
    * unwrapped despite its signature.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
