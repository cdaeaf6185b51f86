/*
 * Launches a screen holding ReportFragment inside the fl_container of the shared activity_main
 * layout; the intent carries no extras, so the fragment starts with no input.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.me.ReportFragment;

/*
 * 举报页面 -
 */
public class ReportActivity extends BaseBindingActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A ReportFragment already present is kept; only when findFragment returns null is a new
        // one loaded as root.
        if (findFragment(ReportFragment.class) == null) {
            loadRootFragment(R.id.fl_container, ReportFragment.newInstance());
        }
    }
}
