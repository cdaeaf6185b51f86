// SKELETON-A10
package com.velvilor.wallet.framework.widget.virtualkeyboard;

public class SPVirtualKeyBoardFlag {
}
