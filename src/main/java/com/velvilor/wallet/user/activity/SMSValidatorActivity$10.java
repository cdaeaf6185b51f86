/*
 * Item-click listener for an AdapterView that keeps its activity, a user protocol list and an
 * AlertDialog, all fixed at construction, and passes every click to x.v.
 */
package com.velvilor.wallet.user.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

class SMSValidatorActivity$10 implements AdapterView.OnItemClickListener {
    final ArrayList val$userProtocolList;
    final SMSValidatorActivity this$0;
    final AlertDialog val$alertDialog;

    SMSValidatorActivity$10(SMSValidatorActivity activity, ArrayList arrayList, AlertDialog alertDialog) {
        this.this$0 = activity;
        this.val$userProtocolList = arrayList;
        this.val$alertDialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
        // postion is the clicked row's index in the adapter and id its row id; both are boxed into
        // objects for the call.
        x.v(7619, this, adapterView, view, Integer.valueOf(postion), Long.valueOf(id));
    }
}
