/*
 * ButterKnife view binding for SearchGroupActivity: the constructor looks up the toolbar and
 * recycler by id and writes them into the activity's package-visible fields, and unbind clears
 * them again. It can be unbound only once.
 */
package com.wellera.lvzhou.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarSearch;

public class SearchGroupActivity_ViewBinding implements Unbinder {
    private SearchGroupActivity target;

    public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
        // With no view given, the lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGroupActivity_ViewBinding(SearchGroupActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, naming the field in the message.
        target.search_group_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'search_group_toolbar'", ActionBarSearch.class);
        target.search_group_recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'search_group_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.search_group_toolbar = null;
        target.search_group_recycler = null;

    }
}
