/*
 * Opens SelectGroupFragment, passing an optional CommunityInfoModel and an int flag through the
 * intent and rebuilding them in init.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.ui.fragment.SelectGroupFragment;

/*
 * 选择小组界面 -
 *
 */
public class SelectGroupActivity extends BaseBindingActivity {
    public static void startActivity(Context context, CommunityInfoModel communityInfoModel, int flag) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        // Both extras are written only when the model is non-null; for example startActivity(ctx,
        // null, 2) sends neither, so the fragment gets a null model and flag 0.
        if (communityInfoModel!=null) {
            intent.putExtra("arg_data",communityInfoModel);
            intent.putExtra("arg_tag",flag);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(SelectGroupFragment.class) == null) {
            Intent intent = getIntent();
            // The cast expects a CommunityInfoModel; a missing extra yields null, which is handed
            // to the fragment as is.
            CommunityInfoModel communityInfoModel = (CommunityInfoModel) intent.getSerializableExtra("arg_data");
            int flag = intent.getIntExtra("arg_tag",0);
            loadRootFragment(R.id.fl_container, SelectGroupFragment.newInstance(communityInfoModel,flag));
        }
    }
}
