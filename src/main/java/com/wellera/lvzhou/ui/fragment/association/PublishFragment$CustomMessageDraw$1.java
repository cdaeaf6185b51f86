/*
 * Click listener attached to each drawn share-card message. It keeps the CustomMessageDraw and the
 * card it was drawn for, and passes clicks through SingleClickAspect. The body asks the outer
 * fragment to open that card user's profile.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.im.bean.ImCardBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishFragment$CustomMessageDraw$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   final PublishFragment.CustomMessageDraw draw;
   /**
    * Card captured when the message view was drawn, so each card view opens its own user rather
    * than the most recently drawn one.
    */
   final ImCardBean imCardBean;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishFragment.java", PublishFragment$CustomMessageDraw$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                  "com.wellera.lvzhou.ui.fragment.association.PublishFragment$CustomMessageDraw$1", "android.view.View",
                  "v", "", "void"), 870);
   }

   PublishFragment$CustomMessageDraw$1(PublishFragment.CustomMessageDraw draw, ImCardBean imCardBean) {
      this.draw = draw;
      this.imCardBean = imCardBean;
   }

   static final void onClick_aroundBody0(PublishFragment$CustomMessageDraw$1 listener, View view, JoinPoint joinPoint) {
      // openCardProfile is the package-visible route to the fragment's private
      // startFriendProfile(ImCardBean).
      PublishFragment.openCardProfile(listener.draw.getFragment(), listener.imCardBean);
   }

   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, v, joinPoint};
         aspect.aroundJoinPoint((new PublishFragment$CustomMessageDraw$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   /**
    * Throws any Throwable unchecked, so checked exceptions from the advice leave onClick unchanged
    * despite its signature.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
