package com.velvilor.wallet.framework.dns;

/** Receives the network trace's results (from the packed trace manager). */
public interface WifiPayIParamterCallback {
}
