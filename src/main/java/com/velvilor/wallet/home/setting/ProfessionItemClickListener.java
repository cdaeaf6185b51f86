/*
 * Click listener bound to one adapter and one row position at construction. onClick passes the
 * listener, carrying both values, and the clicked view to x.
 */
package com.velvilor.wallet.home.setting;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class ProfessionItemClickListener implements View.OnClickListener {
    final PersonDataProfessionFragment.PersonDataProfessionAdapter adapter;
    final int position;

    ProfessionItemClickListener(PersonDataProfessionFragment.PersonDataProfessionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        x.v(6144, this, v);
    }
}
