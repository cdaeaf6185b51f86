/*
 * Hosts ApplyJoinFragment for a community. The model travels as a Serializable "arg_data" extra
 * from startActivity to init, where only its id reaches the fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.fragment.association.ApplyJoinFragment;

public class ApplyJoinActivity extends BaseBindingActivity{
    /**
     * The whole CommunityInfoModel is put in the Intent even though the receiver keeps only its
     * id.
     */
    public static void startActivity(Context context, CommunityInfoModel groupModel){
        Intent intent = new Intent(context, ApplyJoinActivity.class);
        intent.putExtra("arg_data", groupModel);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Skips loading when an ApplyJoinFragment is already present, so no duplicate root
        // fragment is added.
        if (findFragment(ApplyJoinFragment.class) == null) {
            // A launch without "arg_data" makes the getId call below throw.
            CommunityInfoModel groupInfoModel = (CommunityInfoModel)getIntent().getSerializableExtra("arg_data");
            loadRootFragment(R.id.fl_container,ApplyJoinFragment.newInstance(groupInfoModel.getId()));
        }
    }
}
