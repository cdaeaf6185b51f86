/*
 * Wraps one BaseSupportFragment reference in a public field, set by the constructor, so it can
 * travel as a single event object.
 */
package com.wellera.lvzhou.eventbus;

import com.wellera.lvzhou.base.BaseSupportFragment;

public class StartBrotherEvent {
    public BaseSupportFragment targetFragment;

    public StartBrotherEvent(BaseSupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
