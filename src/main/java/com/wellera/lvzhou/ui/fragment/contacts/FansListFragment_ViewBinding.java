/*
 * A ButterKnife binder: the constructor finds the required FrameLayout contact_layout_follows in
 * the source view and stores it in the fragment's mContactLayout; unbind clears the field and
 * forgets the fragment.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class FansListFragment_ViewBinding implements Unbinder {
    private FansListFragment target;

    public FansListFragment_ViewBinding(FansListFragment target, View source) {
        this.target = target;

        target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout_follows, "field 'mContactLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FansListFragment target = this.target;
        // Because target was cleared on the first unbind, a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContactLayout = null;
    }
}
