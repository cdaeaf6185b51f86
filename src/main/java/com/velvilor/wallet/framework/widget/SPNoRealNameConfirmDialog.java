// SKELETON-A10
package com.velvilor.wallet.framework.widget;

public class SPNoRealNameConfirmDialog {
}
