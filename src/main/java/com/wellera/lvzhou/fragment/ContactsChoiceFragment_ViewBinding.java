/*
 * Links the fragment's @BindView fields to views found by id in the inflated layout and routes
 * tv_sure clicks to onViewClicked. unbind reverses this. The constructor fills every field in one
 * pass, and unbind clears the same fields and detaches the click listener.
 */
package com.wellera.lvzhou.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.contact.ContactLayout;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ContactsChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null check there uses it to reject a second call.
   */
  private ContactsChoiceFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvSureView;

  public ContactsChoiceFragment_ViewBinding(final ContactsChoiceFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or if the view has the
    // wrong type.
    target.abs_bar = Utils.findRequiredViewAsType(source, R.id.abs_bar, "field 'abs_bar'", ActionBarSearch.class);
    target.abs_search = Utils.findRequiredViewAsType(source, R.id.abs_search, "field 'abs_search'", ActionBarSearch.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", ContactLayout.class);
    target.rl_contacts_bar = Utils.findRequiredViewAsType(source, R.id.rl_contacts_bar, "field 'rl_contacts_bar'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click handler. DebouncingOnClickListener suppresses
    // rapid repeat taps, which would otherwise run confirm twice.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_barname = Utils.findRequiredViewAsType(source, R.id.tv_barname, "field 'tv_barname'", TextView.class);
    target.view_contacts_search = Utils.findRequiredView(source, R.id.view_contacts_search, "field 'view_contacts_search'");
    target.view_search = Utils.findRequiredView(source, R.id.view_search, "field 'view_search'");
  }

  @Override
  public void unbind() {
    ContactsChoiceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abs_bar = null;
    target.abs_search = null;
    target.rl_bar = null;
    target.mContactLayout = null;
    target.rl_contacts_bar = null;
    target.tv_sure = null;
    target.tv_barname = null;
    target.view_contacts_search = null;
    target.view_search = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
