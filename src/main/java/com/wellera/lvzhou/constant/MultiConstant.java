/*
 * Integer view-type codes: five order states numbered 0 to 4, and two item kinds, goods and
 * detail, starting again at 0.
 */
package com.wellera.lvzhou.constant;

public class MultiConstant {

    public static final int TYPE_PAYMENT = 0;
    public static final int TYPE_SHIPMENTS = 1;
    public static final int TYPE_DELIVERY = 2;
    public static final int TYPE_ACCOMPLISH = 3;
    public static final int TYPE_CANCEL = 4;

    public static final int TYPE_GOODS = 0;
    public static final int TYPE_DETAIL = 1;
}
