/*
 * Opens ReleaseMomentFragment with an optional existing moment, an action code and an optional
 * group. Each startActivity overload funnels into the five-argument one, which writes the extras;
 * init reads them back and settles which group applies before creating the fragment. A group
 * carried by the moment itself takes precedence over one passed separately.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.ReleaseMomentFragment;

public class ReleaseMomentActivity extends BaseBindingActivity {
    /**
     * No moment is passed: the model is null and the action 0, and the group is stored only if
     * isGroup is true.
     */
    public static void startActivity(Context context, boolean isGroup, MomentItemModel.MomentOtherGroupBean mMomentOtherGroupBean) {
        startActivity(context, null, 0, isGroup, mMomentOtherGroupBean);
    }

    /**
     * momentItemModel must not be null here, since its moment_group is read directly; isGroup is
     * passed as false, but init still treats the post as a group post if that field is set.
     */
    public static void startActivity(Context context, MomentItemModel momentItemModel) {
        startActivity(context, momentItemModel, 0, false, momentItemModel.moment_group);
    }

    public static void startActivity(Context context, MomentItemModel momentItemModel, int action) {
        // Passes no group bean; a group can still come from momentItemModel.moment_group when init
        // runs.
        startActivity(context, momentItemModel, action, false, null);
    }

    public static void startActivity(Context context, MomentItemModel momentItemModel, int action, boolean isGroup, MomentItemModel.MomentOtherGroupBean
            mMomentOtherGroupBean) {
        Intent intent = new Intent(context, ReleaseMomentActivity.class);
        intent.putExtra("arg_data", momentItemModel);
        intent.putExtra("arg_int", action);
        // The two group extras are written only as a pair; isGroup true with a null bean writes
        // neither, so init reads isGroup as false.
        if (isGroup && mMomentOtherGroupBean != null) {
            intent.putExtra("arg_boolean", true);
            intent.putExtra("arg_data_2", mMomentOtherGroupBean);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(ReleaseMomentFragment.class) == null) {
            Intent intent = getIntent();
            MomentItemModel momentItemModel = (MomentItemModel) intent.getSerializableExtra("arg_data");
            int action = intent.getIntExtra("arg_int", 0);
            boolean isGroup = intent.getBooleanExtra("arg_boolean", false);
            MomentItemModel.MomentOtherGroupBean groupBean =
                    (MomentItemModel.MomentOtherGroupBean) intent.getSerializableExtra("arg_data_2");
            // Example: launched with isGroup false and no bean but with a moment whose
            // moment_group is set, groupBean becomes that group and the check below turns isGroup
            // true.
            if (momentItemModel != null && momentItemModel.moment_group != null) {
                groupBean = momentItemModel.moment_group;
            }

            // isGroup ends true whenever any group bean is present, and stays as read from the
            // intent otherwise.
            if (groupBean != null) {
                isGroup = true;
            }
            loadRootFragment(R.id.fl_container, ReleaseMomentFragment.newInstance(momentItemModel, action, isGroup, groupBean));
        }
    }
}
