package com.velvilor.wallet.home.base;

import java.lang.ref.WeakReference;

/**
 * Base of the home presenters: holds its view weakly, so a released view is not kept alive.
 */
public class SPBasePresenter<V> {
    protected WeakReference<V> iView;

    public void attachView(V view) {
        iView = new WeakReference<>(view);
    }

    public void detachView() {
        if (iView != null) {
            iView.clear();
            iView = null;
        }
    }
}
