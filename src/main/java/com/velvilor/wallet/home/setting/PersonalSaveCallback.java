/*
 * StringCallback that gives the SuperActivity to its superclass and stores the
 * PersonDataInfoFragment. Each onResponse overload, for a String or an Object response, sends
 * itself, the response, Call and id to x.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class PersonalSaveCallback extends StringCallback {
    final PersonDataInfoFragment fragment;

    PersonalSaveCallback(PersonDataInfoFragment fragment, SuperActivity superActivity) {
        super(superActivity);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(6124, this, response, call, id);
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(6123, this, response, call, id);
    }
}
