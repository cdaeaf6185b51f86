/*
 * Binds the views of ContactsSearchFragment's layout into its fields and routes taps on tv_sure to
 * onViewClick; unbind undoes both. The constructor must run on the inflated layout before the
 * fragment reads those fields. unbind works once: a second call finds target null and throws.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.contact.ContactLayout;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ContactsSearchFragment_ViewBinding implements Unbinder {
  private ContactsSearchFragment target;

  /**
   * Held apart from target so that unbind can still reach the view and detach its click listener
   * after the fragment's fields are cleared.
   */
  private View tvSureView;

  public ContactsSearchFragment_ViewBinding(final ContactsSearchFragment target, View source) {
    this.target = target;

    target.abs_bar = Utils.findRequiredViewAsType(source, R.id.abs_bar, "field 'abs_bar'", ActionBarSearch.class);
    target.abs_search = Utils.findRequiredViewAsType(source, R.id.abs_search, "field 'abs_search'", ActionBarSearch.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.rl_contacts_bar = Utils.findRequiredViewAsType(source, R.id.rl_contacts_bar, "field 'rl_contacts_bar'", RelativeLayout.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", ContactLayout.class);
    target.view_search = Utils.findRequiredView(source, R.id.view_search, "field 'view_search'");
    View view;
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of tv_sure.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the tap to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.tv_barname = Utils.findRequiredViewAsType(source, R.id.tv_barname, "field 'tv_barname'", TextView.class);
    target.view_contacts_search = Utils.findRequiredView(source, R.id.view_contacts_search, "field 'view_contacts_search'");
  }

  @Override
  public void unbind() {
    ContactsSearchFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abs_bar = null;
    target.abs_search = null;
    target.rl_bar = null;
    target.rl_contacts_bar = null;
    target.mContactLayout = null;
    target.view_search = null;
    target.tv_sure = null;
    target.tv_barname = null;
    target.view_contacts_search = null;

    // Removing the listener keeps the view from holding the anonymous listener, which still
    // captures the fragment.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
