/*
 * Shared base for bridge handlers. Its request stores the callback and parses the payload's string
 * form into mDataJson; subclasses call it first, then read mDataJson and reply through one of the
 * callback overloads. Every overload ends in the three-argument callback, which builds a JSON
 * reply holding retCode plus an optional retMsg and retData.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class SPBaseHandler implements SPWVJBWebViewClient.WVJBHandler {
	public final static String RET_CODE_OK = "1"; // 统一成功的retCode
	public final static String RET_CODE_ERROR = "0"; // 统一失败的retCode

	protected SPBaseHybridInterface mHybridInterface;
	protected SPWVJBWebViewClient.WVJBResponseCallback mCallback;
	protected JSONObject mDataJson;

	public SPBaseHandler(SPBaseHybridInterface hybridInterface) {
		mHybridInterface = hybridInterface;
	}

	@Override
	public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
		mCallback = responseCallback;
		// Cleared on each request so that a failed parse never leaves the previous request's data
		// behind.
		mDataJson = null;

		if (payload != null) {
			try {
				// A payload that is not a JSON object leaves mDataJson null.
				mDataJson = new JSONObject(payload.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void callbackOk() {
		callback(RET_CODE_OK, null, null);
	}

	public void callbackError() {
		callback(RET_CODE_ERROR, null, null);
	}

	public void callback(String retCode, JSONObject retData) {
		callback(retCode, null, retData);
	}

	public void callback(String retCode, String retMsg) {
		callback(retCode, retMsg, null);
	}

	public void callback(String retCode, String retMsg, JSONObject retData) {
		// With no stored callback, which happens before any request or when request received a
		// null callback, no reply is sent.
		if (mCallback == null) {
			return;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("retCode", retCode);
			if (retMsg != null) {
				json.put("retMsg", retMsg);
			}
			if (retData != null) {
				json.put("retData", retData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mCallback.callback(json);
	}
}
