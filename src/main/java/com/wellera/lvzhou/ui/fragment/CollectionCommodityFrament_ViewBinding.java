/*
 * Binds the fragment's mRecyclerView to the recycler_community view and clears it on unbind.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class CollectionCommodityFrament_ViewBinding implements Unbinder {
    private CollectionCommodityFrament target;

    public CollectionCommodityFrament_ViewBinding(CollectionCommodityFrament target, View source) {
        this.target = target;

        // Throws if the layout lacks that id or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_community, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectionCommodityFrament target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
