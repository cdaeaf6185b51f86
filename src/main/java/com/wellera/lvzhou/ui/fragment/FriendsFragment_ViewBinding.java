/*
 * Looks up each view of the friends screen in a given root view by resource id and stores it in
 * the matching field of a FriendsFragment, then clears those same fields when unbind is called.
 * The constructor does every lookup at once. Unbind can succeed only once per binding: it drops
 * the fragment reference, and a second call throws.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.view.CustomCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;

public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private FriendsFragment target;

  /**
   * Every lookup is required: if source has no view with an id, or the view there is not the
   * requested class, ButterKnife throws and the fragment is left partly bound, with the earlier
   * fields already set.
   */
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", CustomCoordinatorLayout.class);
    target.vp_me_groups = Utils.findRequiredViewAsType(source, R.id.vp_me_groups, "field 'vp_me_groups'", ViewPager.class);
    target.tl_me_groups = Utils.findRequiredViewAsType(source, R.id.tl_me_groups, "field 'tl_me_groups'", TabLayout.class);
    target.btn_im = Utils.findRequiredViewAsType(source, R.id.btn_im, "field 'btn_im'", TextView.class);
    target.btn_follow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_fq_uid = Utils.findRequiredViewAsType(source, R.id.tv_fq_uid, "field 'tv_fq_uid'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_personalized = Utils.findRequiredViewAsType(source, R.id.tv_personalized, "field 'tv_personalized'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    // The field name ivSex differs from the id iv_sex; the quoted text names the field, so a
    // lookup error points at the field rather than the id.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is read and cleared before the fields are nulled, so a repeated unbind finds
    // null and throws instead of silently doing nothing.
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the fragment no longer holds the view tree; any
    // field added to the constructor needs a matching line here.
    target.cl_layout = null;
    target.vp_me_groups = null;
    target.tl_me_groups = null;
    target.btn_im = null;
    target.btn_follow = null;
    target.btn_delete = null;
    target.iv_setting = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_fans = null;
    target.tv_follow = null;
    target.tv_fq_uid = null;
    target.iv_back = null;
    target.iv_title_bg = null;
    target.toolbar = null;
    target.tv_personalized = null;
    target.tv_city = null;
    target.tv_year = null;
    target.ivSex = null;
  }
}
