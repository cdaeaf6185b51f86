/*
 * Forwards values from one swappable source LiveData into itself through a proxy observer, which
 * is attached to the source only while this LiveData has active observers. setSource swaps sources
 * and detaches the proxy from the old one, while onActive and onInactive attach and detach it as
 * observers come and go. The proxy skips a non-null value that is the same reference as the last
 * one forwarded.
 */
package com.wellera.lvzhou.util;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

@SuppressWarnings("retriction")
public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    /** 真实数据源 */
    private LiveData<T> lastSource;

    /** 数据代理 观察者 */
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            //上一次的值跟这次新值相同时将不会设置值
            if (t != null && t == lastData)
                return;
            // The check compares references, not equals, and lastData survives a source change. A
            // new source that emits the very object last forwarded is therefore dropped, while
            // null is always forwarded.
            lastData = t;
            setValue(t);
        }
    };

    /**
     * 上一次数据源的值
     */
    private T lastData;

    /**
     * 设置数据源
     *
     * @param source LiveData
     */
    @MainThread
    public void setSource(LiveData<T> source) {
        //如果要设置的数据源已经是当前的数据源 则取消设置
        if (lastSource == source) {
            return;
        }
        //如果有旧的数据源 则移除代理对观察者的绑定
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
        //绑定数据源
        lastSource = source;
        //如果观察者是激活状态 则设置数据源 并代理观察者
        if (lastSource != null && hasActiveObservers()) {
            // Attaching only when active avoids registering twice, because onActive attaches the
            // proxy once observers become active.
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        //当真实数据源不为空时 设置代理观察者
        if (lastSource != null)
            lastSource.observeForever(observer);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        //当真实数据源不为空时 移除代理观察者
        if (lastSource != null)
            lastSource.removeObserver(observer);
    }
}
