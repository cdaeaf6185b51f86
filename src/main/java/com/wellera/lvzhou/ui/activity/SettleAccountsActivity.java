/*
 * Hosts SettleAccountsFragment for two string ids, carried in the "arg_tag" and "arg_name" extras
 * and passed to the fragment in the same order.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.SettleAccountsFragment;

public class SettleAccountsActivity extends BaseBindingActivity {
    public static void startActivity(Context context, String id, String mId) {
        Intent intent = new Intent(context, SettleAccountsActivity.class);
        intent.putExtra("arg_tag", id);
        intent.putExtra("arg_name", mId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extras are read only when the fragment must be created; an absent extra gives null,
        // which the fragment receives unchanged.
        if (findFragment(SettleAccountsFragment.class) == null) {
            String id = getIntent().getStringExtra("arg_tag");
            String mId = getIntent().getStringExtra("arg_name");
            loadRootFragment(R.id.fl_container, SettleAccountsFragment.newInstance(id, mId));
        }
    }
}
