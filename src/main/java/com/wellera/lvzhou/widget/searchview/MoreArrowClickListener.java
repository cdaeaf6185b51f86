/*
 * Expands the history list when its more arrow is tapped, with the click routed through
 * SingleClickAspect like the other search view buttons. handleMoreArrowClick clears the flow
 * layout's limit and asks the adapter to refresh, so all loaded records are laid out. On the next
 * layout pass SearchView hides the arrow, because the limit is now off.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoreArrowClickListener implements View.OnClickListener {
    final SearchView searchView;
    private static JoinPoint.StaticPart clickJoinPoint;

    MoreArrowClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    static final void handleMoreArrowClick(MoreArrowClickListener listener, View v, JoinPoint joinPoint) {
        listener.searchView.tagFlowLayout.setLimit(false);
        listener.searchView.mRecordsAdapter.notifyDataChanged();
    }

    // 经 SingleClickAspect 包装以防止重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint((new MoreArrowClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the static join point once, when the class loads; onClick reuses it for every click,
     * and only the per-click join point is new.
     */
    private static void preClinit() {
        Factory factory = new Factory("SearchView.java", MoreArrowClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.widget.searchview.SearchView$7", "android.view.View", "v", "", "void"), 289);
    }

    static {
        preClinit();
    }
}
