/*
 * Hosts ApplyGroupFragment for one community. startActivity stores the CommunityInfoModel under
 * "arg_data", and init reads it back and passes only its id to the fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.fragment.association.ApplyGroupFragment;

public class ApplyGroupActivity extends BaseBindingActivity{
    /**
     * The context parameter is used only to build the Intent, and ActivityUtils performs the
     * launch.
     */
    public static void startActivity(Context context, CommunityInfoModel groupModel){
        Intent intent = new Intent(context, ApplyGroupActivity.class);
        intent.putExtra("arg_data", groupModel);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment is loaded only when findFragment finds none, so a second copy is not
        // stacked on an existing one.
        if (findFragment(ApplyGroupFragment.class) == null) {
            // Requires a non-null "arg_data" extra, because getId is called on the result
            // directly.
            CommunityInfoModel groupInfoModel = (CommunityInfoModel) getIntent().getSerializableExtra("arg_data");
            loadRootFragment(R.id.fl_container, ApplyGroupFragment.newInstance(groupInfoModel.getId()));
        }
    }

}
