// SKELETON-A10
package com.velvilor.wallet.bizbase.ui;

public class SPBaseServiceActivity {
}
