// Stand-in for the Tencent LiteAV SDK's ITXLivePushListener: events of the live stream pusher.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
