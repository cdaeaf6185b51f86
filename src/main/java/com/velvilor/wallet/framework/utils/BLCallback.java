package com.velvilor.wallet.framework.utils;

/** Hears the result of an old protobuf post (PostPBTask; called from packed bodies). */
public interface BLCallback {
}
