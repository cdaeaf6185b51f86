/*
 * Construction is private, so outside code obtains a LoadManager only through the static
 * getInstance, which casts what x returns. The other methods pass this instance to x, along with a
 * Context or JSON string where they take one, and cast the result.
 */
package com.velvilor.wallet.home.manager;

import android.content.Context;

import com.velvilor.wallet.common.bean.ApplicationRes;
import com.velvilor.wallet.home.bean.HomeInfoResp;
import com.security.inner.c8a7b1c.x;

public class LoadManager {

    private static LoadManager mLoadManager = null;

    /**
     * Static synchronized locks on the LoadManager class object, so concurrent calls from
     * different threads run x one at a time.
     */
    public static synchronized LoadManager getInstance() {
        return (LoadManager) x.l(6102);
    }

    private LoadManager() {
    }

    public ApplicationRes getDefaultAppResp() {
        return (ApplicationRes) x.l(6104, this);
    }

    public HomeInfoResp getDefaultSubResp() {
        return (HomeInfoResp) x.l(6105, this);
    }


    public HomeInfoResp getLoadData(Context activity) {
        return (HomeInfoResp) x.l(6106, this, activity);
    }

    private void requestNetWork(Context activity, String jsonObject) {
        x.v(6103, this, activity, jsonObject);
    }

}
