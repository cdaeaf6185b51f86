/*
 * Runnable pairing a PersonalQueryCallback with a PersonalQueryInfoResp, both captured at
 * construction. run passes this object, and so both values, to x on whichever thread executes it.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.user.bean.PersonalQueryInfoResp;
import com.security.inner.c8a7b1c.x;

class QueryInfoRunnable implements Runnable {
    final PersonalQueryCallback callback;
    final PersonalQueryInfoResp personalQueryInfoResp;

    QueryInfoRunnable(PersonalQueryCallback callback, PersonalQueryInfoResp personalQueryInfoResp) {
        this.callback = callback;
        this.personalQueryInfoResp = personalQueryInfoResp;
    }

    @Override
    public void run() {
        x.v(6119, this);
    }
}
