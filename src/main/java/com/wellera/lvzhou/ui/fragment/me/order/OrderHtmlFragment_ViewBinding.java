/*
 * Assigns the layout's web view, checked as a ProgressWebView, to the fragment's mWebView field
 * and clears it again on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

public class OrderHtmlFragment_ViewBinding implements Unbinder {
  private OrderHtmlFragment target;

  public OrderHtmlFragment_ViewBinding(OrderHtmlFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ProgressWebView, naming the field in the
    // message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    OrderHtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
