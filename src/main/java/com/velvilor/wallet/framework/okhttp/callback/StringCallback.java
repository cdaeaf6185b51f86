package com.velvilor.wallet.framework.okhttp.callback;

import com.velvilor.wallet.base.SuperActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A Callback whose response is the body text; it keeps the screen that made the request.
 */
public abstract class StringCallback extends Callback<String> {
    protected SuperActivity mActivity;

    public StringCallback() {
    }

    public StringCallback(SuperActivity activity) {
        mActivity = activity;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    /** The body text of a successful answer; subclasses act on it. */
    public void onResponse(String response, Call call, int id) {
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        onResponse((String) response, call, id);
    }
}
