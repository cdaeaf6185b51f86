/*
 * Applies the same status-bar rule as BaseDefFragment, but on top of the swipe-back fragment base.
 */
package com.wellera.lvzhou.base;

import com.wellera.lvzhou.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseSwipeBackDefFragment extends BaseSwipeBackFragment {

    @Override
    public void initImmersionBar() {
        // Runs after super, so these settings are applied last and win over the parent's.
        super.initImmersionBar();
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardEnable(true).init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.gray60)
                    .keyboardEnable(true).init();
        }
    }
}
