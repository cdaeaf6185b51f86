/*
 * Hosts a hybrid web page and, when its JS bridge sends the real_name_agree event, opens the
 * real-name info upload screen and closes the current activity.
 */
package com.velvilor.wallet.pay.fragment;

import android.content.Intent;

import com.velvilor.wallet.bizbase.hybrid.SPHybridFragment;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPIJSEventCallback;
import com.velvilor.wallet.user.activity.realname.activity.SPNoRealNameUploadUserinfoActivity;

public class SPRealNameAgreeFragment extends SPHybridFragment implements SPIJSEventCallback {

    @Override
    public void event(String event, String params) {
        // Base handling runs first, so every event still reaches the parent class.
        super.event(event, params);
        if ("real_name_agree".equals(event)) {
            Intent intent = new Intent(getBaseActivity(), SPNoRealNameUploadUserinfoActivity.class);
            startActivity(intent);
            getBaseActivity().finish();
        }
    }
}
