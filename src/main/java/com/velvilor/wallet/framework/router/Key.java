/*
 * Runtime-retained parameter annotation naming the extra for that argument. Every parameter in
 * IRouterIntentService carries one.
 */
package com.velvilor.wallet.framework.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {
    String value();
}
