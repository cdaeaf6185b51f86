package com.velvilor.wallet.framework.widget;

import android.os.Bundle;

/** Asked by an old page to switch its screen to another page. */
public interface IFragmentSwitchListener {
    void onSwitch(int toFragmentId, Bundle args);
}
