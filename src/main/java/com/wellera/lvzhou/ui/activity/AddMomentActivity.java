/*
 * Hosts the moment-editing screen. startActivity packs a type, an id and an optional blog-info
 * object into the intent, and init reads them back under the same keys and hands them to
 * AddMomentFragment as the root fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.AddMomentFragment;

public class AddMomentActivity extends BaseBindingActivity {
    public static void startActivity(Context context, int type, String id, MomentItemModel.BlogInfoBean blogInfoBean) {
        Intent intent = new Intent(context, AddMomentActivity.class);
        intent.putExtra("arg_type", type);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_data", blogInfoBean);
        ActivityUtils.startActivity(intent);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Skips creation when the fragment manager has already restored the fragment after
        // recreation, so a second copy is never added.
        if (findFragment(AddMomentFragment.class) == null) {
            Intent intent = getIntent();
            // A missing type extra reads as -1.
            int type = intent.getIntExtra("arg_type", -1);
            String id = intent.getStringExtra("arg_id");
            MomentItemModel.BlogInfoBean blogInfoBean = (MomentItemModel.BlogInfoBean) intent.getSerializableExtra("arg_data");
            int state = intent.getIntExtra("arg_int",0);
            loadRootFragment(R.id.fl_container, AddMomentFragment.newInstance(type, id, blogInfoBean));
        }
    }
}
