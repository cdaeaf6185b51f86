/*
 * Hosts ContactsSearchFragment and is reached in two ways. A data URI whose fromType query
 * parameter equals "消息转发" selects fixed arguments, and an explicit startActivity call supplies
 * them through extras. The activity closes itself when an event with a specific code arrives.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;

public class ContactsSearchActivity extends BaseBindingActivity {

    /**
     * ActionBar and isSharplatform travel as int extras and Json as a String, and init reads them
     * under the same keys.
     */
    public static void startActivity(Context context, int ActionBar,String Json,int isSharplatform) {
        Intent intent = new Intent(context, ContactsSearchActivity.class);
        intent.putExtra("Json", Json);
        intent.putExtra("ActionBar", ActionBar);
        intent.putExtra("isSharplatform", isSharplatform);
        ActivityUtils.startActivity(intent);
    }
    /**
     * Assigned only on the extras path of init and left at 0 on the URI path.
     */
    private int ActionBar,isSharplatform;
    /**
     * 消息转发内容
     */
    private String mJson;

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true to pair with onEventBusCome below.
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Uri uri = getIntent().getData();
        // A URI with any other fromType, or no URI at all, falls through to the extras branch.
        if (uri != null && "消息转发".equals(uri.getQueryParameter("fromType"))) {
            if (findFragment(ContactsSearchFragment.class) == null) {
                // Both int arguments are fixed at 8 on this path.
                loadRootFragment(R.id.fl_container, ContactsSearchFragment.newInstance(8,mJson,8));

            }
        }else {
            mJson = getIntent().getStringExtra("Json");
            // Missing int extras default to 0, and a missing Json extra yields null.
            ActionBar = getIntent().getIntExtra("ActionBar", 0);
            isSharplatform = getIntent().getIntExtra("isSharplatform", 0);
            if (findFragment(ContactsSearchFragment.class) == null) {
                loadRootFragment(R.id.fl_container, ContactsSearchFragment.newInstance(ActionBar,mJson,isSharplatform));

            }
        }


    }
    @Override
    public void onEventBusCome(Event event) {
        // The base handling runs before this activity decides whether to finish.
        super.onEventBusCome(event);
        if (event.getCode() == 131091) {finish();}
    }

}
