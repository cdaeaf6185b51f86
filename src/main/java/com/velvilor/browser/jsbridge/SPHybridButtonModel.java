package com.velvilor.browser.jsbridge;

import com.velvilor.wallet.hybrid.jsbridge.HybridButtonModel;

/**
 * A title-bar button a page sets through the bridge; the browser's name for HybridButtonModel.
 */
public class SPHybridButtonModel extends HybridButtonModel {
}
