package com.wellera.lvzhou.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The root of the app's fragments: a Fragmentation SupportFragment that sets its status bar each
 * time it becomes visible.
 */
public abstract class BaseSupportFragment extends SupportFragment {

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    /**
     * Status-bar style of this screen; subclasses set theirs with ImmersionBar.
     */
    public void initImmersionBar() {
    }
}
