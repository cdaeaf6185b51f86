/*
 * Hosts RedPackageFragment for one order number and closes itself on a specific event-bus code.
 * The number travels in the "Order_no" extra, is read into mOrder_no in init and handed to the
 * fragment; onEventBusCome then watches for code 131113 and finishes.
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

public class RedPackageActivity extends BaseBindingActivity {

    /**
     * Order number from the launching intent; null when the extra was not set.
     */
    private String mOrder_no;

    public static void startActivity(Context context, String Order_no) {
        Intent intent = new Intent(context, RedPackageActivity.class);
        intent.putExtra("Order_no", Order_no);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mOrder_no = getIntent().getStringExtra("Order_no");
        if (findFragment(RedPackageFragment.class) == null) {
            loadRootFragment(R.id.fl_container, RedPackageFragment.newInstance(mOrder_no));
        }
    }


    @Override
    public void onEventBusCome(Event event) {
        // The base handler runs first; the activity closes only for code 131113 and ignores every
        // other code.
        super.onEventBusCome(event);
        if (event.getCode() == 131113) {
            finish();
        }
    }
}
