/*
 * Runnable holding a ThirdLoginResp and a context, taken response-first in the constructor, that
 * passes itself to x.v with a fixed integer when run.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import com.velvilor.wallet.user.bean.ThirdLoginResp;
import com.security.inner.c8a7b1c.x;

final class LoginRespTask implements Runnable
{
    final Context context;
    final ThirdLoginResp thirdLoginResp;
    
    LoginRespTask(final ThirdLoginResp thirdLoginResp, final Context context) {
        this.thirdLoginResp = thirdLoginResp;
        this.context = context;
    }
    
    @Override
    public void run() {
        x.v(1485, this);
    }
}
