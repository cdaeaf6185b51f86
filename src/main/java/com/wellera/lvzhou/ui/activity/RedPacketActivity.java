/*
 * Hosts RedPackageFragment for an order number passed under the "arg_data" extra and finishes when
 * an event with code 131113 arrives. The number is not kept in a field; init reads it straight
 * from the intent while building the fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.ui.fragment.RedPackageFragment;

public class RedPacketActivity extends BaseBindingActivity {
    public static void startActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, RedPacketActivity.class);
        intent.putExtra("arg_data", orderNo);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(RedPackageFragment.class) == null) {
            // A missing extra is passed through as null to the fragment.
            loadRootFragment(R.id.fl_container, RedPackageFragment.newInstance(getIntent().getStringExtra("arg_data")));
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event.getCode() == 131113) {
            finish();
        }
    }
}
