// Stand-in for the Tencent LiteAV SDK's TXLivePushConfig: encoder settings of the pusher (kept, not used:
// there is no camera or encoder here).
package com.tencent.rtmp;

public class TXLivePushConfig {
    int videoResolution = 1;
    int videoBitrate = 1200;
    int hardwareAcceleration = 2;
    boolean highResolutionCapture = true;

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void enableHighResolutionCaptureMode(boolean enable) {
        highResolutionCapture = enable;
    }
}
