/*
 * Gives swipe-back activities the same set-up order as the other activities, but without
 * ButterKnife: content view, optional EventBus registration, then init, with unregistration in
 * onDestroy.
 */
package com.wellera.lvzhou.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * An activity closed by swiping from the edge: shows getContentViewResId() and calls init; EventBus
 * events reach onEventBusCome when the subclass asks for them.
 */
public abstract class BaseSwipeBackActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        // isRegisterEventBus must give the same answer in onDestroy, which uses it to decide the
        // matching unregister.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        init(savedInstanceState);
    }

    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Empty here; it gives a registered subclass a subscriber method, and subclasses override it
     * to handle events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
