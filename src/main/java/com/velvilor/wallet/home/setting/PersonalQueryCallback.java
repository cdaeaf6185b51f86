/*
 * StringCallback that passes its SuperActivity to the superclass constructor and keeps the
 * PersonDataInfoFragment. Both onResponse overloads, String and Object, hand this callback with
 * the response, Call and request id to x.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class PersonalQueryCallback extends StringCallback {
    final PersonDataInfoFragment fragment;

    PersonalQueryCallback(PersonDataInfoFragment fragment, SuperActivity superActivity) {
        super(superActivity);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(6121, this, response, call, id);
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(6120, this, response, call, id);
    }
}
