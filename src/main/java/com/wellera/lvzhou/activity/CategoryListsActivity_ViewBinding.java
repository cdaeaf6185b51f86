/*
 * Binds CategoryListsActivity's views by id and sends clicks on the confirm button and on
 * ll_home_city to onViewClicked through debouncing listeners. The one-argument constructor looks
 * views up in the window's decor view, so it has to run after the content view is set. unbind
 * clears the fields and listeners and throws if it runs twice.
 */
package com.wellera.lvzhou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class CategoryListsActivity_ViewBinding implements Unbinder {
    private CategoryListsActivity target;

    private View determineView;
    private View homeCityView;

    public CategoryListsActivity_ViewBinding(CategoryListsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CategoryListsActivity_ViewBinding(final CategoryListsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // tv_determine is both a field and a click source, so one lookup serves both, and the view
        // is kept so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'onViewClicked'");
        target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", TextView.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_home_city has no field on the activity; only its listener is bound, and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_home_city, "method 'onViewClicked'");
        homeCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryListsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.tv_determine = null;

        determineView.setOnClickListener(null);
        determineView = null;
        homeCityView.setOnClickListener(null);
        homeCityView = null;
    }
}
