/*
 * A BaseFragment that is its own View.OnClickListener. Its view comes from x.l cast to View, which
 * throws ClassCastException for any other object, and each click forwards the clicked view to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.base.BaseFragment;
import com.security.inner.c8a7b1c.x;

public class BindCardFailFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (View) x.l(311, this, layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onClick(View v) {
        x.v(310, this, v);
    }
}
