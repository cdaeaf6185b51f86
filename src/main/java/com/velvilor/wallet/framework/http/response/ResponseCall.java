/*
 * Deprecated helper that ties result delivery to the main thread. The constructor builds a Handler
 * on the Context's main looper, so its handleMessage runs there, and both that handler and
 * doSuccess hand their work to x.v.
 */
package com.velvilor.wallet.framework.http.response;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velvilor.wallet.framework.http.callback.ModelCallback;
import com.security.inner.c8a7b1c.x;

@Deprecated
public class ResponseCall<T> {

    private Handler mHandler;

    public ResponseCall(final Context mContext, final ModelCallback<Object> callback) {
        // mContext must be non-null, because getMainLooper is called on it at once; the Handler is
        // bound to the main looper whichever thread builds the object.
        mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                x.v(2367, this, msg);
     }
        };

    }
    public void doSuccess(T response) {
        x.v(2368, this, response);
    }

}
