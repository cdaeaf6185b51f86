package com.wellera.lvzhou.observer;

import io.reactivex.disposables.Disposable;

/**
 * Reduces a BaseResponse to its data: success gives onSuccess(data), anything else onError with the
 * server's message or the failure's text.
 */
public abstract class DataObserver<T> extends BaseObserver<BaseResponse<T>> {

    @Override
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public void doOnError(String errorMsg) {
        onError(errorMsg);
    }

    @Override
    public void doOnNext(BaseResponse<T> data) {
        if (data.isSuccess()) {
            onSuccess(data.getData());
        } else {
            onError(data.getMessage());
        }
    }

    @Override
    public void doOnCompleted() {
    }

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T data);
}
