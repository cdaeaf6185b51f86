/*
 * Handles taps on the clear-all icon by passing each click through SingleClickAspect, which may or
 * may not go on to handleClearAllClick. That handler asks for confirmation in an AlertDialog. Only
 * the OK button deletes every stored record, and cancel closes the dialog with no change.
 */
package com.wellera.lvzhou.widget.searchview;

import android.app.AlertDialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearAllClickListener implements View.OnClickListener {
    final SearchView searchView;
    private static JoinPoint.StaticPart clickJoinPoint;

    ClearAllClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * The records are deleted only once the user confirms in a dialog.
     */
    static final void handleClearAllClick(ClearAllClickListener listener, View v, JoinPoint joinPoint) {
        new AlertDialog.Builder(v.getContext()).setMessage("确定要删除全部历史记录？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Turning the limit back on before deleting restores the collapsed mode that
                    // the more arrow's visibility depends on.
                    listener.searchView.tagFlowLayout.setLimit(true);
                    listener.searchView.mRecordsDao.deleteUsernameAllRecords();
                }).show();
    }

    // 经 SingleClickAspect 包装以防止重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint((new ClearAllClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable from the aspect, checked ones
     * included, leave onClick unchanged even though onClick declares none; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("SearchView.java", ClearAllClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.SearchView$3", "android.view.View", "v", "", "void"), 198);
    }

    static {
        preClinit();
    }
}
