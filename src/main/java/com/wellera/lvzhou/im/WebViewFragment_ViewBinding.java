/*
 * Fills the fragment's web view and toolbar fields from the inflated layout and fails if either id
 * is missing or has the wrong type. unbind clears both fields, and because it nulls target on the
 * first call, a second call throws.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.ProgressWebView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WebViewFragment_ViewBinding implements Unbinder {
	private WebViewFragment target;

	public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_main, "field 'mWebView'", ProgressWebView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.web_view_toolbar, "field 'toolbar'", ActionBarCommon.class);
	}

	@Override
	public void unbind() {
		WebViewFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.toolbar = null;
	}
}
