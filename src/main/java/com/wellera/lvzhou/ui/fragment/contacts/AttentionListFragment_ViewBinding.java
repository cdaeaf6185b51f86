/*
 * Binds and clears AttentionListFragment's container view. The constructor finds
 * contact_layout_fans in the source view and assigns it, throwing if it is missing or has the
 * wrong type. unbind nulls the view, and a second unbind throws.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment target;

  public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
    this.target = target;

    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout_fans, "field 'mContactLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AttentionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactLayout = null;
  }
}
