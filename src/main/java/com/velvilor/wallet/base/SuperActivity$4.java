/*
 * Login callback that keeps the activity and a URL captured at construction; when login succeeds
 * it passes itself, and so both fields, to x.v under key 619.
 */
package com.velvilor.wallet.base;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class SuperActivity$4 extends WifiLoginUtil.LoginWalletAdapter {
        final SuperActivity superActivity;
        final String url;

        SuperActivity$4(SuperActivity activity, String url) {

            this.superActivity = activity;

            this.url = url;
        }

        @Override
        public void onLoginSuccess() {
            x.v(619, this);
        }
    }
