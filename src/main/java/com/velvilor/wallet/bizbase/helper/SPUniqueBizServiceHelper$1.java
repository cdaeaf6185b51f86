/*
 * Provider with an empty constructor. Once given an SPBlankActivity, it passes that activity and
 * itself to x.v under index 249.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.bizbase.ui.SPBlankActivity;
import com.security.inner.e463f08.x;

final class SPUniqueBizServiceHelper$1 implements SPBlankActivity.SPBlankActivityProvider {

    SPUniqueBizServiceHelper$1() {
    }

    public void onActivityGot(SPBlankActivity activity) {
        x.v(249, this, activity);
    }
}
