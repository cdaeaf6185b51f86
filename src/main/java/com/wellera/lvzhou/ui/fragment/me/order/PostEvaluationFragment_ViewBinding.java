/*
 * Binds the toolbar view of PostEvaluationFragment and clears it again on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class PostEvaluationFragment_ViewBinding implements Unbinder {
    private PostEvaluationFragment target;

    @UiThread
    public PostEvaluationFragment_ViewBinding(PostEvaluationFragment target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.toolbar view of type ActionBarCommon, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    }

    @Override
    public void unbind() {
        PostEvaluationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind call throws
        // IllegalStateException.
        this.target = null;

        target.toolbar = null;
    }
}
