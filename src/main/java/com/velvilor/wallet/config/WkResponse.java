package com.velvilor.wallet.config;

/** Answers of the old protobuf server (WkServer). */
public final class WkResponse {
    private WkResponse() {
    }

    /** One protobuf answer (decoded by the packed WkServer). */
    public static class PBResponse {
    }
}
