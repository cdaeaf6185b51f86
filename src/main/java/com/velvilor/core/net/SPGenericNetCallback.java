/*
 * Parses a network response into an object of the subclass's type argument T. It reads T
 * reflectively from the subclass declaration and passes the raw string to the JSON helper. The
 * onBefore, onAfter and onFail hooks do nothing by default, and subclasses must implement
 * onSuccess.
 */
package com.velvilor.core.net;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.common.SPIRespCallback;
import com.velvilor.core.util.SPJsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Locale;

public abstract class SPGenericNetCallback<T> implements SPINetCallback<T>, SPIRespCallback<T> {
    public SPGenericNetCallback() {
    }

    public void onBefore(Object tag) {
    }

    public void onAfter(Object tag) {
    }

    public boolean onFail(SPError error, Object tag) {
        return false;
    }

    public abstract void onSuccess(T response, Object tag);

    public T parseRawResponse(Object rawResponseObj) throws IOException {
        try {
            // Resolve T from the concrete subclass's generic superclass
            ParameterizedType superClass = (ParameterizedType)this.getClass().getGenericSuperclass();
            // This works only when the runtime class directly extends this class with a concrete,
            // non-parameterized T, as in new SPGenericNetCallback<User>() {...}. An intermediate
            // subclass without type arguments, or a T like List<User>, makes one of these casts
            // fail and lands in the catch.
            Class<T> beanClass = (Class)superClass.getActualTypeArguments()[0];
            // The raw response must be a String; any other type throws ClassCastException into the
            // catch.
            String e = (String)rawResponseObj;
            return SPJsonUtil.fromJson(e, beanClass);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every failure is both asserted and rethrown as an IOException, so callers handle a
            // single checked exception type.
            SPAssert.assertFail(String.format(Locale.CHINA, "Check your <T> on SPGenericNetCallback(exception:%s)", new Object[]{ex.getLocalizedMessage()}), new int[0]);
            throw new IOException(ex);
        }
    }
}
