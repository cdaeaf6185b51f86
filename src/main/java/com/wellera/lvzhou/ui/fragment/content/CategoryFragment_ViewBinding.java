/*
 * Connects CategoryFragment's annotated fields and click handler to views in its layout and clears
 * them in unbind. The constructor looks up the toolbar, pager and tab layout by id and fails if
 * any is missing. It also routes clicks on ll_home_city to onViewClicked. unbind may run only
 * once.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0903d7;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_city, "method 'onViewClicked'");
    view7f0903d7 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one is handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
