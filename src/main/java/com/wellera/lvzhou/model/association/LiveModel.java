/*
 * Holds a live stream's push address and a nested LivePlayModel with play addresses in three
 * formats: RTMP, FLV and HLS. Each value is a plain string behind a getter and setter, with no
 * checks or defaults.
 */
package com.wellera.lvzhou.model.association;

public class LiveModel {

    /**
     * livepush : xxxxxxxxxxx
     * liveplay : {"RTMP":"xxxxxxxxx","FLV":"xxxxxxxx","HLS":"xxxxxxxx"}
     */

    private String livepush;
    private LivePlayModel liveplay;

    public String getLivepush() {
        return livepush;
    }

    public void setLivepush(String livepush) {
        this.livepush = livepush;
    }

    public LivePlayModel getLiveplay() {
        return liveplay;
    }

    public void setLiveplay(LivePlayModel liveplay) {
        this.liveplay = liveplay;
    }

    /**
     * A static nested class, so it can be created without an outer LiveModel. Its all-caps field
     * names match the keys in the liveplay sample above.
     */
    public static class LivePlayModel {
        private String RTMP;
        private String FLV;
        private String HLS;

        public String getRTMP() {
            return RTMP;
        }

        public void setRTMP(String RTMP) {
            this.RTMP = RTMP;
        }

        public String getFLV() {
            return FLV;
        }

        public void setFLV(String FLV) {
            this.FLV = FLV;
        }

        public String getHLS() {
            return HLS;
        }

        public void setHLS(String HLS) {
            this.HLS = HLS;
        }
    }
}
