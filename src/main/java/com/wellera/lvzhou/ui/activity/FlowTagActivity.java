/*
 * Lets the user pick tags and return a result. startActivity launches for result with a selection
 * limit and any preselected ids, and init forwards both to FlowFragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.content.FlowFragment;
import com.wellera.lvzhou.util.ListUtil;

import java.util.ArrayList;

public class FlowTagActivity extends BaseBindingActivity {

    /**
     * The result is delivered back to the given activity under requestCode.
     */
    public static void startActivity(Activity activity, int requestCode, int maxSelectCount, ArrayList<Integer> selectedIds) {
        Intent intent = new Intent(activity, FlowTagActivity.class);
        intent.putExtra("arg_int",maxSelectCount);
        // A null or empty list is never put in the Intent, so init reads null in both cases rather
        // than an empty list.
        if (ListUtil.isNotEmpty(selectedIds)) {
            intent.putExtra("arg_data",selectedIds);
        }
        ActivityUtils.startActivityForResult(activity,intent, requestCode);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(FlowFragment.class) == null) {
            Intent intent = getIntent();
            // The limit is 0 when the extra is absent.
            int maxSelectCount = intent.getIntExtra("arg_int",0);
            ArrayList<Integer> selectedIds = intent.getIntegerArrayListExtra("arg_data");
            // selectedIds may be null here, for example when no ids were preselected.
            loadRootFragment(R.id.fl_container,FlowFragment.newInstance(maxSelectCount,selectedIds));
        }
    }

}
