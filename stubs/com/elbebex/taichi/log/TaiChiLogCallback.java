// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi.log;

/** Receives the SDK's log lines. */
public interface TaiChiLogCallback {
    void log(String message);
}
