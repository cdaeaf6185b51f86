/*
 * Shows or hides the loading indicator according to the payload's show flag, and always answers
 * OK.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPLoadingHandler extends SPBaseHandler {
	public SPLoadingHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			// Only the value 1 shows it; a missing show reads as 0 and hides it.
			boolean isShow = mDataJson.optInt("show") == 1;
			mHybridInterface.loading(isShow);
		}
		callbackOk();
	}
}
