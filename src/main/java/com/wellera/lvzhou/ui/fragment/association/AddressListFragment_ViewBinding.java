/*
 * Fills the six @BindView fields of AddressListFragment from its inflated layout and clears them
 * again on unbind. Each lookup throws if the id is missing or the view is not of the expected
 * class. unbind sets target to null before clearing, so a second call throws
 * IllegalStateException.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.view.SideBar;

import per.goweii.actionbarex.common.ActionBarSearch;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  /**
   * These fields must be filled before the fragment's initTitleBar and init run, because both use
   * them directly.
   */
  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
    this.target = target;

    target.abs_search = Utils.findRequiredViewAsType(source, R.id.abs_search, "field 'abs_search'", ActionBarSearch.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.suspension = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'suspension'", LinearLayout.class);
    target.tv_suspension = Utils.findRequiredViewAsType(source, R.id.top_char, "field 'tv_suspension'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abs_search = null;
    target.rl_bar = null;
    target.sideBar = null;
    target.sortListView = null;
    target.suspension = null;
    target.tv_suspension = null;
  }
}
