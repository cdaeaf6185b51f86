/*
 * Serializable result holding one public message string, which is null until assigned.
 */
package com.wellera.lvzhou.model.me.order;

import java.io.Serializable;

public class SubmitPickResult implements Serializable {

    public String message;
}
