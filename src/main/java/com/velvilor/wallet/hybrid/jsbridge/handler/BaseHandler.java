/*
 * Shared base for the page's bridge handlers. request stores the page's JSON and its reply
 * callback; subclasses then call into HybridInterface and answer through one of the callback
 * overloads. Each answer is a JSON object with retCode ("1" ok, "0" error) and retMsg. Sending an
 * answer clears the stored callback, so any later answer for the same request is dropped. The
 * overload taking only a JSONObject also copies the request's clientBackTrans object into the
 * reply.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import android.app.Activity;
import android.app.Fragment;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Function;

public class BaseHandler implements WVJBWebViewClient.WVJBHandler {
    protected HybridInterface mHybridInterface;
    /**
     * Set by request and cleared after the first answer; null means there is nothing left to
     * answer.
     */
    protected WVJBWebViewClient.WVJBResponseCallback mCallback;
    protected JSONObject mDataJson;
    public static final String RET_CODE_OK = "1";
    public static final String RET_CODE_ERROR = "0";

    public BaseHandler(HybridInterface hybridInterface) {
        mHybridInterface = hybridInterface;
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        mCallback = callback;
        // The cast needs the bridge to hand over a JSONObject; anything else throws here, before a
        // subclass's try block.
        mDataJson = (JSONObject) data;
    }

    /**
     * Answers with a fresh object holding retCode and retMsg. A null retMsg is left out, because
     * org.json's put with a null value removes the key.
     */
    public void callback(String retCode, String retMsg) {
        if (mCallback == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("retCode", retCode);
            jsonObject.put("retMsg", retMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCallback.onResultForScript(jsonObject);
        mCallback = null;
    }

    /**
     * Puts retCode and retMsg into the given object, overwriting those keys, or into a new object
     * when it is null.
     */
    public void callback(String retCode, String retMsg, JSONObject responseJson) {
        if (mCallback == null) return;
        if (responseJson == null) {
            responseJson = new JSONObject();
        }
        try {
            responseJson.put("retCode", retCode);
            responseJson.put("retMsg", retMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCallback.onResultForScript(responseJson);
        mCallback = null;
    }

    /**
     * Sends the whole response as a JSON string in retMsg. If the request had data, its
     * clientBackTrans values are first copied into the response as strings. For example, a request
     * with {"clientBackTrans":{"a":1}} gives a retMsg containing "clientBackTrans":{"a":"1"}.
     */
    public void callback(String retCode, JSONObject responseJson) {
        //把透传的参数增加到返回值中
        if (mDataJson != null && mDataJson.length() != 0) {
            String parameterKey = "clientBackTrans";
            try {
                //清除上次透传参数
                if (responseJson.has(parameterKey)) {
                    // Drops any clientBackTrans already in the response, so only the request's
                    // copy is sent.
                    responseJson.remove(parameterKey);
                }
                // getJSONObject throws when the key is absent or is not an object. The catch then
                // skips the copy, but the reply is still sent.
                JSONObject transJson = mDataJson.getJSONObject(parameterKey);

                if (transJson != null) {
                    JSONObject resultJson = new JSONObject();
                    JSONArray names = transJson.names();
                    for (int i = 0; i < names.length(); i++) {
                        String name = names.getString(i);
                        resultJson.put(name, transJson.getString(name));
                    }
                    responseJson.put(parameterKey, resultJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null response gives a null retMsg, which callback leaves out of the reply.
        String retMsg = null;
        if (responseJson != null) {
            retMsg = responseJson.toString();
        }
        callback(retCode, retMsg);
    }

    public void callbackOk() {
        callback(RET_CODE_OK, (String) null);
    }

    public void callbackError() {
        callback(RET_CODE_ERROR, (String) null);
    }

    /** The page's activity (the page is a fragment: HybridFragment). */
    protected Activity getActivity() {
        // Null when the interface is not an android.app.Fragment or the fragment has no activity.
        return mHybridInterface instanceof Fragment ? ((Fragment) mHybridInterface).getActivity() : null;
    }

    /** Answers the page with the signed-in wallet user's uhId and one more field; an error when nobody is signed in. */
    protected void callbackUser(String key, Function<SPIUser, String> field) {
        // A non-null info goes out through the overload that also copies clientBackTrans. A null
        // info or a throw from userInfo both end in callbackError.
        try {
            JSONObject info = SPHybridInterface.userInfo(key, field);
            if (info != null) {
                callback(RET_CODE_OK, info);
                return;
            }
        } catch (Exception e) {
            // answered as an error below
        }
        callbackError();
    }
}
