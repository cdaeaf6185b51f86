/*
 * Finds the tab layout and the view pager in the given root view and assigns them to the matching
 * AssociationFragment fields. unbind later sets both fields to null.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class AssociationFragment_ViewBinding implements Unbinder {
  private AssociationFragment target;

  public AssociationFragment_ViewBinding(AssociationFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The text names the field in that
    // error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AssociationFragment target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
