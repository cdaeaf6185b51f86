/*
 * Binds AssociationListFragment's title layout and city text view, and sends clicks on the city
 * text, the search field and the add icon to the fragment's one onClick method, which gets the
 * tapped view. The three clicked views are kept so unbind can remove their listeners and drop the
 * references, along with the two fields.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class AssociationListFragment_ViewBinding implements Unbinder {
  private AssociationListFragment target;

  private View tvCityClick;
  private View etSearchClick;
  private View ivAddClick;

  public AssociationListFragment_ViewBinding(final AssociationListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_city, "field 'cityTv'", TextView.class);
    tvCityClick = view;
    // The debouncing wrapper drops a click that comes right after another, so onClick runs once
    // for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field is looked up only for its click listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    etSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssociationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.cityTv = null;

    // Removing the listeners stops these views from calling onClick on a fragment whose bindings
    // are already cleared.
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    etSearchClick.setOnClickListener(null);
    etSearchClick = null;
    ivAddClick.setOnClickListener(null);
    ivAddClick = null;
  }
}
