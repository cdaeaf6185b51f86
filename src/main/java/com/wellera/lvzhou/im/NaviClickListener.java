/*
 * Starts map navigation when the toolbar's right text is tapped, with each tap first routed
 * through SingleClickAspect. onClick packs listener, view and a join point built from the static
 * part into a NaviClickClosure, and navigation starts only if the aspect proceeds into it.
 * handleClick reads the coordinates and place name from the owning fragment at tap time, not when
 * the listener is made.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.im.utils.NaviUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.OnActionBarChildClickListener;

class NaviClickListener implements OnActionBarChildClickListener {
    final WebViewFragment owner;

    NaviClickListener(WebViewFragment owner){
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint((new NaviClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(NaviClickListener listener, View view, JoinPoint joinPoint) {
        // lat and lon are boxed Doubles that init fills together with showNavigation, and this
        // listener is installed only in that case.
        NaviUtils.openAMap(listener.owner.getActivity(), listener.owner.lat, listener.owner.lon, listener.owner.poiname);
    }

    // Rethrows any Throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("WebViewFragment.java", NaviClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.WebViewFragment$2", "android.view.View", "v", "", "void"), 151);
    }
}
