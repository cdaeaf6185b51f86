/*
 * Opens the moments feed as its own activity: startActivity builds the intent and launches it, and
 * init puts MomentsMainFragment into fl_container as the root fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentsMainFragment;

/**
 * The moments feed (朋友圈): hosts MomentsMainFragment.
 */
public class MomentsActivity extends BaseBindingActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MomentsActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // After a recreation the old MomentsMainFragment comes back with the activity, so a root
        // is loaded only when none is found; loading again would stack a second copy.
        if (findFragment(MomentsMainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MomentsMainFragment.newInstance());
        }
    }
}
