// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi.network;

/** Keeps the host's network options. */
public final class NetworkConfig {
    private static ITaiChiOptinsParams sParams;

    private NetworkConfig() {
    }

    public static void setParams(ITaiChiOptinsParams params) {
        sParams = params;
    }
}
