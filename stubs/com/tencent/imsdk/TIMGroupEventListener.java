// Stand-in for the Tencent IM SDK's TIMGroupEventListener: told about group events (join, quit, info change).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
