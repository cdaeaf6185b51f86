/*
 * Abstract fragment base that reapplies status-bar styling after the parent's setup, choosing
 * colors by whether dark status icons are supported.
 */
package com.wellera.lvzhou.base;

import com.wellera.lvzhou.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 描述：基础Fragment父类
 */
public abstract class BaseDefFragment extends BaseFragment {


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Where dark icons work the bar can be white; otherwise light icons need the gray60
        // background.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardEnable(true).init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.gray60)
                    .keyboardEnable(true).init();
        }
    }
}
