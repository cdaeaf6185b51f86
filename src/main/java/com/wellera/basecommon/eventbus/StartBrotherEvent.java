/*
 * Event object carrying a single BaseSupportFragment, held in a public mutable field that the
 * constructor sets.
 */
package com.wellera.basecommon.eventbus;

import com.wellera.basecommon.base.BaseSupportFragment;

/**
 * @desc: Activity 启动兄弟 Fragment 的EventBus
 */

public class StartBrotherEvent {
    public BaseSupportFragment targetFragment;

    public StartBrotherEvent(BaseSupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
