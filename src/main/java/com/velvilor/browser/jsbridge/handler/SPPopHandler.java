/*
 * Asks the hybrid interface to pop pages, then always answers OK.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPPopHandler extends SPBaseHandler {
	public SPPopHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);
		// This default of 1 applies only when the payload did not parse; a parsed payload without
		// an index gives optInt's 0 instead.
		int index = 1;
		if (mDataJson != null) {
			index = mDataJson.optInt("index");
		}
		mHybridInterface.pop(index);

		callbackOk();
	}
}
