/*
 * Binds CategoryListsFragment's annotated views and click handlers to a view hierarchy and later
 * clears them. The constructor looks up the grid, toolbar and determine button, failing if any is
 * missing. It routes clicks on the determine button and the ll_home_city view to onViewClicked
 * through debouncing listeners, and keeps both views so unbind can detach their listeners.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class CategoryListsFragment_ViewBinding implements Unbinder {
  private CategoryListsFragment target;

  private View tvDetermineView;
  private View llHomeCityView;

  public CategoryListsFragment_ViewBinding(final CategoryListsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'onViewClicked'");
    target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    tvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_city, "method 'onViewClicked'");
    llHomeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryListsFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.tv_determine = null;

    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
    llHomeCityView.setOnClickListener(null);
    llHomeCityView = null;
  }
}
