package com.velvilor.wallet.framework.okhttp.request;

/** A built request of the old OkHttpUtils (its use is in packed bodies). */
public class RequestCall {
}
