// SKELETON-A10
package com.velvilor.wallet.framework.widget.datepicker;

public class SPAlertView {
}
