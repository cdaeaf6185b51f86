/*
 * Base for observers of BaseListResponse streams: doOnNext routes each response to onSuccess or
 * onError, and doOnError forwards error text to onError. Subclasses implement only those two
 * methods.
 */
package com.wellera.lvzhou.observer;

import io.reactivex.disposables.Disposable;

public abstract class DataListObserver<T> extends BaseObserver<BaseListResponse<T>> {

    private static final String TAG = "DataListObserver";

    /**
     * The subscribe and completion hooks are left empty.
     */
    @Override
    public void doOnSubscribe(Disposable d) {

    }

    @Override
    public void doOnError(String errorMsg) {
        onError(errorMsg);
    }

    @Override
    public void doOnNext(BaseListResponse<T> data) {
        // A response reaches onSuccess only when isSuccess() is true and getData() is non-null. A
        // successful response with null data is still reported through onError with its message.
        if (data.isSuccess()) {
            if (data.getData() != null) {
                onSuccess(data);
                return;
            }
        }
        onError(data.getMessage());
    }

    @Override
    public void doOnCompleted() {

    }

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(BaseListResponse<T> data);

}
