/*
 * Inflates a layout and does no setup of its own in init, so everything shown comes from the
 * layout itself; startActivity opens it with no extras.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;

public class UpdateFriendsPhoneActivity extends BaseBindingActivity {


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdateFriendsPhoneActivity.class);
        ActivityUtils.startActivity(intent);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_update_friends_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
