/*
 * Calls methods by reflection, mainly to read Android system properties through
 * android.os.SystemProperties. get goes through invokeStaticMethod. Both invoke helpers work out
 * parameter types from the runtime arguments and look up a public method with exactly those types.
 * They return its result, or null on any lookup or invocation failure.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SPSystemProperties {
	public static String get(String key) {
		Object ret;
		ret = invokeStaticMethod("android.os.SystemProperties", "get", key);
		// A missing class, a missing method or a non-string result all give the empty string
		// rather than null.
		if (ret instanceof String) {
			return (String) ret;
		} else {
			return "";
		}
	}

	public static Object invokeMethod(Object object, String methodName, Object... params) {
		Class<?> ownerClass = object.getClass();
		if (params.length == 0) {
			try {
				Method method = ownerClass.getMethod(methodName);
				return method.invoke(object);
			} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | SecurityException | NoSuchMethodException e) {
				return null;
			}
		}
		// Boxed Boolean, Integer and Long become primitive types so that methods declared with
		// boolean, int or long match. Any Context subclass maps to Context. Other arguments keep
		// their exact runtime class, so a parameter declared as a supertype, or as double, is not
		// matched and null is returned.
		Class<?>[] paramsType = new Class[params.length];
		for (int i = 0; i < params.length; i++) {
			if (params[i] instanceof Boolean) {
				paramsType[i] = Boolean.TYPE;
			} else if (params[i] instanceof Integer) {
				paramsType[i] = Integer.TYPE;
			} else if (params[i] instanceof Long) {
				paramsType[i] = Long.TYPE;
			} else if (params[i] instanceof Context) {
				paramsType[i] = Context.class;
			} else {
				// A null argument throws NullPointerException here, outside the try.
				paramsType[i] = params[i].getClass();
			}
		}
		try {
			Method method = ownerClass.getMethod(methodName, paramsType);
			return method.invoke(object, params);
		} catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
		}
		return null;
	}

	public static Object invokeStaticMethod(String className, String methodName, Object... params) {

		Class<?> ownerClass = null;
		try {
			ownerClass = Class.forName(className);
		} catch (ClassNotFoundException classNotFoundException) {

		}
		if (null == ownerClass) {
			return null;
		}
		if (params.length == 0) {
			try {
				Method method = ownerClass.getMethod(methodName);
				return method.invoke(null);
			} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | SecurityException | NoSuchMethodException e) {
				return null;
			}
		}
		Class<?>[] paramsType = new Class[params.length];
		for (int i = 0; i < params.length; i++) {
			if (params[i] instanceof Boolean) {
				paramsType[i] = Boolean.TYPE;
			} else if (params[i] instanceof Integer) {
				paramsType[i] = Integer.TYPE;
			} else if (params[i] instanceof Long) {
				paramsType[i] = Long.TYPE;
			} else if (params[i] instanceof Context) {
				paramsType[i] = Context.class;
			} else {
				paramsType[i] = params[i].getClass();
			}
		}
		try {
			Method method = ownerClass.getMethod(methodName, paramsType);
			return method.invoke(null, params);
		} catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
		}
		return null;
	}
}
