/*
 * Passes drop-down refresh settings from the payload to the hybrid interface and always answers
 * OK, even when the payload did not parse.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPDropDownHandler extends SPBaseHandler {
	public SPDropDownHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			// A missing or non-numeric open or show value arrives as -1.
			int open = mDataJson.optInt("open", -1);
			String onRefresh = mDataJson.optString("onDropDownRefresh");

			int show = mDataJson.optInt("show", -1);

			mHybridInterface.dropDownRefresh(open, onRefresh, show);
		}

		callbackOk();
	}
}
