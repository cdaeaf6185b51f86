// Stand-in for RxHttpUtils' CommonObserver (com.allen.library.observer): an Observer that hands
// each result to onSuccess and any failure, as a message, to onError.
package com.allen.library.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        onError(msg != null ? msg : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
