/*
 * Runs a search when the search button is tapped, routing the click through SingleClickAspect
 * first. If the aspect proceeds, handleSearchClick reads the text field and saves the trimmed text
 * as a history record when it is not empty. It then passes the trimmed text to the search
 * callback.
 */
package com.wellera.lvzhou.widget.searchview;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {
    final SearchView searchView;
    private static JoinPoint.StaticPart clickJoinPoint;

    SearchClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * Like the Enter key path, this stores only non-blank text and hands the text to the search
     * callback.
     */
    static final void handleSearchClick(SearchClickListener listener, View v, JoinPoint joinPoint) {
        // Trimming turns input made only of spaces into an empty string; for example, three spaces
        // are not stored, but the callback still receives "".
        String trim = listener.searchView.etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            listener.searchView.mRecordsDao.addRecords(trim);
        }
        // The callback runs even for empty text, so the receiver must handle a blank query;
        // nothing happens if no callback was set.
        if (listener.searchView.mCallBack != null) {
            listener.searchView.mCallBack.SearchAction(trim);
        }

    }

    // 经 SingleClickAspect 包装以防止重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint((new SearchClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("SearchView.java", SearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.SearchView$5", "android.view.View", "v", "", "void"), 262);
    }

    static {
        preClinit();
    }
}
