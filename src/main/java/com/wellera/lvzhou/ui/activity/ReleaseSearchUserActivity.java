/*
 * Starts an activity, with no extras, whose only content is a ContactsSearchFragment loaded into
 * fl_container of activity_main.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;

public class ReleaseSearchUserActivity extends BaseBindingActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReleaseSearchUserActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(ContactsSearchFragment.class) == null) {
            // The fragment is built with the fixed arguments 4, null and 0 rather than anything
            // from the intent; a fragment already found is left in place.
            loadRootFragment(R.id.fl_container, ContactsSearchFragment.newInstance(4, null, 0));
        }
    }
}
