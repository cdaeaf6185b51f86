/*
 * Shows a toast message with an optional delay, and always answers OK, even when no toast is
 * shown.
 */
package com.velvilor.browser.jsbridge.handler;

import android.text.TextUtils;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPToastHandler extends SPBaseHandler {
	public SPToastHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			String message = mDataJson.optString("message");
			int delay = 0;
			// Without a delay key the delay stays 0.
			if (mDataJson.has("delay")) {
				delay = mDataJson.optInt("delay");
			}
			// An empty or missing message skips the toast entirely.
			if (!TextUtils.isEmpty(message)) {
				mHybridInterface.toast(message, delay);
			}
		}

		callbackOk();
	}
}
