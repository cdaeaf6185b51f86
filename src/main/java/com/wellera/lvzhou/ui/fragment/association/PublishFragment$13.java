/*
 * Click listener for the start-live action, which toggles pushing. Clicks pass through
 * SingleClickAspect, as in the open-live listener. The body either stops a running push or, when a
 * push address is known, opens LivePushPreviewFragment for a result that the fragment handles in
 * onFragmentResult.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishFragment$13 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   final PublishFragment fragment;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishFragment.java", PublishFragment$13.class);
      ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.association.PublishFragment$13",
                  "android.view.View", "v", "", "void"), 970);
   }

   PublishFragment$13(PublishFragment fragment) {
      this.fragment = fragment;
   }

   static final void onClick_aroundBody0(PublishFragment$13 listener, View view, JoinPoint joinPoint) {
      // Stores the action's label view on the fragment so initPushPreview and stopPublicsh can
      // later switch its text between start and stop.
      listener.fragment.liveTextView = (TextView)view.findViewById(R.id.textView);
      if(listener.fragment.isLiving) {
         listener.fragment.mChatLayout.getInputLayout().hideSoftInput();
         // Argument 0 stops the push but keeps the fragment on screen.
         listener.fragment.stopPublicsh(0);
         return;
      } else if(!StringUtils.isTrimEmpty(listener.fragment.rtmpUrl)) {
         listener.fragment.startForResult(LivePushPreviewFragment.newInstance(), 100);
      }

      listener.fragment.mChatLayout.getInputLayout().hideSoftInput();
   }

   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, v, joinPoint};
         aspect.aroundJoinPoint((new PublishFragment$13$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
