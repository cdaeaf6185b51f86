/*
 * Binds the RecyclerView field of AssociationMenuListFragment to its view in the layout and clears
 * it again on unbind.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class AssociationMenuListFragment_ViewBinding implements Unbinder {
  private AssociationMenuListFragment target;
  
  public AssociationMenuListFragment_ViewBinding(AssociationMenuListFragment target, View source) {
    this.target = target;
    // Throws if the layout has no recyclerView view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override public void unbind() {
    AssociationMenuListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
  }
}
