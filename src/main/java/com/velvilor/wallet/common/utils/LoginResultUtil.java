/*
 * Stateless helper whose one static method forwards an activity result, together with the
 * SuperActivity, to x.v with 1223.
 */
package com.velvilor.wallet.common.utils;

import android.content.Intent;

import com.velvilor.wallet.base.SuperActivity;
import com.security.inner.c8a7b1c.x;

public class LoginResultUtil {

    public static void onLoginActivityResult(SuperActivity activity, int requestCode, int resultCode, Intent data){
        x.v(1223, activity, requestCode, resultCode, data);
    }
}
