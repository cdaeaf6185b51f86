/*
 * Search-button listener whose click goes through SingleClickAspect's around advice. The advice
 * runs onClick_aroundBody0 through AjcClosure1 when it proceeds. The body follows the same
 * save-then-notify steps as the Enter key listener in AssociationSearchView, but it shows no
 * toast.
 */
package com.wellera.lvzhou.widget.searchview;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search-button listener wrapped by SingleClickAspect. It stores the trimmed query as a history
 * record and hands it to the search callback.
 */
class AssociationSearchView$5 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static { initJoinPoints(); }
    final AssociationSearchView owner;
    AssociationSearchView$5(final AssociationSearchView searchView) { owner = searchView; }

    public void onClick(final View v) {
        try { JoinPoint point = Factory.makeJP(AssociationSearchView$5.joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] arr = { this, v, point }; aspect.aroundJoinPoint(new AssociationSearchView$5$AjcClosure1(arr).linkClosureAndJoinPoint(69648)); } catch (Throwable t) { throw rethrow(t); } }
    /**
     * Like the Enter key path, this one saves only non-blank text and then calls ICallBack.
     */
    static final void onClick_aroundBody0(final AssociationSearchView$5 listener, final View v, final JoinPoint joinPoint) { String content = listener.owner.etSearch.getText().toString().trim();
        // Example: "  tea " becomes "tea", which is saved and passed on. "   " becomes "", which
        // is not saved, but the callback is still called with "".
        if (!TextUtils.isEmpty(content)) {
            listener.owner.mRecordsDao.addRecords(content); }
        // When setOnClickSearch was never called, mCallBack is null and the record is still saved.
        if (listener.owner.mCallBack != null) {
            listener.owner.mCallBack.SearchAction(content); } }
    private static void initJoinPoints() { Factory factory = new Factory("AssociationSearchView.java", AssociationSearchView$5.class);
        AssociationSearchView$5.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.AssociationSearchView$5", "android.view.View", "v", "", "void"), 255); }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; } }
