/*
 * Binds the search_view field of AssociationSearchFragment to its layout view and clears it again
 * on unbind.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.searchview.AssociationSearchView;

public class AssociationSearchFragment_ViewBinding implements Unbinder {
  private AssociationSearchFragment target;
  
  public AssociationSearchFragment_ViewBinding(AssociationSearchFragment target, View source) {
    this.target = target;
    // Throws if the layout lacks search_view or that view has another type.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", AssociationSearchView.class);
  }
  
  @Override public void unbind() {
    AssociationSearchFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mSearchView = null;
  }
}
