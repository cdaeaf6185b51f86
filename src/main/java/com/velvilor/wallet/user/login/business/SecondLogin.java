/*
 * Holds an activity and a result Intent given at construction. save passes itself and an
 * onSaveAfter callback to x.v, and success is that callback's single hook for what happens
 * afterwards. It does not extend AbstractLogin.
 */
package com.velvilor.wallet.user.login.business;

import android.content.Intent;

import com.velvilor.wallet.base.SuperActivity;
import com.security.inner.c8a7b1c.x;

public class SecondLogin {
    private onSaveAfter listener;
    private SuperActivity activity;
    private Intent data;

    public SecondLogin(SuperActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * A static bridge that returns a SuperActivity for the given login through x.l, cast.
     */
    static SuperActivity access$000(SecondLogin login) {
        return (SuperActivity) x.l(7912, login);
    }

    public void save(onSaveAfter l) {
        x.v(7913, this, l);
    }

    public interface onSaveAfter {
        void success();
    }
}
