/*
 * Finds the view with id recycler_community in the fragment's root view and stores it in
 * mRecyclerView, failing if it is missing or of another type. Unbind clears the field and drops
 * the fragment reference, so a second unbind throws.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class GoodsClassifyFragment_ViewBinding implements Unbinder {
  private GoodsClassifyFragment target;

  public GoodsClassifyFragment_ViewBinding(GoodsClassifyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_community, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
