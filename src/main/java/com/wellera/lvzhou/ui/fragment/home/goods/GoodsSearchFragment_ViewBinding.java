/*
 * Butter Knife binding for GoodsSearchFragment: the constructor assigns search_view to
 * mSearchView, and unbind nulls it and the held target.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.searchview.SearchView;

public class GoodsSearchFragment_ViewBinding implements Unbinder {
    private GoodsSearchFragment target;

    public GoodsSearchFragment_ViewBinding(GoodsSearchFragment target, View source) {
        this.target = target;

        // Throws if search_view is absent from source or is not a SearchView.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        GoodsSearchFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
    }
}
