/*
 * Holds a payment result carried as Intent extras. decode reads the keys "what", "retcode",
 * "retmsg", "data" and "fromLxH5", and toJSONObject writes the same keys back as JSON. isValid
 * looks only at mWhat.
 */
package com.velvilor.wallet.pay.business;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WalletSDK 支付结果回执
 */
public class SPWalletSDKResp {

    public String mWhat;
    public int mRetCode;
    public String mRetMsg;
    public String mData;
    public boolean fromLxH5;

    public SPWalletSDKResp(String what) {
        this.mWhat = what;
    }

    public boolean isValid() {
        // A result is valid exactly when mWhat is non-null and non-empty; the other fields are not
        // checked.
        if (mWhat == null || mWhat.length() <= 0) {
            return false;
        }

        return true;
    }

    public String toJSON() {
        return this.toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("what", mWhat);
            jsonobj.put("retcode", mRetCode);
            jsonobj.put("retmsg", mRetMsg);
            jsonobj.put("data", mData);
            jsonobj.put("fromLxH5", fromLxH5);
        } catch (JSONException e) {
            // On a JSONException an empty object is returned rather than the partly filled one.
            return new JSONObject();
        }
        return jsonobj;
    }

    @Override
    public String toString() {
        return toJSON();
    }

    public static SPWalletSDKResp decode(Intent data) {
        if (null == data) {
            return null;
        }

        try {
            // Without a "what" extra no object is built; a missing retcode defaults to -5 and a
            // missing fromLxH5 defaults to false.
            if (data.hasExtra("what")) {
                SPWalletSDKResp res = new SPWalletSDKResp(data.getStringExtra("what"));
                res.mRetCode = data.getIntExtra("retcode", -5);
                res.mRetMsg = data.getStringExtra("retmsg");
                res.mData = data.getStringExtra("data");
                res.fromLxH5 = data.getBooleanExtra("fromLxH5", false);
                return res;
            }
        } catch (Throwable e) {
        }
        // Reached when the intent has no "what" extra or reading the extras threw, since any
        // Throwable is swallowed.
        return null;
    }
}
