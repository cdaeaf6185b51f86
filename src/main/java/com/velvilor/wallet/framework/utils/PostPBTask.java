/*
 * Extends the raw AsyncTask, so the framework calls the Object-typed doInBackground and
 * onPostExecute, both of which forward to x with this. The constructor keeps the callback.
 * startTask is a static factory that passes the context, callback, bytes and params to x and casts
 * the result.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.security.inner.c8a7b1c.x;

/**
 * @Description:获取商户buinessType
 */
public class PostPBTask extends AsyncTask {
    /**
     * Static, so every task instance and startTask see the same context and byte array.
     */
    private static Context mContext;
    private BLCallback callback;
    private String errMsg = "";
    private static byte[] buss;
    private String bussString = "";


    public PostPBTask(BLCallback callback) {
        this.callback = callback;
    }

    public static PostPBTask startTask(Context c, BLCallback callback, byte[] data, String... params) {
        return (PostPBTask) x.l(4103, c, callback, data, params);

    }

    /**
     * An overload of the raw AsyncTask method rather than an override; AsyncTask itself calls only
     * the Object[] version.
     */
    protected Integer doInBackground(String... params) {
        return (Integer) x.l(4104, this, params);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return x.l(4105, this, objects);
    }

    /**
     * Also an overload; the framework's onPostExecute call goes to the Object version below.
     */
    protected void onPostExecute(Integer result) {
        x.v(4106, this, result);

    }

    @Override
    protected void onPostExecute(Object object) {

       x.v(4107,this,object);

    }

}
