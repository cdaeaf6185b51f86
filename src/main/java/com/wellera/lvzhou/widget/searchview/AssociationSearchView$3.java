/*
 * Clear-history button listener whose click goes through SingleClickAspect's around advice. The
 * advice runs onClick_aroundBody0 by way of AjcClosure1 when it proceeds. That body only opens an
 * AlertDialog, and the stored history is changed only in the dialog's positive-button handler.
 */
package com.wellera.lvzhou.widget.searchview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AssociationSearchView$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static { initJoinPoints(); }
    final AssociationSearchView owner;
    AssociationSearchView$3(final AssociationSearchView searchView) { owner = searchView; }

    public void onClick(final View v) {
        // The static join point is built in the static block, so it is ready before the first
        // click.
        try { JoinPoint point = Factory.makeJP(AssociationSearchView$3.joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] arr = { this, v, point }; aspect.aroundJoinPoint(new AssociationSearchView$3$AjcClosure1(arr).linkClosureAndJoinPoint(69648)); } catch (Throwable t) { throw rethrow(t); } }
    /**
     * Deletes all history once the user confirms in a dialog. It also puts the tag layout back into limited
     * display, so the arrow logic starts collapsed again.
     */
    static final void onClick_aroundBody0(final AssociationSearchView$3 listener, final View v, final JoinPoint joinPoint) { new AlertDialog.Builder(v.getContext()).setMessage("确定要删除全部历史记录？")
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            // Cancel has a null listener, so it just closes the dialog and keeps the records.
            // setLimit runs before the delete. The tag layout is therefore already limited if the
            // delete makes the DAO fire the change callback that AssociationSearchView.init
            // registers, which reloads the list.
            public void onClick(final DialogInterface dialog, final int which) {
        listener.owner.tagFlowLayout.setLimit(true);
        listener.owner.mRecordsDao.deleteUsernameAllRecords(); } }).show(); }
    private static void initJoinPoints() { Factory factory = new Factory("AssociationSearchView.java", AssociationSearchView$3.class);
        AssociationSearchView$3.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.AssociationSearchView$3", "android.view.View", "v", "", "void"), 190); }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T { throw (T) ex; } }
