/*
 * Hosts a GroupGalleryFragment for the community passed in the launch intent as "arg_data", placed
 * inside the activity_main layout's container.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.fragment.home.GroupGalleryFragment;

public class GroupGalleryActivity extends BaseBindingActivity {
    public static void startActivity(Context context, CommunityInfoModel model) {
        Intent intent = new Intent(context, GroupGalleryActivity.class);
        intent.putExtra("arg_data", model);
        ActivityUtils.startActivity(intent);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Skipped when a GroupGalleryFragment already exists, so a recreated activity does not
        // stack a second copy.
        if (findFragment(GroupGalleryFragment.class) == null) {
            loadRootFragment(R.id.fl_container, GroupGalleryFragment.newInstance((CommunityInfoModel) getIntent().getSerializableExtra("arg_data")));
        }
    }
}
