/*
 * Enter-advert dialog listener. onShow saves the enter advert time for the activity. onJump opens
 * the url with wifiBrowser and flag "N" only when the url is non-empty and access$3900 returns
 * false.
 */
package com.velvilor.wallet.home.activity;

import android.text.TextUtils;

import com.velvilor.wallet.home.advert.util.AdvertUtil;
import com.velvilor.wallet.home.advert.widget.AdvertDialogListener;

class HomeActivity$27 implements AdvertDialogListener {

    final HomeActivity this$0;

    HomeActivity$27(HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onShow() {
        AdvertUtil.saveEnterAdvertTime(this$0);
    }

    @Override
    public void onJump(String url) {
        if(!TextUtils.isEmpty(url) && !HomeActivity.access$3900(this$0)) {
            this$0.wifiBrowser(url, "N");
        }

    }
}
