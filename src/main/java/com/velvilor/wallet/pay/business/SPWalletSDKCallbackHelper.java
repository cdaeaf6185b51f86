/*
 * Sends a payment result back to whoever started the payment, over one of three channels. The
 * first is an explicit intent to a merchant package. The second is a Message handed to the host
 * app's web dispatcher for a JavaScript callback. The third is a VIEW intent on a deep-link URL
 * with the result appended as query parameters. getReturnWebData and getReturnWebCallBackName
 * build the payload and callback name for the web channel. All methods are static and share no
 * state.
 */
package com.velvilor.wallet.pay.business;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SPWalletSDKCallbackHelper {

    /**
     * The intent uses action NEW_PAY_RESULT_ACTION, is limited to packagename, and takes scheme as
     * its data URI only when scheme is non-empty.
     */
    public static void callBackMerchantForAction(Context context, int code, String message, Map<String,String> ext, String packagename, String scheme, int payEntrySource) {
        try {
            SPLog.d("PAY_COMMON_TAG", String.format("sendOldVersion() packagename = %s", packagename));
            Intent intent = new Intent(SPpayConstants.NEW_PAY_RESULT_ACTION);
            if(!TextUtils.isEmpty(scheme)) {
                Uri uri = Uri.parse(scheme);
                intent.setData(uri);
            }
            intent.setPackage(packagename);
            intent.putExtra("what", "pay");
            intent.putExtra("retcode", code);
            intent.putExtra("retmsg", message);
            // ext becomes the "data" extra only when ext is non-null and payEntrySource is not 3,
            // 4 or 5; for example, ext {"callback_number":"0002"} with source 1 gives data
            // {"callback_number":"0002"}.
            if (4 != payEntrySource && 5 != payEntrySource && 3 != payEntrySource && ext != null) {
                JsonObject jsonObject = new JsonObject();
                JSONObject data = new JSONObject();
                Map<String, String> serializableMap = ext;
                Set<Map.Entry<String, String>> entrySet = serializableMap.entrySet();
                Iterator<Map.Entry<String, String>> iter = entrySet.iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    try {
                        // A put that throws is printed and skipped, and the remaining entries are
                        // still added.
                        data.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SPLog.d("PAY_COMMON_TAG", String.format("data = %s", data.toString()));
                intent.putExtra("data", data.toString());
            }
            SPLog.d("PAY_COMMON_TAG", String.format("what = %s retcode = %s retmsg = %s data = %s", "pay", code, message, ext));
            // If no activity matches, the ActivityNotFoundException is caught and the method
            // returns without reporting anything to the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SPLog.d("PAY_COMMON_TAG", "not registed callback page");
            return;
        }
    }

    //Jsapi回调Native逻辑、将返回值返回给页面
    public static void sendWifiBrowser(int code, String message, Map wallet_ext, String callback) {
        SPLog.d("PAY_COMMON_TAG", String.format("sendWifiBrowser() data = %s callback = %s", getReturnWebData(message, code,wallet_ext), getReturnWebCallBackName(callback)));
        // The pooled Message gets what 128801 and a Bundle holding the JSON result under "data"
        // and the callback name under "callback", then goes to the SPHostAppServiceProxy
        // singleton.
        Message msg = Message.obtain();
        msg.what = 128801;
        Bundle bundleWeb = new Bundle();
        bundleWeb.putString("data", getReturnWebData(message, code,wallet_ext));
        bundleWeb.putString("callback", getReturnWebCallBackName(callback));
        msg.obj = bundleWeb;
        SPHostAppServiceProxy.getInstance().dispatchWebMessage(msg);
    }

    /**
     * Produces {"errMsg":..., "errCode":..., "wallet_ext":{...}}; a null map omits wallet_ext, so
     * ("ok", 0, null) yields {"errMsg":"ok","errCode":0}.
     */
    public static String getReturnWebData(String message, int code,Map<String, Object> wallet_ext) {
        JSONObject return_json = new JSONObject();
        JSONObject wallet_ext_json;
        try {
            return_json.put("errMsg", message);
            return_json.put("errCode", code);
            if (wallet_ext != null) {
                wallet_ext_json = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = wallet_ext.entrySet();
                Iterator<Map.Entry<String, Object>> iter = entrySet.iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Object> entry = iter.next();
                    wallet_ext_json.put(entry.getKey(), entry.getValue());
                }
                return_json.put("wallet_ext", wallet_ext_json);
            }
        } catch (Exception e) {
            // Any exception is only logged, and whatever was put before it is still returned.
            SPLog.w("Exception", e);
        }
        return return_json.toString();
    }

    public static String getReturnWebCallBackName(String callBackName) {
        // A null or empty name falls back to "paycb".
        if (TextUtils.isEmpty(callBackName)) {
            return "paycb";
        } else {
            return callBackName;
        }
    }

    //scheme请求将Response作为Url返回原App
    public static void callBackDeepLinkRequest(Context context, int errCode, String errMsg, String payResult) {
        SPLog.d("PAY_COMMON_TAG", "callBackDeepLinkRequest() PayResult = %s errCode = %s errMsg= %s", payResult, errCode, errMsg);
        // With errCode -1 and errMsg "a b", the text appended to payResult is
        // "?&errCode=-1&errMsg=a%20b"; only the message is URI-encoded.
        String code = "&errCode=" + errCode;
        String msg = "&errMsg=" + Uri.encode(errMsg);
        Uri uri = Uri.parse(payResult + "?" + code + msg);
        final Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // The intent starts only if some activity resolves it; otherwise the result is dropped
        // silently.
        if (it.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(it);
        }
    }
}
