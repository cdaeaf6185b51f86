/*
 * Binds ComplainActivity's views: the constructor finds each required view by id, assigns it to
 * the activity's fields, and routes taps on iv_cover and tv_confirm to the activity's onClick
 * through debouncing listeners. unbind reverses all of this and clears the stored references.
 */
package com.wellera.lvzhou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivCoverView;

  private View confirmView;

  /**
   * With no source view given, lookups start from the window's decor view, so the activity must
   * already have its content set.
   */
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", ActionBarCommon.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivCover = null;
    target.etIntro = null;
    target.etPhone = null;

    // Removing the listeners releases their references to the activity.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
