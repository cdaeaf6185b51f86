/*
 * Connects AssistanceFragment's toolbar and mWebView fields to the views with the matching ids in
 * the inflated layout, then clears them again on unbind.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AssistanceFragment_ViewBinding implements Unbinder {
    private AssistanceFragment target;

    public AssistanceFragment_ViewBinding(AssistanceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // layout must contain both views.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_main, "field 'mWebView'", ProgressWebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.web_view_toolbar, "field 'toolbar'", ActionBarCommon.class);
    }

    @Override
    public void unbind() {
        AssistanceFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.toolbar = null;
    }
}
