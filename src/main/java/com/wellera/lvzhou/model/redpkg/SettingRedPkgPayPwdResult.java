/*
 * Serializable result carrying one public message string, the same shape as SubmitPickResult.
 */
package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;

public class SettingRedPkgPayPwdResult implements Serializable {
    public String message;
}
