/*
 * Forwards a navigation request with url, title, params and a finish flag to the hybrid interface.
 * A payload that did not parse gets an error reply; on success this handler sends no reply itself.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

public class SPPushHandler extends SPBaseHandler {
	public SPPushHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			String url = mDataJson.optString("url");
			String title = mDataJson.optString("title");
			String params = mDataJson.optString("params");
			// Only a finish value equal to 1 counts as true.
			boolean finish = mDataJson.optInt("finish") == 1;

			mHybridInterface.push(url, title, params, finish);

		} else {
			callbackError();
		}
	}
}
