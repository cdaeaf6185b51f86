/*
 * Unchecked cast whose target type is inferred at the call site; a wrong type fails only later,
 * where the value is used as that type.
 */
package com.velvilor.core.util;

public class SPObjectUtil {
    public SPObjectUtil() {
    }

    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
