/*
 * Connects the fragment's annotated view fields to views in the inflated layout. It routes taps on
 * tv_draft and tv_confirm to AddMomentFragment.onClick through debouncing listeners. The
 * constructor needs the inflated layout as source. unbind reverses every assignment and may run
 * only once.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.layout.AddMomentTweetLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AddMomentFragment_ViewBinding implements Unbinder {
  private AddMomentFragment target;

  /**
   * Kept so that unbind can detach the click listeners from these two views.
   */
  private View view7f090808;

  private View view7f0907e5;

  public AddMomentFragment_ViewBinding(final AddMomentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout or the view has a different class.
    // The string names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", ActionBarCommon.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tweetView = Utils.findRequiredViewAsType(source, R.id.layout_moment_release_tweet, "field 'tweetView'", AddMomentTweetLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_release_moment_group, "field 'llGroup'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_release_moment_group, "field 'tvGroup'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvCategory'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvUser'", TextView.class);
    target.tvCategoryList = Utils.findRequiredViewAsType(source, R.id.tv_category_list, "field 'tvCategoryList'", TextView.class);
    target.tvUserList = Utils.findRequiredViewAsType(source, R.id.tv_user_list, "field 'tvUserList'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvCount'", TextView.class);
    // tv_draft is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onClick'");
    target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    view7f090808 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so onClick runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm has a click handler but no field, so it is stored only here.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0907e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMomentFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etIntro = null;
    target.tweetView = null;
    target.switchButton = null;
    target.llGroup = null;
    target.tvGroup = null;
    target.tvCity = null;
    target.tvCategory = null;
    target.tvUser = null;
    target.tvCategoryList = null;
    target.tvUserList = null;
    target.tvCount = null;
    target.tvDraft = null;

    // Removing the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f0907e5.setOnClickListener(null);
    view7f0907e5 = null;
  }
}
