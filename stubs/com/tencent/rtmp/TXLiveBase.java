// Stand-in for the Tencent LiteAV SDK's TXLiveBase: SDK-wide settings; here only the version string.
package com.tencent.rtmp;

public class TXLiveBase {
    public static String getSDKVersionStr() {
        return "0.0.0-standin";
    }
}
