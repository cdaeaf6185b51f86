/*
 * Declares an empty public class with no fields or methods.
 */
package com.wellera.lvzhou.util;

public class AndroidWebView {
}
