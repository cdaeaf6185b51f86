/*
 * Runtime-retained method annotation carrying an int request code. IRouterIntentService uses 23,
 * 4097 and -1.
 */
package com.velvilor.wallet.framework.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestCode {
    int value();
}
