/*
 * Opens a screen that uses the shared activity_main layout as a shell and places a single
 * MyCollectionFragment in its fl_container.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.me.MyCollectionFragment;

public class MyCollectionActivity extends BaseBindingActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A new fragment is loaded only when findFragment returns null, so when one is already
        // present, such as after the activity is recreated, it is kept rather than duplicated.
        if (findFragment(MyCollectionFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MyCollectionFragment.newInstance());
        }
    }

}
