/*
 * Wraps MomentMessageListFragment in an activity: startActivity builds an explicit intent with no
 * extras, and init drops the fragment into fl_container of the shared activity_main layout.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentMessageListFragment;

public class MyMessageListActivity extends BaseBindingActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyMessageListActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Loading is skipped when a MomentMessageListFragment is already found, so the container
        // never gets two copies.
        if (findFragment(MomentMessageListFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MomentMessageListFragment.newInstance());
        }
    }

}
