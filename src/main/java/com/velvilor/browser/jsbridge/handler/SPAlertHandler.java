/*
 * Turns an alert request from the page into a call to the hybrid interface's alert with a title, a
 * message and up to two button labels. The base request parses the payload into mDataJson first.
 * This handler sends an error reply only when that parse failed or reading a button threw; after a
 * successful alert call it sends no reply itself.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPAlertHandler extends SPBaseHandler {
	public SPAlertHandler(SPBaseHybridInterface hybrirdInterface) {
		super(hybrirdInterface);
	}

	/*
	 * { title: "标题", message: "内容", buttons: [{ text: "cancel" }, { text: "ok" }] }
	 */
	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		super.request(payload, responseCallback);

		if (mDataJson != null) {
			String title = mDataJson.optString("title");
			String message = mDataJson.optString("message");

			String leftButton = "";
			String rightButton = "";

			JSONArray buttons = mDataJson.optJSONArray("buttons");

			try {
				// Labels are filled only for arrays of exactly one or two entries; three or more
				// buttons leave both labels empty, as does a missing array.
				if (buttons != null && buttons.length() == 1) {
					leftButton = getButtonText(buttons.getJSONObject(0));
				} else if (buttons != null && buttons.length() == 2) {
					leftButton = getButtonText(buttons.getJSONObject(0));
					rightButton = getButtonText(buttons.getJSONObject(1));
				}

				mHybridInterface.alert(title, message, leftButton, rightButton);
				return;
			} catch (JSONException e) {
			}
		}

		// 出现error情况后同意回调error处理
		callbackError();
	}

	private String getButtonText(JSONObject item) {
		if (item != null) {
			return item.optString("text");
		}

		return "";
	}
}
