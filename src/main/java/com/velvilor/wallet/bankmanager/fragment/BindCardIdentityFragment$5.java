/*
 * An AdapterView item-click listener that captures one fragment and one AlertDialog at
 * construction. onItemClick passes itself, the clicked position i and the row id l, as Android
 * supplies them, to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.security.inner.c8a7b1c.x;

class BindCardIdentityFragment$5 implements AdapterView.OnItemClickListener {
    final BindCardIdentityFragment this$0;
    final AlertDialog val$alertDialog;

    BindCardIdentityFragment$5(BindCardIdentityFragment fragment, AlertDialog alertDialog) {
        this.this$0 = fragment;
        this.val$alertDialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        x.v(319, this, adapterView, view, i, l);
    }
}
