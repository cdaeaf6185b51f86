package com.velvilor.wallet.framework.widget.stickylistheaders;

/**
 * The new wallet's name for the adapter of a list grouped under headers.
 */
public interface SPStickyListHeadersAdapter extends StickyListHeadersAdapter {
}
