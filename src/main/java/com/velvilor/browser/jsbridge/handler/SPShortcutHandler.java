/*
 * Hands a shortcut request with action, title, icon url and params to the hybrid interface, or
 * answers with an error when the payload did not parse. On success no reply is sent here.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPShortcutHandler extends SPBaseHandler {
	public SPShortcutHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			String action = mDataJson.optString("action");
			String iconUrl = mDataJson.optString("iconUrl");
			String title = mDataJson.optString("title");
			String data = mDataJson.optString("params");

			// The argument order differs from the read order: title is passed before iconUrl.
			mHybridInterface.shortcut(action, title, iconUrl, data);
		} else {
			callbackError();
		}
	}
}
