/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.wellera.lvzhou.widget;

public class MyException extends RuntimeException {
}
