/*
 * Sets the page title and its hide flag from the payload, and always answers OK.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPSetTitleHandler extends SPBaseHandler {
	public SPSetTitleHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);
		if (mDataJson != null) {
			// A missing hide reads as 0 and a missing title as an empty string; both are passed on
			// as read.
			int hide = mDataJson.optInt("hide");
			String title = mDataJson.optString("title");
			mHybridInterface.setTitle(hide, title);
		}
		callbackOk();
	}
}
