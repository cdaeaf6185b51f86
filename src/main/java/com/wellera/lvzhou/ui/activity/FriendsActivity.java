/*
 * Hosts FriendsFragment for one IM user. startActivity packs an int flag, an ImUserModel and an
 * identifier string into extras, and init unpacks all three for the fragment. The activity
 * finishes when a particular event code arrives through receiveEvent.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;

public class FriendsActivity extends BaseBindingActivity {
    /**
     * isBackPressed is passed as an int, not a boolean, and init reads it with a default of 0.
     */
    public static void startActivity(Context context, int isBackPressed, ImUserModel UserModel,String im_identifier) {
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtra("UserModel", UserModel);
        intent.putExtra("isBackPressed", isBackPressed);
        intent.putExtra("im_identifier", im_identifier);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so events can reach receiveEvent below.
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extras are read on every init, though they are used only when the fragment is
        // absent. A missing UserModel or im_identifier is passed on as null.
        int isBackPressed = intent.getIntExtra("isBackPressed", 0);
        ImUserModel userModel = (ImUserModel) intent.getSerializableExtra("UserModel");
        String im_identifier = intent.getStringExtra("im_identifier");
        // Loads FriendsFragment only if findFragment returns none, so an existing one is not
        // duplicated.
        if (findFragment(FriendsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, FriendsFragment.newInstance(isBackPressed, userModel,im_identifier));
        }

    }

    @Override
    protected void receiveEvent(Event event) {
        // The base handling runs first for every event. This class only adds the finish on code
        // 131093.
        super.receiveEvent(event);
        if (event.getCode() == 131093) {
            finish();
        }
    }
}
