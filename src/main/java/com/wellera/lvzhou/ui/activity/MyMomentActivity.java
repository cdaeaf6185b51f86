/*
 * Launches an activity, with an intent that carries no extras, whose only content is a
 * MyMomentFragment loaded as the root of fl_container inside activity_main.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.home.moments.MyMomentFragment;

public class MyMomentActivity extends BaseBindingActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyMomentActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A fragment that is already attached is reused; a fresh instance is created only when
        // none is found.
        if (findFragment(MyMomentFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MyMomentFragment.newInstance());
        }
    }

}
