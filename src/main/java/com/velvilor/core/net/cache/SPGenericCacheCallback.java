/*
 * Decodes cached text into the subclass's type argument T, using reflection and the JSON helper as
 * the network generic callback does but without its assertion. onFail ignores the error unless
 * overridden.
 */
package com.velvilor.core.net.cache;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.common.SPIRespCallback;
import com.velvilor.core.util.SPJsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

public abstract class SPGenericCacheCallback<T> implements SPICacheCallback<T>, SPIRespCallback<T> {
    public SPGenericCacheCallback() {
    }

    public void onFail(SPError error, Object tag) {
    }

    public abstract void onCache(T response, Object tag);

    public T parseRawResponse(Object rawResponseObj) throws IOException {
        try {
            // Resolve T from the concrete subclass's generic superclass
            ParameterizedType superClass = (ParameterizedType)this.getClass().getGenericSuperclass();
            // Requires the concrete class to extend this one directly with a concrete,
            // non-parameterized T. Otherwise the cast throws and is wrapped in an IOException
            // below.
            Class<T> beanClass = (Class)superClass.getActualTypeArguments()[0];
            String cacheContent = (String)rawResponseObj;
            return SPJsonUtil.fromJson(cacheContent, beanClass);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException(ex);
        }
    }
}
