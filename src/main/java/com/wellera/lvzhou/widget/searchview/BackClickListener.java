/*
 * Handles taps on the search view's back button by routing each click through SingleClickAspect
 * before the view's back callback is reached. onClick builds a join point from the static part
 * prepared in the class initializer, packs itself, the view and that join point into a
 * BackClickClosure, and passes it to the aspect. The real work in handleBackClick runs only if the
 * aspect proceeds.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final SearchView searchView;
    private static JoinPoint.StaticPart clickJoinPoint;

    BackClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    static final void handleBackClick(BackClickListener listener, View v, JoinPoint joinPoint) {
        // The back callback is optional; if none was set through setOnClickBack, the click does
        // nothing.
        if (listener.searchView.bCallBack != null) {
            listener.searchView.bCallBack.BackAction();
        }

    }

    // 经 SingleClickAspect 包装以防止重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint((new BackClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("SearchView.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.SearchView$2", "android.view.View", "v", "", "void"), 185);
    }

    static {
        preClinit();
    }
}
