/*
 * Takes a moment as a Serializable extra plus a flag and hands both to a MomentDetailFragment,
 * which it loads as the root of the container. The fragment does all the showing; the activity
 * only carries the arguments.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentDetailFragment;

/**
 * One moment with its comments: hosts MomentDetailFragment. toComment opens it on the comments.
 */
public class MomentDetailActivity extends BaseBindingActivity {

    public static void startActivity(Context context, MomentItemModel momentItemModel) {
        // The plain opening passes false for toComment.
        startActivity(context, momentItemModel, false);
    }

    public static void startActivity(Context context, MomentItemModel momentItemModel, boolean toComment) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        // Goes through the intent as Serializable, so the detail screen works on a copy, and
        // changes there do not reach the caller's object.
        intent.putExtra("arg_data", momentItemModel);
        intent.putExtra("arg_type", toComment);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the fragment itself, so a new one is
        // loaded only on the first start; without this check a second copy would stack.
        if (findFragment(MomentDetailFragment.class) == null) {
            Intent intent = getIntent();
            MomentItemModel momentItemModel = (MomentItemModel) intent.getSerializableExtra("arg_data");
            // A missing flag defaults to false.
            boolean toComment = intent.getBooleanExtra("arg_type", false);
            loadRootFragment(R.id.fl_container, MomentDetailFragment.newInstance(momentItemModel, toComment));
        }
    }
}
