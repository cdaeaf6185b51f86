package com.velvilor.wallet.framework.okhttp.builder;

/** A request builder of the old OkHttpUtils (its use is in packed bodies). */
public class OtherRequestBuilder {
}
