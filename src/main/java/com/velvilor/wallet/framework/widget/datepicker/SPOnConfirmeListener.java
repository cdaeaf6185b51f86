package com.velvilor.wallet.framework.widget.datepicker;

/**
 * Gets the confirmed date as text, e.g. "2024年5月6日".
 */
public interface SPOnConfirmeListener {
    void result(String s);
}
