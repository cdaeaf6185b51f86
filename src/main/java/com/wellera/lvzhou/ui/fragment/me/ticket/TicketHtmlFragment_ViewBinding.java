/*
 * Assigns the layout's web view to the ticket fragment's mWebView field as a ProgressWebView and
 * nulls that field on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me.ticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

public class TicketHtmlFragment_ViewBinding implements Unbinder {
  private TicketHtmlFragment target;

  public TicketHtmlFragment_ViewBinding(TicketHtmlFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    TicketHtmlFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
