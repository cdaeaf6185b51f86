/*
 * Binds CreateMomentFragment's tab layout and pager fields to their views by id, failing if either
 * is missing or of another type. Both fields are set back to null in unbind.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CreateMomentFragment_ViewBinding implements Unbinder {
  private CreateMomentFragment target;

  public CreateMomentFragment_ViewBinding(CreateMomentFragment target, View source) {
    this.target = target;

    target.tl_release_title = Utils.findRequiredViewAsType(source, R.id.tl_release_title, "field 'tl_release_title'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_release_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CreateMomentFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_release_title = null;
    target.mViewPager = null;
  }
}
