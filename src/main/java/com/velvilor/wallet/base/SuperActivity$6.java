/*
 * HaveLogin callback holding its activity; loginParms forwards the login parameters, biz type and
 * extend info, together with itself, to x.v under key 621.
 */
package com.velvilor.wallet.base;

import com.velvilor.wallet.home.HaveLogin;
import com.security.inner.c8a7b1c.x;

class SuperActivity$6 implements HaveLogin {
        final SuperActivity superActivity;

        SuperActivity$6(SuperActivity activity) {
            this.superActivity = activity;
        }

        @Override
        public void loginParms(String loginParams, String bizType, String extendInfo) {
            x.v(621, this, loginParams, bizType, extendInfo);
        }
    }
