package com.velvilor.wallet.framework.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of the old OkHttpUtils requests: the response is turned into T by
 * parseNetworkResponse, then handed to onResponse (as an Object: subclasses add their typed
 * overload); failures go to onError. id tells requests of one callback apart.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onResponse(Object response, Call call, int id);

    public void onError(Call call, Exception e, int id) {
    }
}
