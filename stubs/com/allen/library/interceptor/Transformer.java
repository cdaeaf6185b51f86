// Stand-in for RxHttpUtils' Transformer (com.allen.library.interceptor): the usual thread switch.
package com.allen.library.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    /**
     * Work on the io scheduler, results on the main thread. Raw, as callers use it: they name the
     * data type (Transformer.<Model>switchSchedulers()) on an Observable of the response wrapper.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer switchSchedulers() {
        return (ObservableTransformer<Object, Object>) upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
