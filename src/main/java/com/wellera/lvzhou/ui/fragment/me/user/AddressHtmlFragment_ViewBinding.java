/*
 * Binds the address page's web view into the fragment's mWebView field, typed as ProgressWebView,
 * and releases it on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

public class AddressHtmlFragment_ViewBinding implements Unbinder {
  private AddressHtmlFragment target;

  public AddressHtmlFragment_ViewBinding(AddressHtmlFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    AddressHtmlFragment target = this.target;
    // A null target means unbind already ran, and repeating it throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
