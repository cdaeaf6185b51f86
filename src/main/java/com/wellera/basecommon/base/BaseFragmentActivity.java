/*
 * Base fragment activity that implements ImmersionBar's SimpleImmersionOwner contract. It reports
 * immersion as enabled, and its initImmersionBar makes the window full screen. onCreate only
 * delegates to the superclass.
 */
package com.wellera.basecommon.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;

public class BaseFragmentActivity extends FragmentActivity implements SimpleImmersionOwner {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
