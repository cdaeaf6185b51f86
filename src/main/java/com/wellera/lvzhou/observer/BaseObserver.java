/*
 * Adapts RxJava's Observer to four abstract hooks. Each callback passes straight through to its
 * hook, and only onError changes the data it hands on.
 */
package com.wellera.lvzhou.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns the four Observer callbacks into the doOn* hooks; a failure reaches doOnError as text.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Some throwables carry no message; then toString, which always holds at least the class
        // name, goes to doOnError, so the hook never gets null.
        String msg = e.getMessage();
        doOnError(msg != null ? msg : e.toString());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    public abstract void doOnSubscribe(Disposable d);

    public abstract void doOnError(String errorMsg);

    public abstract void doOnNext(T t);

    public abstract void doOnCompleted();
}
