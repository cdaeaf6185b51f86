/*
 * Expand-arrow listener whose click goes through SingleClickAspect. The body in
 * onClick_aroundBody0 runs through AjcClosure1 when the advice proceeds. The body turns off the
 * tag limit and refreshes the adapter so that every loaded record is laid out.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AssociationSearchView$7 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static { initJoinPoints(); }
    final AssociationSearchView owner;
    AssociationSearchView$7(final AssociationSearchView searchView) { owner = searchView; }

    public void onClick(final View v) {
        try { JoinPoint point = Factory.makeJP(AssociationSearchView$7.joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] arr = { this, v, point }; aspect.aroundJoinPoint(new AssociationSearchView$7$AjcClosure1(arr).linkClosureAndJoinPoint(69648)); } catch (Throwable t) { throw rethrow(t); } }
    static final void onClick_aroundBody0(final AssociationSearchView$7 listener, final View v, final JoinPoint joinPoint) { listener.owner.tagFlowLayout.setLimit(false);
        // The refresh lays the tags out again. The global layout listener in AssociationSearchView
        // then finds isLimit false and hides the arrow.
        listener.owner.mRecordsAdapter.notifyDataChanged(); }
    /**
     * Runs once from the static block, so joinPoint is set before any click.
     */
    private static void initJoinPoints() { Factory factory = new Factory("AssociationSearchView.java", AssociationSearchView$7.class);
        AssociationSearchView$7.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.AssociationSearchView$7", "android.view.View", "v", "", "void"), 282); }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; } }
