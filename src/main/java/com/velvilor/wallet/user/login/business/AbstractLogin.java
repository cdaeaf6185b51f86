/*
 * Base for the login strategies: each subclass supplies doLogin, and all of them share
 * clearUserInfo, which forwards to x.v.
 */
package com.velvilor.wallet.user.login.business;

import com.security.inner.c8a7b1c.x;

public abstract class AbstractLogin {
    public abstract void doLogin();

    public void clearUserInfo() {
        x.v(7905, this);
    }

}
