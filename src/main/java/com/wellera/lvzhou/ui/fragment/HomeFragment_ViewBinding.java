/*
 * Binds HomeFragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each view by id, assigns it to the matching field on the target, and
 * attaches debouncing listeners that forward to onViewClick for the city, search and add views.
 * unbind reverses this by nulling the fields, detaching the listeners and dropping the target.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The views that received click listeners are kept so unbind can detach those listeners.
   */
  private View llHomeCityView;
  private View imgSearchView;
  private View imgAddView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view has the wrong
    // type; the message string names the field or method that needed it.
    target.tl_home_title = Utils.findRequiredViewAsType(source, R.id.tl_home_title, "field 'tl_home_title'", TabLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_home_framelayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // The city view serves both as a bound field and as a click source, so it is looked up once
    // and then cast.
    View view = Utils.findRequiredView(source, R.id.ll_home_city, "field 'll_home_city' and method 'onViewClick'");
    target.ll_home_city = Utils.castView(view, R.id.ll_home_city, "field 'll_home_city'", LinearLayout.class);
    llHomeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'cityTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_home_title = null;
    target.mFrameLayout = null;
    target.mViewPager = null;
    target.ll_home_city = null;
    target.cityTv = null;
    target.mTitle = null;

    llHomeCityView.setOnClickListener(null);
    llHomeCityView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
