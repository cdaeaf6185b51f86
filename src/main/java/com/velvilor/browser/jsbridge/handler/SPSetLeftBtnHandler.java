/*
 * Builds a button model from the payload's icon, onClick and type, hands it to the hybrid
 * interface as the left navigation button, and then always answers OK.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;

public class SPSetLeftBtnHandler extends SPBaseHandler {
	public SPSetLeftBtnHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);
		if (mDataJson != null) {
			// Missing keys become empty strings through optString; no text is read for the left
			// button.
			SPHybridButtonModel model = new SPHybridButtonModel();
			model.setIcon(mDataJson.optString("icon"));
			model.setOnClick(mDataJson.optString("onClick"));
			model.setType(mDataJson.optString("type"));

			mHybridInterface.setLeftBtn(model);
		}
		callbackOk();
	}
}
