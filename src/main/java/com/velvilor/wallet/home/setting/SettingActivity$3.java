/*
 * Item-click listener bound to a SettingActivity. Each click forwards the listener, adapter view,
 * clicked view, position and row id to x.v.
 */
package com.velvilor.wallet.home.setting;

import android.view.View;
import android.widget.AdapterView;

import com.security.inner.c8a7b1c.x;

class SettingActivity$3 implements AdapterView.OnItemClickListener {
    final SettingActivity this$0;

    SettingActivity$3(SettingActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        x.v(6166, this, parent, view, position, id);
    }
}
