// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi.log;

/** The SDK's log: lines go to the host's callback when one is set. */
public final class TCLog {
    private static TaiChiLogCallback sCallback;

    private TCLog() {
    }

    public static void setLogCallback(TaiChiLogCallback callback) {
        sCallback = callback;
    }

    public static void d(String format, Object... args) {
        log(format, args);
    }

    public static void i(String format, Object... args) {
        log(format, args);
    }

    private static void log(String format, Object... args) {
        if (sCallback != null) {
            sCallback.log(args.length == 0 ? format : String.format(format, args));
        }
    }
}
