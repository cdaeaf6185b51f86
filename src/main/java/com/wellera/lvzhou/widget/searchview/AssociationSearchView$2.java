/*
 * Back-button listener for AssociationSearchView whose click goes through SingleClickAspect before
 * the real body runs. onClick builds a join point, packs this listener, the view and that point
 * into an AjcClosure1 and gives it to the aspect's around advice. The closure calls
 * onClick_aroundBody0 only when the advice proceeds.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AssociationSearchView$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static { initJoinPoints(); }
    final AssociationSearchView owner;
    AssociationSearchView$2(final AssociationSearchView searchView) { owner = searchView; }

    public void onClick(final View v) {
        try { JoinPoint point = Factory.makeJP(AssociationSearchView$2.joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] arr = { this, v, point }; aspect.aroundJoinPoint(new AssociationSearchView$2$AjcClosure1(arr).linkClosureAndJoinPoint(69648)); } catch (Throwable t) { throw rethrow(t); } }
    /**
     * Does nothing when no BCallBack was set through setOnClickBack.
     */
    static final void onClick_aroundBody0(final AssociationSearchView$2 listener, final View v, final JoinPoint joinPoint) {
        if (listener.owner.bCallBack != null) {
            listener.owner.bCallBack.BackAction();
        }
    }
    private static void initJoinPoints() { Factory factory = new Factory("AssociationSearchView.java", AssociationSearchView$2.class);
        AssociationSearchView$2.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.AssociationSearchView$2", "android.view.View", "v", "", "void"), 177); }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; } }
