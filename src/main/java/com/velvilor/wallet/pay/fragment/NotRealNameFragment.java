/*
 * Fragment that builds its UI through Android's onCreateView and then onViewCreated, each
 * forwarding the fragment and the framework arguments to x. It holds a confirm button and an mType
 * string, with private init and moveToBindcard steps. The click listener in NotRealNameFragment$1
 * and the static access$000 give other classes in this package a way to act on an instance.
 */
package com.velvilor.wallet.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvilor.wallet.base.BaseFragment;
import com.security.inner.c8a7b1c.x;

/**
 * 未实名认证状态....
 */
public class NotRealNameFragment extends BaseFragment {

    private Button wifipay_not_realname_btn_confirm;
    private String mType;

    /**
     * Static and package-private, taking the fragment explicitly, so classes in this package such
     * as the click listener can call it on a given instance.
     */
    static void access$000(NotRealNameFragment fragment) {
        x.v(6882, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The result is cast to View and becomes the fragment's root view; a null result would
        // leave the fragment without a view.
        return (View) x.l(6885, this, inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x.v(6886, this, view, savedInstanceState);
    }

    private void init () {
        x.v(6883, this);
    }

    private void moveToBindcard () {
        x.v(6884, this);
    }
}
