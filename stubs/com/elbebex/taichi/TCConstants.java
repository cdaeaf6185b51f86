// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi;

/** The ids the SDK was initialised with. */
public final class TCConstants {
    public static String sAppID;
    public static String sAppKey;
    public static String sAppSecret;
    public static String sDHID;
    public static String sChannelID;
    public static String sVerCode;

    private TCConstants() {
    }
}
