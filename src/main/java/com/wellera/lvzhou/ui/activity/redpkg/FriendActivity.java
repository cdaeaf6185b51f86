/*
 * Opens a screen that hosts FriendsFragment for an IM identifier: startActivity writes the id into
 * the "im_identifier" extra and init reads it back to build the fragment.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;

public class FriendActivity extends BaseActivity {

    public static void startActivity(Context context, String imId) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("im_identifier", imId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String imId = getIntent().getStringExtra("im_identifier");
        // Skips adding a second root fragment when one is already attached, as happens when the
        // activity is recreated.
        if (findFragment(FriendsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, FriendsFragment.newInstance(imId));
        }
    }
}
