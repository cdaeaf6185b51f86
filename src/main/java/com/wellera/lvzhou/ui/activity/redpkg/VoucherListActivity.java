/*
 * Opened from the red packet result screen, this activity takes no extras and only adds its
 * fragment as root once.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.me.WelleRaBiFragment;

/**
 * Hosts WelleRaBiFragment inside the fl_container of activity_main.
 */
public class VoucherListActivity extends BaseBindingActivity {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, VoucherListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds nothing when a WelleRaBiFragment is already present, for example one restored after
        // recreation, so the container holds only one instance.
        if (findFragment(WelleRaBiFragment.class) == null) {
            loadRootFragment(R.id.fl_container, WelleRaBiFragment.newInstance());
        }
    }
}
