// Stand-in for the Tencent IM SDK's TIMRefreshListener: told when the logged-in user's conversations change.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
