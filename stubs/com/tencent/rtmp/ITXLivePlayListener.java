// Stand-in for the Tencent LiteAV SDK's ITXLivePlayListener: events of the live stream player.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
