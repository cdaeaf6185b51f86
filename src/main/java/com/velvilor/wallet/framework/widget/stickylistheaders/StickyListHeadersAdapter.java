// SKELETON-A10
package com.velvilor.wallet.framework.widget.stickylistheaders;

public interface StickyListHeadersAdapter {
}
