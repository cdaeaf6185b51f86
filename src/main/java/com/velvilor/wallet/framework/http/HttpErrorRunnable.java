/*
 * Runnable holding an HttpRequestRunnable and an ExceptionBean. Its run method passes only this
 * object to x.v, so both final fields, set in the constructor, are what it carries.
 */
package com.velvilor.wallet.framework.http;

import com.velvilor.wallet.framework.http.response.ExceptionBean;
import com.security.inner.c8a7b1c.x;

class  HttpErrorRunnable implements Runnable {

        final HttpRequestRunnable this$0;
        final ExceptionBean val$exceptionBean;

        HttpErrorRunnable(HttpRequestRunnable httpRequestRunnable, ExceptionBean exceptionBean) {
            this$0 = httpRequestRunnable;
            val$exceptionBean = exceptionBean;
        }

        public void run() {
            x.v(2254, this);
        }
    }
