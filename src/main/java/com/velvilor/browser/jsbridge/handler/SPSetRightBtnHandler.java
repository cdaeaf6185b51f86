/*
 * Builds a button model from the payload's text, icon, onClick and type for the right navigation
 * button. It always answers OK, including when the payload did not parse and no button call is
 * made.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;

public class SPSetRightBtnHandler extends SPBaseHandler {
	public SPSetRightBtnHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);
		if (mDataJson != null) {
			// A fresh model is made for each request; missing keys become empty strings through
			// optString.
			SPHybridButtonModel model = new SPHybridButtonModel();
			model.setText(mDataJson.optString("text"));
			model.setIcon(mDataJson.optString("icon"));
			model.setOnClick(mDataJson.optString("onClick"));
			model.setType(mDataJson.optString("type"));

			mHybridInterface.setRightBtn(model);
		}
		callbackOk();
	}
}
