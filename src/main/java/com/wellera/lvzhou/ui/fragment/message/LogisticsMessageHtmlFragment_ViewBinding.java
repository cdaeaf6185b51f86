/*
 * Binds the web view from the inflated layout into LogisticsMessageHtmlFragment and clears it
 * again. The constructor looks up R.id.web_view and fails if it is missing or has another type.
 * unbind sets the field to null, and a second unbind throws IllegalStateException.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

public class LogisticsMessageHtmlFragment_ViewBinding implements Unbinder {
  private LogisticsMessageHtmlFragment target;

  public LogisticsMessageHtmlFragment_ViewBinding(LogisticsMessageHtmlFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    LogisticsMessageHtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
