// Stand-in for the IM kit's call library io.rong.calllib.RongCallCommon (CallLib 4.0.x): the media
// type of an audio/video call. Calls are a device/vendor service; the stand-in places none.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO(0), VIDEO(1);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
