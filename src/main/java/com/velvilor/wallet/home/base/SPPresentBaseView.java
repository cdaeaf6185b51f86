package com.velvilor.wallet.home.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A home view that owns a presenter: it is created with the view and attached to it, and again
 * by bindPresenter once the view has what the presenter is built with; UnbindView detaches it.
 */
public abstract class SPPresentBaseView<P extends SPBasePresenter> extends LinearLayout {
    protected P iPresenter;

    public SPPresentBaseView(Context context) {
        super(context);
        bindPresenter();
    }

    public SPPresentBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindPresenter();
    }

    public SPPresentBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindPresenter();
    }

    @SuppressWarnings("unchecked")
    protected void bindPresenter() {
        iPresenter = createPresenter();
        if (iPresenter != null) {
            iPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    public void UnbindView() {
        if (iPresenter != null) {
            iPresenter.detachView();
        }
    }
}
